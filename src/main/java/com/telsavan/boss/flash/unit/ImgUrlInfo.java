package com.telsavan.boss.flash.unit;

import java.io.Serializable;

/**
 * The reply with the welcome image, as a JSON string of ImgUrl.
 */
public class ImgUrlInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private String data;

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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
