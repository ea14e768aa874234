/*
 * Base of the reply types, which add a data field. Status is a primitive int, so a reply without
 * it reads as 0, the value MessageActivity treats as success.
 */
package com.telsavan.boss.main.unit;

import java.io.Serializable;

/**
 * A reply that carries only its status and message.
 */
public class HttpResult implements Serializable {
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
