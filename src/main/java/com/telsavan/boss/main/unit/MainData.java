/*
 * Serializable row of business figures filled through its setters.
 */
package com.telsavan.boss.main.unit;

import java.io.Serializable;

/**
 * One row of business figures: a name with its count, second count and money (as strings).
 */
public class MainData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * All the figures are strings, so any arithmetic needs parsing first, and each one stays null
	 * when unset.
	 */
	private String num;
	private String num2;
	private String money;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNum2() {
		return num2;
	}

	public void setNum2(String num2) {
		this.num2 = num2;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
