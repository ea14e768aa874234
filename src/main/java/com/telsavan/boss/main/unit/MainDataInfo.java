/*
 * Carries a list of MainData entries with a staffid, a status code and a message. setData stores
 * the given list as it is, so later changes made by the caller show through.
 */
package com.telsavan.boss.main.unit;

import java.io.Serializable;
import java.util.List;

public class MainDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<MainData> data;
	private String msg;
	private String staffid;
	private int status;

	public List<MainData> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public String getStaffid() {
		return staffid;
	}

	public int getStatus() {
		return status;
	}

	public void setData(List<MainData> data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStaffid(String staffid) {
		this.staffid = staffid;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
