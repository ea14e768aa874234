/*
 * Serializable holder for one customer's statistics payload. It keeps the consumemoney,
 * fristconsume, lastconsume, mtel, operator and sort strings plus a list of GridItem rows, all
 * behind plain accessors, and PersionStatisticsInfo carries it in its data field.
 */
package com.telsavan.boss.data.customer.statistics.unit;

import java.io.Serializable;
import java.util.List;

public class PersionStatisticsDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String consumemoney;
	private String fristconsume;
	private String lastconsume;
	private String mtel;
	private String operator;
	private String sort;
	/**
	 * Stays null until setStatics is called; the setter stores the given list reference and the
	 * getter returns that same list, so changes through either are shared.
	 */
	private List<GridItem> statics;

	/**
	 * Static accessor for the serialization version constant, which is the same for every
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getConsumemoney() {
		return consumemoney;
	}

	public String getFristconsume() {
		return fristconsume;
	}

	public String getLastconsume() {
		return lastconsume;
	}

	public String getMtel() {
		return mtel;
	}

	public String getOperator() {
		return operator;
	}

	public String getSort() {
		return sort;
	}

	public List<GridItem> getStatics() {
		return statics;
	}

	public void setConsumemoney(String consumemoney) {
		this.consumemoney = consumemoney;
	}

	public void setFristconsume(String fristconsume) {
		this.fristconsume = fristconsume;
	}

	public void setLastconsume(String lastconsume) {
		this.lastconsume = lastconsume;
	}

	public void setMtel(String mtel) {
		this.mtel = mtel;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStatics(List<GridItem> statics) {
		this.statics = statics;
	}

}
