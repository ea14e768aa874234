/*
 * Carries one page of a customer's CustomerGoods records together with the goods categories,
 * totals and a message, as a Serializable bean with plain accessors.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;
import java.util.List;

//商品实体类

public class GoodsHistory implements Serializable {

	private static final long serialVersionUID = 1L;
	private int status;
	private int pages; /*数据总页数*/
	/**
	 * The total count is an int while the money total is text, so the amount must be parsed before
	 * arithmetic.
	 */
	private int count;/*总计商品数量*/
	private String historymoney; /*总计商品金额*/
	private String msg; /*返回信息*/
	private String customerid; /*客户id*/
	private List<CustomerGoods> data; /*商品数据*/
	/**
	 * Both CustomerGoods and GoodsSort hold cateid as a String, so matching an item in data to its
	 * category compares the two text values.
	 */
	private List<GoodsSort> category; /*商品分类*/
	
	public List<GoodsSort> getCategory() {
		return category;
	}

	public int getCount() {
		return count;
	}

	public String getCustomerid() {
		return customerid;
	}

	public List<CustomerGoods> getData() {
		return data;
	}
	public String getHistorymoney() {
		return historymoney;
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
	
	public void setCategory(List<GoodsSort> category) {
		this.category = category;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setData(List<CustomerGoods> data) {
		this.data = data;
	}
	public void setHistorymoney(String historymoney) {
		this.historymoney = historymoney;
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
