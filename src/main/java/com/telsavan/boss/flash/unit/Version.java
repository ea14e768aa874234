/*
 * Serializable bean describing one version entry through seven String fields and one int, with
 * plain getters and setters; nothing checks or converts the values, so callers get back exactly
 * what they set, including null for strings never set.
 */
package com.telsavan.boss.flash.unit;

import java.io.Serializable;

public class Version implements Serializable {
    private static final long serialVersionUID = 1L;
    private String clienttype;
    private String id;
    private String name;
    /**
     * number is the only primitive field, so it reads 0 when never set, where the String fields
     * read null.
     */
    private int number;
    private String remark;
    private String versionTime;
    private String versiontype;
    private String verurl;
	public String getClienttype() {
		return clienttype;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getNumber() {
		return number;
	}
	public String getRemark() {
		return remark;
	}
	public String getVersionTime() {
		return versionTime;
	}
	public String getVersiontype() {
		return versiontype;
	}
	public String getVerurl() {
		return verurl;
	}
	public void setClienttype(String clienttype) {
		this.clienttype = clienttype;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setVersionTime(String versionTime) {
		this.versionTime = versionTime;
	}
	public void setVersiontype(String versiontype) {
		this.versiontype = versiontype;
	}
	public void setVerurl(String verurl) {
		this.verurl = verurl;
	}
	

}
