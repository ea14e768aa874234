/*
 * Parsed reply whose data is a list of the shared Style type, so a category here carries the same
 * id, name, flag and check fields as the picker items.
 */
package com.telsavan.boss.data.goods.unit;

import com.telsavan.boss.data.consume.unit.Style;
import com.telsavan.boss.main.unit.HttpResult;
import java.util.List;

/**
 * The reply with the product categories.
 */
public class StyleInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private List<Style> data;

	public List<Style> getData() {
		return data;
	}

	public void setData(List<Style> data) {
		this.data = data;
	}
}
