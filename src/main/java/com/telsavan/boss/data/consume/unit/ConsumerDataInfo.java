/*
 * Serializable bean of per-customer figures: a customer id, a boxed money amount, a phone number,
 * a num string and a list of Consumer entries. It only stores values; num is text and is never
 * parsed here.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;
import java.util.List;

public class ConsumerDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customerid;
	private Double money;
	private String mtel;
	private String num;

	/**
	 * This holds Consumer objects, a type distinct from Customer, and it stays null until
	 * setStatics is called.
	 */
	private List<Consumer> statics;

	public String getCustomerid() {
		return customerid;
	}

	public Double getMoney() {
		return money;
	}

	public String getMtel() {
		return mtel;
	}

	public String getNum() {
		return num;
	}

	public List<Consumer> getStatics() {
		return statics;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public void setMtel(String mtel) {
		this.mtel = mtel;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setStatics(List<Consumer> statics) {
		this.statics = statics;
	}

}
