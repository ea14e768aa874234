/*
 * Serializable bean for one take-away product row, holding counts, an amount, a product id, a name
 * and a picture reference. It has only a no-arg constructor and plain accessors, so it can be
 * filled by reflection-style mapping.
 */
package com.telsavan.boss.statistics.unit;

import java.io.Serializable;

public class TakeAway implements Serializable {
	private static final long serialVersionUID = 1L;
	private String consumecounts;
	/**
	 * Boxed Double, so it stays null when never set; unboxing it without a check would throw a
	 * NullPointerException.
	 */
	private Double money;
	/**
	 * Kept as a String like consumecounts, so any arithmetic needs an explicit parse by the
	 * caller.
	 */
	private String num;
	private String productid;
	private String proname;
	private String propic;

	public TakeAway() {
	}

	public String getConsumecounts() {
		return consumecounts;
	}

	public Double getMoney() {
		return money;
	}

	public String getNum() {
		return num;
	}

	public String getProductid() {
		return productid;
	}

	public String getProname() {
		return proname;
	}

	public String getPropic() {
		return propic;
	}

	public void setConsumecounts(String consumecounts) {
		this.consumecounts = consumecounts;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public void setProname(String proname) {
		this.proname = proname;
	}

	public void setPropic(String propic) {
		this.propic = propic;
	}
}
