/*
 * Serializable result holder for an upload, with flag, position, server, state, msg, url and
 * status fields behind plain getters and setters. Unset int fields read as 0, and unset String
 * fields read as null.
 */
package com.telsavan.boss.upload;

import java.io.Serializable;

public class UploadResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String flag;
	private int position;
	private String server;
	/**
	 * state and status are independent fields; setting one never changes the other.
	 */
	private int state;
	private String msg;
	private String url;
	private int status;

	public UploadResult() {
	}

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public int getPosition() {
		return position;
	}

	public String getServer() {
		return server;
	}

	public int getState() {
		return state;
	}

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
