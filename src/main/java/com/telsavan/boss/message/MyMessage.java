/*
 * Serializable holder for a message with an int id, an int uid and a template string; it has plain
 * getters and setters and no checks.
 */
package com.telsavan.boss.message;

import java.io.Serializable;

public class MyMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int uid;
	private String template;

	public int getId() {
		return id;
	}

	public String getTemplate() {
		return template;
	}

	public int getUid() {
		return uid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
