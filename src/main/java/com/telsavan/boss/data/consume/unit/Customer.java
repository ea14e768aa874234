/*
 * Serializable bean for one customer record, shown row by row in CustomerListAdapter. It has only
 * getters and setters. The adapter reads photo, lastconsume, mtel, name and sex, and the listeners
 * pass customerid as text to the delete request and to the statistics screen.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;

public class Customer  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String birthday;
	private int calendar;
	/**
	 * This is an int here, while Consume and ConsumerDataInfo keep customerid as a String, so
	 * callers convert it with + "".
	 */
	private int customerid;
	private String hobby;
	/**
	 * This is a day count kept as text: the adapter shows "0" as today, and any other value, such
	 * as "3", as that number followed by a days-ago suffix.
	 */
	private String lastconsume;
	private String mtel;
	private String name;
	private String photo;
	private String profession;
	private String remark;
	/**
	 * The adapter shows 1 as male and every other value, including the default 0, as female.
	 */
	private int sex;
	private int style;
	private String weixin;
	
	public String getBirthday() {
		return birthday;
	}
	public int getCalendar() {
		return calendar;
	}
	public int getCustomerid() {
		return customerid;
	}
	public String getHobby() {
		return hobby;
	}
	public String getLastconsume() {
		return lastconsume;
	}
	public String getMtel() {
		return mtel;
	}
	public String getName() {
		return name;
	}
	public String getPhoto() {
		return photo;
	}
	public String getProfession() {
		return profession;
	}
	public String getRemark() {
		return remark;
	}
	public int getSex() {
		return sex;
	}
	public int getStyle() {
		return style;
	}
	public String getWeixin() {
		return weixin;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCalendar(int calendar) {
		this.calendar = calendar;
	}
	public void setCustomerid(int customerid) {
		this.customerid = customerid;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setLastconsume(String lastconsume) {
		this.lastconsume = lastconsume;
	}
	public void setMtel(String mtel) {
		this.mtel = mtel;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	
	
}
