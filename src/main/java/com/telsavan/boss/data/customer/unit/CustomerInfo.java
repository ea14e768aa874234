/*
 * Serializable response envelope that holds one Customer in data together with status, msg and the
 * paging values count and pages, each with a plain getter and setter.
 */
package com.telsavan.boss.data.customer.unit;

import com.telsavan.boss.data.consume.unit.Customer;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private int count;
	private Customer data;
	private String msg;
	/**
	 * count, pages and status are ints and read 0 when they were never set, so a 0 cannot be told
	 * apart from a missing value.
	 */
	private int pages;
	private int status;

	public int getCount() {
		return count;
	}
	
	public Customer getData() {
		return data;
	}
	
	public String getMsg() {
		return msg;
	}

	public int getPages() {
		return pages;
	}


	public int getStatus() {
		return status;
	}	
	
	public void setCount(int count) {
		this.count = count;
	}

	public void setData(Customer data) {
		this.data = data;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
