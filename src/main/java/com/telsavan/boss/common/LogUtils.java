/*
 * Writes error-level log lines, substituting a fixed tag and message when info is null.
 */
package com.telsavan.boss.common;

import android.util.Log;

/**
 * 通用日志类
 */
public final class LogUtils {
	private static int count=0;
	public static void logError(String Tag, String info) {
				if (null != info) {
					Log.e(Tag, info);
				} else {
					Log.e("logtag", "info null");
				}
	}
}
