/*
 * Wraps a list of clerks with a status code, a message and maxStaffNum; it has getters and setters
 * only, with no checks, so data stays null until it is set.
 */
package com.telsavan.boss.main.unit;

import java.io.Serializable;
import java.util.List;

public class ClerkInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<Clerk> data; 
	private String msg;
	private int status;
	private int maxStaffNum;
	
	public List<Clerk> getData() {
		return data;
	}
	public int getMaxStaffNum() {
		return maxStaffNum;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<Clerk> data) {
		this.data = data;
	}
	public void setMaxStaffNum(int maxStaffNum) {
		this.maxStaffNum = maxStaffNum;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
