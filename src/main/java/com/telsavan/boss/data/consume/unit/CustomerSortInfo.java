/*
 * Parsed reply whose data is a list of CustomerSort items. The list stays null if it is never set.
 */
package com.telsavan.boss.data.consume.unit;

import com.telsavan.boss.main.unit.HttpResult;
import java.util.List;

/**
 * The reply with the customer categories.
 */
public class CustomerSortInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private List<CustomerSort> data;

	public List<CustomerSort> getData() {
		return data;
	}

	public void setData(List<CustomerSort> data) {
		this.data = data;
	}
}
