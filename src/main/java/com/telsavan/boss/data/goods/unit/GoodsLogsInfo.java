/*
 * Carries one page of GoodsLogs entries with status, page count, message and total count, as a
 * Serializable bean of plain accessors.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;
import java.util.List;

/*商品日志实体类*/
public class GoodsLogsInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private int status;
	private int pages; /*数据总页数*/
	private String msg; /*返回信息*/
	/**
	 * The list is held by reference and is null until set; count is set separately and nothing
	 * checks it against the list size.
	 */
	private List<GoodsLogs> data; /*日志数据*/
	private int count; /* 美容历史总数*/
	
	
	public int getCount() {
		return count;
	}
	public List<GoodsLogs> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getPages() {
		return pages;
	}
	public int getStatus() {
		return status;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setData(List<GoodsLogs> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public void setStatus(int status) {
		this.status = status;
	}


}
