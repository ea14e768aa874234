/*
 * Wraps one page of GoodsCustomer records with paging, a message, a total count, the customer
 * categories and two reminder counters, as a Serializable bean with plain accessors only.
 */
package com.telsavan.boss.data.goods.unit;

import com.telsavan.boss.data.consume.unit.CustomerSort;

import java.io.Serializable;
import java.util.List;

/*商品客户实体类*/
public class GoodsCustomerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private int status;
	private int pages; /*数据总页数*/
	private String msg; /*返回信息*/
	/**
	 * count is an int here, while CustomerGoodsInfo keeps its total as text.
	 */
	private int count;
	/**
	 * systime is boxed and stays null until set.
	 */
	private Long systime;
	/**
	 * Both lists are stored and returned by reference, and stay null until set.
	 */
	private List<GoodsCustomer> data; /*客户数据*/
	private List<CustomerSort> customerCate; /*客户分类*/
	/**
	 * The two reminder counters are set independently and default to 0; nothing here ties them to
	 * the contents of data.
	 */
	private int remindTimeToCounts;//需要提醒的商品数量
	private int remindExpiredCounts;//超时间超次数的商品
	
	
	public int getCount() {
		return count;
	}

	

	public List<CustomerSort> getCustomerCate() {
		return customerCate;
	}

	public List<GoodsCustomer> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}

	public int getPages() {
		return pages;
	}

	public int getRemindExpiredCounts() {
		return remindExpiredCounts;
	}

	public int getRemindTimeToCounts() {
		return remindTimeToCounts;
	}
	public int getStatus() {
		return status;
	}
	public Long getSystime() {
		return systime;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCustomerCate(List<CustomerSort> customerCate) {
		this.customerCate = customerCate;
	}
	public void setData(List<GoodsCustomer> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public void setRemindExpiredCounts(int remindExpiredCounts) {
		this.remindExpiredCounts = remindExpiredCounts;
	}
	public void setRemindTimeToCounts(int remindTimeToCounts) {
		this.remindTimeToCounts = remindTimeToCounts;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	public void setSystime(Long systime) {
		this.systime = systime;
	}
	

	
}
