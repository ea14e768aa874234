/*
 * Serializable response envelope for the person statistics request, pairing an int status and a
 * msg string with a PersionStatisticsDataInfo payload in data.
 */
package com.telsavan.boss.data.customer.statistics.unit;

import java.io.Serializable;

public class PersionStatisticsInfo implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	
	private PersionStatisticsDataInfo data;
	private String msg;
	/**
	 * status is an int and reads 0 if it was never set.
	 */
	private int status;
	
	public PersionStatisticsDataInfo getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(PersionStatisticsDataInfo data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
