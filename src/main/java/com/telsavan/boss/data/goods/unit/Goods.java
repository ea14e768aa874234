/*
 * Describes one stocked goods item belonging to a merchant, with category, quantity, price, expiry
 * settings and cycle, as a Serializable bean of plain accessors; GoodsInfo carries lists of it.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;

/*商品实体类*/
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String bossid;
	/**
	 * cateid is an int here but a String in CustomerGoods and GoodsSort, so moving a category id
	 * between these types needs a conversion, and an unset value reads as 0.
	 */
	private int cateid;
	private String proname;
	/**
	 * The time fields are boxed and stay null until set.
	 */
	private Long createtime;
	private Long edittime;
	private String diedays;/*过期间隔天数*/
	private Long dietime;/*过期日期*/
	private int counts;
	/**
	 * price is text, so arithmetic on it needs parsing first.
	 */
	private String price;
	private String propic;
	private int status; /*0为新建入库*/
	/**
	 * cycletime is text here while CustomerGoods holds it as an int, so copying it across requires
	 * parsing.
	 */
	private String cycletime;/*所得到商品美容周期时间*/
	private String no;
    
		
	public String getBossid() {
		return bossid;
	}
	
	
	public String getNo() {
		return no;
	}

	public int getCateid() {
		return cateid;
	}


	public int getCounts() {
		return counts;
	}


	public Long getCreatetime() {
		return createtime;
	}


	public String getCycletime() {
		return cycletime;
	}


	public String getDiedays() {
		return diedays;
	}
	
	public Long getDietime() {
		return dietime;
	}
	

	
	public Long getEdittime() {
		return edittime;
	}
	

	public String getId() {
		return id;
	}
	

	public String getPrice() {
		return price;
	}


	
	
	public String getProname() {
		return proname;
	}


	public String getPropic() {
		return propic;
	}


	
	public int getStatus() {
		return status;
	}


	public void setBossid(String bossid) {
		this.bossid = bossid;
	}
	public void setNo(String no) {
		this.no = no;
	}
	
	public void setCateid(int cateid) {
		this.cateid = cateid;
	}
	
	public void setCounts(int counts) {
		this.counts = counts;
	}
	
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	
	public void setCycletime(String cycletime) {
		this.cycletime = cycletime;
	}
	
	public void setDiedays(String diedays) {
		this.diedays = diedays;
	}
	
	public void setDietime(Long dietime) {
		this.dietime = dietime;
	}
	
	public void setEdittime(Long edittime) {
		this.edittime = edittime;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public void setProname(String proname) {
		this.proname = proname;
	}
	
	public void setPropic(String propic) {
		this.propic = propic;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	

	

}
