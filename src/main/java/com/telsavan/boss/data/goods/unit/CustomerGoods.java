/*
 * Holds one purchased goods record tied to a customer, a merchant and a beautician, with counts,
 * prices, category and timestamps, as a Serializable bean in which each instance field is reached
 * only through a plain getter and setter pair. No method checks or derives anything, so values
 * such as counts against consumecounts, or dietime against diedays, stay consistent only if
 * callers set them together. Lists of these records are carried by CustomerGoodsInfo and
 * GoodsHistory.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;

//商品实体类
public class CustomerGoods implements Serializable{
	/**
	 * The version id is fixed at 1, so Java serialization treats old and new field layouts as
	 * compatible; adding, removing or retyping fields needs care with stored or sent instances.
	 */
	private static final long serialVersionUID = 1L;
	private String productid; /*商品id 用于取商品数据库*/
	private String customerid;/*客户id */
	private String bossid;/*商户id*/
	private String userid;/*美容师*/
	private String no;/*购买单号*/
	private String id;/*购买商品id，用于查询美容师美容历史*/
	private String proname;/*商品名*/
	/**
	 * Both the purchase price here and the sale price below are kept as text, so any sum or
	 * comparison must parse them first; a null or non-numeric value fails at that parse, not when
	 * it is set.
	 */
	private String sum;/*进价*/
	private String propic; /*商品图片*/
	private String price;/*售价*/
	/**
	 * Primitive ints default to 0 when never set, so an unset status reads the same as the
	 * purchase case.
	 */
	private int status;/*商品得到方式 购买 0  外卖带走 2*/
	private int counts;/*购买个数*/
	private int consumecounts;/*消费次数 */
	private int cycletime;/*每个次数间隔天数*/
	private String cateid; /*商品类别id*/
	private String catename; /* 类别名称*/
	/**
	 * The time fields are boxed Long and stay null until set, so callers that unbox them must
	 * check for null first.
	 */
	private Long lasttime;/*最后消费时间*/
	private Long createtime;/*消费时间*/
	private Long dietime;/*过期时间*/
	private Long edittime;/*退回，消费完毕，过期销毁  状态更新时间*/
	/**
	 * The expiry interval is text while dietime is a Long; nothing here computes one from the
	 * other.
	 */
	private String diedays;/*过期间隔天数 ，0则不过期，*/
	private int isexpired; /*是否快过期  1是  0 否*/
	private String consumeproductid;/*消费的商品id，用于查询美容师*/
	private Long systime;
	public String getBossid() {
		return bossid;
	}
	public String getCateid() {
		return cateid;
	}
	public String getCatename() {
		return catename;
	}
	public int getConsumecounts() {
		return consumecounts;
	}
	public String getConsumeproductid() {
		return consumeproductid;
	}
	public int getCounts() {
		return counts;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public String getCustomerid() {
		return customerid;
	}
	public int getCycletime() {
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
	public int getIsexpired() {
		return isexpired;
	}
	public Long getLasttime() {
		return lasttime;
	}
	public String getNo() {
		return no;
	}
	public String getPrice() {
		return price;
	}
	public String getProductid() {
		return productid;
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
	public String getSum() {
		return sum;
	}

	public Long getSystime() {
		return systime;
	}
	public String getUserid() {
		return userid;
	}
	public void setBossid(String bossid) {
		this.bossid = bossid;
	}
	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
	public void setCatename(String catename) {
		this.catename = catename;
	}
	public void setConsumecounts(int consumecounts) {
		this.consumecounts = consumecounts;
	}
	public void setConsumeproductid(String consumeproductid) {
		this.consumeproductid = consumeproductid;
	}
	public void setCounts(int counts) {
		this.counts = counts;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setCycletime(int cycletime) {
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
	public void setIsexpired(int isexpired) {
		this.isexpired = isexpired;
	}
	public void setLasttime(Long lasttime) {
		this.lasttime = lasttime;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProductid(String productid) {
		this.productid = productid;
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
	public void setSum(String sum) {
		this.sum = sum;
	}

	public void setSystime(Long systime) {
		this.systime = systime;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
	
	
	
}
