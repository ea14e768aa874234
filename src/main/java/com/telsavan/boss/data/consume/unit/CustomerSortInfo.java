package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;
import java.util.List;

/**
 * The reply with the customer categories.
 */
public class CustomerSortInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private List<CustomerSort> data;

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

	public List<CustomerSort> getData() {
		return data;
	}

	public void setData(List<CustomerSort> data) {
		this.data = data;
	}
}
