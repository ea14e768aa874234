/*
 * Mutable, serializable bean for one sort or category entry, with an amount, a count and a checked
 * flag for selection.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;

public class CustomerSort  implements Serializable{

	private static final long serialVersionUID = 1L;

	private String id;
	private String sort;
	private Double money;
	private int count;
	/**
	 * A plain boolean, so it starts false; its accessors are named isCheck and setCheck.
	 */
	private boolean isCheck;
	private String cateid;
	private String catename;
	
	public String getCateid() {
		return cateid;
	}
	public String getCatename() {
		return catename;
	}
	public int getCount() {
		return count;
	}
	public String getId() {
		return id;
	}
	public Double getMoney() {
		return money;
	}
	public String getSort() {
		return sort;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
	public void setCatename(String catename) {
		this.catename = catename;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * cateid and catename are left out here, so two entries that differ only in category print the
	 * same.
	 */
	@Override
	public String toString() {
		return "CustomerSort [id=" + id + ", sort=" + sort + ", money=" + money
				+ ", count=" + count + ", isCheck=" + isCheck + "]";
	}
	
}
