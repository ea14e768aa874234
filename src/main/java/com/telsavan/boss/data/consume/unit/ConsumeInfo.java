/*
 * Serializable envelope for a paged list of Consume records. status and msg carry the outcome,
 * count and pages carry the paging figures, and money is a boxed Double that stays null until it
 * is set.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;
import java.util.List;

public class ConsumeInfo  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private int status;
	private String msg;
	private int count;
	private int pages;
	/**
	 * This is null until setData is called, and getData returns that same list object, so changes
	 * made through it show through.
	 */
	private List<Consume> data;
	private Double money;
	public int getCount() {
		return count;
	}
	public List<Consume> getData() {
		return data;
	}
	public Double getMoney() {
		return money;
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
	public void setData(List<Consume> data) {
		this.data = data;
	}
	public void setMoney(Double money) {
		this.money = money;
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
