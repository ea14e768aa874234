package com.telsavan.boss.clerk.unit;

import com.telsavan.boss.main.unit.Clerk;
import java.io.Serializable;

/**
 * The reply with one clerk and their figures.
 */
public class ClerkDataInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private Clerk data;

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

	public Clerk getData() {
		return data;
	}

	public void setData(Clerk data) {
		this.data = data;
	}
}
