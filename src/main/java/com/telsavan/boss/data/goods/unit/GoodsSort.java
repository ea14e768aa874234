/*
 * Describes one goods category of a merchant, with its ids, name, item count and a selection flag,
 * as a Serializable bean of plain accessors.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;

public class GoodsSort implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String cateid;
	private String catename;
	private String bossId;
	private int count;
	/**
	 * With the accessor pair isCheck() and setCheck(boolean), JavaBeans tooling sees this flag as
	 * a property named check, not isCheck; it defaults to false.
	 */
	private boolean isCheck;
	
	public String getBossId() {
		return bossId;
	}
	public String getCateid() {
		return cateid;
	}
	
	public String getCatename() {
		return catename;
	}
	
	public int getCount() {
		return count;
	}
	
	
	public String getId() {
		return id;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	public void setBossId(String bossId) {
		this.bossId = bossId;
	}
	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
	public void setCatename(String catename) {
		this.catename = catename;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
	
	
}
