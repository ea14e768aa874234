package com.telsavan.boss.flash.unit;

import java.io.Serializable;

/**
 * The reply with the latest version.
 */
public class VersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private Version data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Version getData() {
		return data;
	}

	public void setData(Version data) {
		this.data = data;
	}
}
