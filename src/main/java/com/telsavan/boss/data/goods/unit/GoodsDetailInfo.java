/*
 * Parsed reply whose data holds one CustomerGoods, with status and msg inherited from HttpResult.
 */
package com.telsavan.boss.data.goods.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * The reply with one product's details.
 */
public class GoodsDetailInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private CustomerGoods data;

	public CustomerGoods getData() {
		return data;
	}

	public void setData(CustomerGoods data) {
		this.data = data;
	}
}
