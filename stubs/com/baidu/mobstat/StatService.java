package com.baidu.mobstat;

import android.content.Context;

/** Plain stand-in for the analytics service: it records nothing and sends nothing. */
public class StatService {
	public static void setAppChannel(Context context, String channel, boolean save) {
	}

	public static void setOn(Context context, int flags) {
	}

	public static void setDebugOn(boolean on) {
	}

	public static void onResume(Context context) {
	}
}
