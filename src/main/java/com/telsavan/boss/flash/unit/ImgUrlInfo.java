/*
 * Parsed reply whose data is still raw text. Callers must parse that string again to get the
 * ImgUrl.
 */
package com.telsavan.boss.flash.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply with the welcome image, as a JSON string of ImgUrl.
 */
public class ImgUrlInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
