package com.telsavan.boss.data.price.unit;

import com.telsavan.boss.main.unit.HttpResult;
import java.util.List;

/**
 * The reply with a category's price sheets.
 */
public class PriceInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private List<Price> data;

	public List<Price> getData() {
		return data;
	}

	public void setData(List<Price> data) {
		this.data = data;
	}
}
