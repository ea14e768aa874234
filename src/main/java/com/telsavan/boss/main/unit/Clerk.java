/*
 * Holds one clerk's data: name, phone, photo, binding flag, total income, staff id, a list of
 * MainData statistics and a selection flag, with only plain getters and setters.
 */
package com.telsavan.boss.main.unit;

import java.io.Serializable;
import java.util.List;

public class Clerk implements Serializable {

	/**
	 * A fixed version id keeps serialized Clerk objects readable after field changes that stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String name;
	private String mtel;	//店员电话
	private String photo;	//店员头像
	private int isbinding;	//是否绑定
	private double money;	//店员总收入
	private String staffid;
	/**
	 * A UI selection mark only; ClerkItemClickListener clears it on every clerk and then sets it
	 * on the tapped one.
	 */
	private boolean isCheck;//是否被选中
	private List<MainData> statistics;
	
	public int getIsbinding() {
		return isbinding;
	}
	public double getMoney() {
		return money;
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
	public String getStaffid() {
		return staffid;
	}
	public List<MainData> getStatistics() {
		return statistics;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setIsbinding(int isbinding) {
		this.isbinding = isbinding;
	}
	public void setMoney(double money) {
		this.money = money;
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
	public void setStaffid(String staffid) {
		this.staffid = staffid;
	}
	public void setStatistics(List<MainData> statistics) {
		this.statistics = statistics;
	}
}
