/*
 * Serializable envelope for a paged customer list. status and msg carry the outcome, count and
 * pages carry the paging figures, and data holds the Customer rows.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;
import java.util.List;

public class CustomerListInfo  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private int status;
	private String msg;
	private int count;
	private int pages;
	/**
	 * This is null until set, and getData returns the stored list itself rather than a copy.
	 */
	private List<Customer> data;
	
	public int getCount() {
		return count;
	}
	public List<Customer> getData() {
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
	public void setData(List<Customer> data) {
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
