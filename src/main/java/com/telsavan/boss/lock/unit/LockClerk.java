/*
 * Serializable per-clerk record that names a clerk by staff code and name and carries consume,
 * customer and product lock flags. Unlike DataLock, the flags are ints, so 0 and 1 are compared
 * numerically, and there is no master switch. All int flags default to 0, which the field comments
 * define as unlocked.
 */
package com.telsavan.boss.lock.unit;

import java.io.Serializable;

public class LockClerk implements Serializable {

	private static final long serialVersionUID = 1L;

	private int consume;// 消费统计锁定，0为未锁定 1为锁定
	private int customer;// 客户管理锁定 0未锁定，1锁定
	private String name;// 店员姓名
	private int product;// 商品管理锁定，0为未锁定，1为锁定
	private String staffid;// 店员编码
	public int getConsume() {
		return consume;
	}
	public int getCustomer() {
		return customer;
	}
	public String getName() {
		return name;
	}
	public int getProduct() {
		return product;
	}
	public String getStaffid() {
		return staffid;
	}
	public void setConsume(int consume) {
		this.consume = consume;
	}
	public void setCustomer(int customer) {
		this.customer = customer;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProduct(int product) {
		this.product = product;
	}
	public void setStaffid(String staffid) {
		this.staffid = staffid;
	}
	
	
}
