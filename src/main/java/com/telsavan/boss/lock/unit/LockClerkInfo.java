package com.telsavan.boss.lock.unit;

import java.io.Serializable;
import java.util.List;

/**
 * The reply with each clerk's lock.
 */
public class LockClerkInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private List<LockClerk> data;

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

	public List<LockClerk> getData() {
		return data;
	}

	public void setData(List<LockClerk> data) {
		this.data = data;
	}
}
