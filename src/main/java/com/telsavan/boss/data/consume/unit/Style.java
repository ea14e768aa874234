/*
 * Serializable picker item that the reply parser fills through its bean setters. The adapter then
 * toggles isCheck to track the user's choice.
 */
package com.telsavan.boss.data.consume.unit;

import java.io.Serializable;

/**
 * A style or service choice in a picker: id, name or category name, its flag (0 style, 1 service) and whether it is checked.
 */
public class Style implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String catename;
	/**
	 * An int, so an item whose flag is never set reads as 0, the style case.
	 */
	private int flag;
	/**
	 * The boolean follows the bean pattern, with isCheck() as the getter and setCheck() as the
	 * setter.
	 */
	private boolean isCheck;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCatename() {
		return catename;
	}

	public void setCatename(String catename) {
		this.catename = catename;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		this.isCheck = check;
	}
}
