package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;

/**
 * The reply with one customer's consume summary.
 */
public class ConsumerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private ConsumerDataInfo data;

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

	public ConsumerDataInfo getData() {
		return data;
	}

	public void setData(ConsumerDataInfo data) {
		this.data = data;
	}
}
