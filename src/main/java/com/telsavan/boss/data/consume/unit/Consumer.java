/*
 * Serializable row of consume figures. num is text while money is a boxed Double, so either one is
 * null when it is not set.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;

/**
 * A customer's consume figures for one service type: count and money.
 */
public class Consumer implements Serializable {
	private static final long serialVersionUID = 1L;

	private String num;
	private Double money;

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}
}
