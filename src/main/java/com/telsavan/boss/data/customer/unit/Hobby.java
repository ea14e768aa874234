/*
 * Serializable name with a check flag and plain accessors; the flag reads false until setCheck is
 * called.
 */
package com.telsavan.boss.data.customer.unit;

import java.io.Serializable;

public class Hobby implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean isCheck;

	private String name;

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setName(String name) {
		this.name = name;
	}

}
