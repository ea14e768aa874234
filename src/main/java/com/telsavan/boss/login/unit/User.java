/*
 * Serializable holder for a user's username, password, days, daysleft, id and mtel, with plain
 * getters and setters and no checks on the values.
 */
package com.telsavan.boss.login.unit;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User implements Serializable{
	/**
	 * The fixed serialVersionUID keeps serialized User objects readable across builds as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	//用户名
	private String username;
	//密码
	private String pwd;
	private int days;
	private int daysleft;
	private String id;
	private String mtel;
	
	public int getDays() {
		return days;
	}
	public int getDaysleft() {
		return daysleft;
	}
	public String getId() {
		return id;
	}
	public String getMtel() {
		return mtel;
	}
	public String getPwd() {
		return pwd;
	}
	public String getUsername() {
		return username;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public void setDaysleft(int daysleft) {
		this.daysleft = daysleft;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMtel(String mtel) {
		this.mtel = mtel;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
