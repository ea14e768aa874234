/*
 * Serializable log row filled from a reply through its setters.
 */
package com.telsavan.boss.log.unit;

import java.io.Serializable;

/**
 * One log entry: who, what, when (epoch seconds) and their photo.
 */
public class LogData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String message;
	/**
	 * This is a boxed Long, so an unset time stays null rather than 0. Multiply by 1000 for
	 * millisecond-based time; for example, 1,000 seconds becomes 1,000,000 ms.
	 */
	private Long createtime;
	private String photo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
