/*
 * Holds a name, a money amount and a count, all kept as strings rather than numbers, plus a list
 * of MainData; callers that need arithmetic must parse money and num themselves.
 */
package com.telsavan.boss.main.unit;

import java.io.Serializable;
import java.util.List;

public class StatisticsDataInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String money;
	private String name;
	private String num;
	private List<MainData> data;

	public List<MainData> getData() {
		return data;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}

	public void setData(List<MainData> data) {
		this.data = data;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
