/*
 * Parsed reply whose data holds a ConsumerDataInfo, with status and msg inherited from HttpResult.
 */
package com.telsavan.boss.data.consume.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply with one customer's consume summary.
 */
public class ConsumerInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private ConsumerDataInfo data;

	public ConsumerDataInfo getData() {
		return data;
	}

	public void setData(ConsumerDataInfo data) {
		this.data = data;
	}
}
