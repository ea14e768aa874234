/*
 * Serializable holder for one statistics grid entry: a name, an int num, and money and percent
 * kept as strings, with plain getters and setters.
 */
package com.telsavan.boss.data.customer.statistics.unit;

import java.io.Serializable;

public class GridItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String money;
	private String name;
	/**
	 * num is an int, so it reads 0 when it was never set, while the string fields read null.
	 */
	private int num;
	private String percent;

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getPercent() {
		return percent;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

}
