/*
 * Serializable wrapper that pairs a DataLock flag set with its lock password string and an int
 * isexists value. It only stores what it is given: datalock and datalockpwd start null, and
 * isexists starts at 0.
 */
package com.telsavan.boss.lock.unit;

import java.io.Serializable;

public class Lock implements Serializable {

	private static final long serialVersionUID = 1L;
	private DataLock datalock;
	private String datalockpwd;
	private int isexists;
	public DataLock getDatalock() {
		return datalock;
	}
	public String getDatalockpwd() {
		return datalockpwd;
	}
	public int getIsexists() {
		return isexists;
	}
	public void setDatalock(DataLock datalock) {
		this.datalock = datalock;
	}
	public void setDatalockpwd(String datalockpwd) {
		this.datalockpwd = datalockpwd;
	}
	public void setIsexists(int isexists) {
		this.isexists = isexists;
	}
	
}
