package com.telsavan.boss.data.customer.unit;

import java.io.Serializable;

/**
 * A reply that carries only its status and message.
 */
public class Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;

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
}
