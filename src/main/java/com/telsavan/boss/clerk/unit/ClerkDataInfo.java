/*
 * Parsed reply whose data holds one Clerk; status and msg are inherited from HttpResult.
 */
package com.telsavan.boss.clerk.unit;

import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply with one clerk and their figures.
 */
public class ClerkDataInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private Clerk data;

	public Clerk getData() {
		return data;
	}

	public void setData(Clerk data) {
		this.data = data;
	}
}
