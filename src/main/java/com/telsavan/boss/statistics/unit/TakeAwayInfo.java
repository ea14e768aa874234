/*
 * Holds one page of takeaway statistics on top of HttpResult: allPage, a single TakeAway for
 * zongtongji and a list of TakeAway rows. All are plain bean properties with no checks, so a
 * property never set stays 0 or null.
 */
package com.telsavan.boss.statistics.unit;

import com.telsavan.boss.main.unit.HttpResult;
import java.util.List;

/**
 * A page of takeaway orders with the totals (zongtongji) and the number of pages.
 */
public class TakeAwayInfo extends HttpResult {
	private static final long serialVersionUID = 1L;

	private int allPage;
	private TakeAway zongtongji;
	private List<TakeAway> data;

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
