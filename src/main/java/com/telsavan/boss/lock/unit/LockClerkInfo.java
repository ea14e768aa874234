/*
 * Parsed reply whose data is a list of LockClerk entries, with status and msg inherited from
 * HttpResult.
 */
package com.telsavan.boss.lock.unit;

import com.telsavan.boss.main.unit.HttpResult;
import java.util.List;

/**
 * The reply with each clerk's lock.
 */
public class LockClerkInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private List<LockClerk> data;

	public List<LockClerk> getData() {
		return data;
	}

	public void setData(List<LockClerk> data) {
		this.data = data;
	}
}
