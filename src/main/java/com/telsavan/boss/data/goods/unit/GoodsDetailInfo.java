package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;

/**
 * The reply with one product's details.
 */
public class GoodsDetailInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private CustomerGoods data;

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

	public CustomerGoods getData() {
		return data;
	}

	public void setData(CustomerGoods data) {
		this.data = data;
	}
}
