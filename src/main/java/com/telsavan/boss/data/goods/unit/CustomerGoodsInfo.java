/*
 * Wraps one page of CustomerGoods records for a single customer, together with paging, a message
 * and totals, as a Serializable bean with plain accessors only.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;
import java.util.List;

//商品实体类

public class CustomerGoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private int status;
	private int pages; /*数据总页数*/
	private String msg; /*返回信息*/
	/**
	 * The total count and the money totals are text here, unlike the int pages and status, so
	 * readers must parse them before arithmetic.
	 */
	private String count;/*总数*/
	private String allmoney; /*所有商品总金额*/
	private String lasttotoady;/*今天消费的商品*/ 
	private String mtel;/*老板电话*/
	private String customerid; /*客户id*/
	/**
	 * systime is boxed and stays null until set.
	 */
	private Long systime;
	/**
	 * setData stores the given reference and getData returns it, so changes made through either
	 * list show up in this object.
	 */
	private List<CustomerGoods> data; /*商品数据*/
	
	public String getAllmoney() {
		return allmoney;
	}
	
	public String getCount() {
		return count;
	}

	public String getCustomerid() {
		return customerid;
	}

	public List<CustomerGoods> getData() {
		return data;
	}
	public String getLasttotoady() {
		return lasttotoady;
	}

	public String getMsg() {
		return msg;
	}
	public String getMtel() {
		return mtel;
	}
	public int getPages() {
		return pages;
	}

	public int getStatus() {
		return status;
	}

	public Long getSystime() {
		return systime;
	}

	public void setAllmoney(String allmoney) {
		this.allmoney = allmoney;
	}

	public void setCount(String count) {
		this.count = count;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setData(List<CustomerGoods> data) {
		this.data = data;
	}
	public void setLasttotoady(String lasttotoady) {
		this.lasttotoady = lasttotoady;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setMtel(String mtel) {
		this.mtel = mtel;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	public void setSystime(Long systime) {
		this.systime = systime;
	}

}
