package com.telsavan.boss.log.unit;

import java.io.Serializable;
import java.util.List;

/**
 * A page of log entries, with the number of pages.
 */
public class LogInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private int allPage;
	private List<LogData> data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getAllPage() {
		return allPage;
	}

	public void setAllPage(int allPage) {
		this.allPage = allPage;
	}

	public List<LogData> getData() {
		return data;
	}

	public void setData(List<LogData> data) {
		this.data = data;
	}
}
