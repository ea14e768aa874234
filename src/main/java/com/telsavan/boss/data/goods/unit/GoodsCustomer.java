/*
 * Holds one customer profile of a merchant, with birth data, contact, sex, constitution type, a
 * delete marker, category, notes and consumption totals, as a Serializable bean of plain getter
 * and setter pairs that checks nothing. GoodsCustomerInfo carries lists of it.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;

/*商品客户实体类*/
public class GoodsCustomer implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String customerid;
	private String bossid;
	private Long systime;
	/**
	 * Birth year and birthday are separate strings; nothing here combines or validates them.
	 */
	private String birthyear;
	private String birthday;
	private String name;
	private String mtel;
	/**
	 * Never set, the int defaults to 0, which the note maps to male.
	 */
	private int sex; //1是女 0，是男
	private int style;// 体质评判 
	/**
	 * isdelete, calendar and cateid are plain ints with no range check here, and read as 0 when
	 * never set.
	 */
	private int isdelete;
	private int calendar;
	private int cateid;
	private String remark;
	/**
	 * sort, hobby, profession and photo are free text with no format check in this class.
	 */
	private String sort;
	private String hobby;
	private String profession;
	private String photo;
	/**
	 * Consumption count and money are text here, while the per-item counts in CustomerGoods are
	 * ints, so totals must be parsed before arithmetic.
	 */
	private String consumecounts;
	private String consumemoney;
	/**
	 * First and last consumption times are boxed Long and stay null until set; unboxing an unset
	 * one throws NullPointerException.
	 */
	private Long fristconsume;
	private Long lastconsume;
	
	
	public String getBirthday() {
		return birthday;
	}
	public String getBirthyear() {
		return birthyear;
	}
	public String getBossid() {
		return bossid;
	}
	public int getCalendar() {
		return calendar;
	}
	public int getCateid() {
		return cateid;
	}
	public String getConsumecounts() {
		return consumecounts;
	}
	public String getConsumemoney() {
		return consumemoney;
	}
	public String getCustomerid() {
		return customerid;
	}
	public Long getFristconsume() {
		return fristconsume;
	}
	public String getHobby() {
		return hobby;
	}
	public int getIsdelete() {
		return isdelete;
	}
	public Long getLastconsume() {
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
	public String getSort() {
		return sort;
	}
	public int getStyle() {
		return style;
	}
	public Long getSystime() {
		return systime;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setBirthyear(String birthyear) {
		this.birthyear = birthyear;
	}
	public void setBossid(String bossid) {
		this.bossid = bossid;
	}

	public void setCalendar(int calendar) {
		this.calendar = calendar;
	}
	public void setCateid(int cateid) {
		this.cateid = cateid;
	}
	public void setConsumecounts(String consumecounts) {
		this.consumecounts = consumecounts;
	}
	public void setConsumemoney(String consumemoney) {
		this.consumemoney = consumemoney;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setFristconsume(Long fristconsume) {
		this.fristconsume = fristconsume;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}
	
	public void setLastconsume(Long lastconsume) {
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
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public void setSystime(Long systime) {
		this.systime = systime;
	}
	

	
}
