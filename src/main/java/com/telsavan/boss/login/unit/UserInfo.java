/*
 * Parsed login reply whose data holds one User, with status and msg inherited from HttpResult.
 */
package com.telsavan.boss.login.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply to a login, with the user.
 */
public class UserInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private User data;

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
