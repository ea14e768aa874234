/*
 * Carries one page of merchant Goods items plus the goods categories, with status, page count and
 * message, as a Serializable bean of plain accessors.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;
import java.util.List;

/*商品列表实体类*/
public class GoodsInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int status;
	private int pages; /*数据总页数*/
	private String msg; /*返回信息*/
	private List<Goods> data; /*商品数据*/
	/**
	 * The lists are kept by reference and are null until set; Goods holds cateid as an int while
	 * GoodsSort holds it as text.
	 */
	private List<GoodsSort> catedata; /*商品分类*/
	
	public List<GoodsSort> getCatedata() {
		return catedata;
	}

	public List<Goods> getData() {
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
	public void setCatedata(List<GoodsSort> catedata) {
		this.catedata = catedata;
	}
	public void setData(List<Goods> data) {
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
