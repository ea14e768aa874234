package com.telsavan.boss.statistics.unit;

import java.io.Serializable;
import java.util.List;

/**
 * A page of takeaway orders with the totals (zongtongji) and the number of pages.
 */
public class TakeAwayInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private int allPage;
	private TakeAway zongtongji;
	private List<TakeAway> data;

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

	public TakeAway getZongtongji() {
		return zongtongji;
	}

	public void setZongtongji(TakeAway zongtongji) {
		this.zongtongji = zongtongji;
	}

	public List<TakeAway> getData() {
		return data;
	}

	public void setData(List<TakeAway> data) {
		this.data = data;
	}
}
