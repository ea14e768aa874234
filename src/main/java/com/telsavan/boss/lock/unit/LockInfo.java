package com.telsavan.boss.lock.unit;

import java.io.Serializable;

/**
 * The reply with the data lock's state.
 */
public class LockInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private Lock data;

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

	public Lock getData() {
		return data;
	}

	public void setData(Lock data) {
		this.data = data;
	}
}
