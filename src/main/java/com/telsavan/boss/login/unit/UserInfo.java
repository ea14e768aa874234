package com.telsavan.boss.login.unit;

import java.io.Serializable;

/**
 * The reply to a login, with the user.
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private User data;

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

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
