/*
 * Parsed reply whose data holds one Version, with status and msg inherited from HttpResult.
 */
package com.telsavan.boss.flash.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply with the latest version.
 */
public class VersionInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private Version data;

	public Version getData() {
		return data;
	}

	public void setData(Version data) {
		this.data = data;
	}
}
