/*
 * Parsed reply whose data holds one Lock, with status and msg inherited from HttpResult.
 */
package com.telsavan.boss.lock.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply with the data lock's state.
 */
public class LockInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private Lock data;

	public Lock getData() {
		return data;
	}

	public void setData(Lock data) {
		this.data = data;
	}
}
