/*
 * Serializable bean for one price entry, carrying a server id, category, list position, the
 * jiamubiao image address the photo pager loads, a progress value and an edit flag.
 */
package com.telsavan.boss.data.price.unit;

import java.io.Serializable;

public class Price implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private int cateid;
	/**
	 * Index of this entry in the activity's prices list; listeners use it to look the entry up, so
	 * it must stay in step with the list.
	 */
	private int position;
	private String jiamubiao;
	private int pro;
	private boolean isEditor;
	
	public Price() {
	}

	public int getCateid() {
		return cateid;
	}

	public String getId() {
		return id;
	}

	public String getJiamubiao() {
		return jiamubiao;
	}

	public int getPosition() {
		return position;
	}

	public int getPro() {
		return pro;
	}

	public boolean isEditor() {
		return isEditor;
	}

	public void setCateid(final int cateid) {
		this.cateid = cateid;
	}

	public void setEditor(final boolean isEditor) {
		this.isEditor = isEditor;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setJiamubiao(final String jiamubiao) {
		this.jiamubiao = jiamubiao;
	}

	public void setPosition(final int position) {
		this.position = position;
	}

	public void setPro(final int pro) {
		this.pro = pro;
	}
}
