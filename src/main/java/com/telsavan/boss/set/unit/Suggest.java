/*
 * Serializable bean for one suggestion entry: its content, the reply and two timestamps.
 * SuggestInfo keeps a list of these in its data field.
 */
package com.telsavan.boss.set.unit;

import java.io.Serializable;

public class Suggest implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The timestamps are boxed Long, so either one stays null rather than zero until it is set.
	 */
	private Long createtime;
	private String content;
	private String reply;
	private Long lasttime;

	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public Long getLasttime() {
		return lasttime;
	}

	public String getReply() {
		return reply;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setLasttime(Long lasttime) {
		this.lasttime = lasttime;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

}
