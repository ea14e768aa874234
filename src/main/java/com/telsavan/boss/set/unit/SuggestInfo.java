/*
 * Serializable bean for one page of suggestions: a status code with its message, item and page
 * counts, and the Suggest entries themselves.
 */
package com.telsavan.boss.set.unit;

import java.io.Serializable;
import java.util.List;

public class SuggestInfo implements Serializable{
	private static final long serialVersionUID = 1L;
private String msg;
private int count;
private int pages;
/**
 * The int fields stay 0 until set, and data stays null rather than an empty list until setData is
 * called.
 */
private int status;
private List<Suggest> data;

public int getCount() {
	return count;
}
public List<Suggest> getData() {
	return data;
}
public String getMsg() {
	return msg;
}
public int getPages() {
	return pages;
}
public int getStatus() {
	return status;
}
public void setCount(int count) {
	this.count = count;
}
public void setData(List<Suggest> data) {
	this.data = data;
}
public void setMsg(String msg) {
	this.msg = msg;
}
public void setPages(int pages) {
	this.pages = pages;
}

public void setStatus(int status) {
	this.status = status;
}

}
