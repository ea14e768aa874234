/*
 * Serializable bean holding three strings, adpicture, id and target, with plain getters and
 * setters and no validation, so any field may be null until it is set.
 */
package com.telsavan.boss.flash.unit;

import java.io.Serializable;

public class ImgUrl implements Serializable {
    private static final long serialVersionUID = 1L;
    private String adpicture;
    private String id;
    private String target;
	public String getAdpicture() {
		return adpicture;
	}
	public String getId() {
		return id;
	}
	public String getTarget() {
		return target;
	}
	public void setAdpicture(String adpicture) {
		this.adpicture = adpicture;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTarget(String target) {
		this.target = target;
	}

    
}
