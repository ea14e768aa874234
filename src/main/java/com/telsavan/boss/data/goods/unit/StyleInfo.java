package com.telsavan.boss.data.goods.unit;

import com.telsavan.boss.data.consume.unit.Style;
import java.io.Serializable;
import java.util.List;

/**
 * The reply with the product categories.
 */
public class StyleInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;
	private List<Style> data;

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

	public List<Style> getData() {
		return data;
	}

	public void setData(List<Style> data) {
		this.data = data;
	}
}
