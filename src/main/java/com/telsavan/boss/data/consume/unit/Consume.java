/*
 * Serializable bean for one consumption record, grouped into lists by ConsumeInfo. It has no logic
 * beyond getters and setters, so each value is stored and returned exactly as given, null
 * included.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;

public class Consume implements Serializable {

	/**
	 * Fixed at 1L so that data serialized earlier stays readable; changing it makes previously
	 * serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	private String consumeid;
	/**
	 * This is a boxed Long, so an unset time stays null rather than 0, and callers must check it
	 * before unboxing.
	 */
	private Long consumetime;
	private String customerid;
	/**
	 * The price is kept as text, so no rounding or number parsing happens here.
	 */
	private String price;
	private String remark;
	private int sevice;
	private int style;
	
	private String stylephoto;

	public String getConsumeid() {
		return consumeid;
	}

	public Long getConsumetime() {
		return consumetime;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public int getSevice() {
		return sevice;
	}

	public int getStyle() {
		return style;
	}

	public String getStylephoto() {
		return stylephoto;
	}

	public void setConsumeid(String consumeid) {
		this.consumeid = consumeid;
	}

	public void setConsumetime(Long consumetime) {
		this.consumetime = consumetime;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSevice(int sevice) {
		this.sevice = sevice;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setStylephoto(String stylephoto) {
		this.stylephoto = stylephoto;
	}
	

}
