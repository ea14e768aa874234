/*
 * Serializable holder of data-lock flags for the consumption, customer and product areas, plus a
 * login master switch. Each is kept as a String code rather than a number, so callers must compare
 * against string codes such as "0" and "1", not ints. Every field starts null until it is set.
 */
package com.telsavan.boss.lock.unit;

import java.io.Serializable;

public class DataLock implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String consume;//默认锁0,锁1
	private String customer;//默认0，锁1
	private String masterswitch;//默认0，1不让登录，2允许登录
	private String product;//默认0，锁1
	public String getConsume() {
		return consume;
	}
	public String getCustomer() {
		return customer;
	}
	public String getMasterswitch() {
		return masterswitch;
	}
	public String getProduct() {
		return product;
	}
	public void setConsume(String consume) {
		this.consume = consume;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public void setMasterswitch(String masterswitch) {
		this.masterswitch = masterswitch;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	
}
