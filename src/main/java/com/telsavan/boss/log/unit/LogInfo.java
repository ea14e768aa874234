/*
 * Parsed log page reply with the entries in data.
 */
package com.telsavan.boss.log.unit;

import com.telsavan.boss.main.unit.HttpResult;
import java.util.List;

/**
 * A page of log entries, with the number of pages.
 */
public class LogInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so a reply that omits it leaves allPage at 0.
	 */
	private int allPage;
	private List<LogData> data;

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
