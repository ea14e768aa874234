package com.telsavan.boss.data.price.unit;

import java.io.Serializable;
import java.util.List;

/**
 * The reply with a category's price sheets.
 */
public class PriceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private List<Price> data;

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

	public List<Price> getData() {
		return data;
	}

	public void setData(List<Price> data) {
		this.data = data;
	}
}
