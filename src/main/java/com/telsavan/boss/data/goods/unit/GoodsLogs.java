/*
 * Records one goods operation log entry (customer, beautician, product, time, status) and derives
 * its display text from the status code.
 */
package com.telsavan.boss.data.goods.unit;

import java.io.Serializable;

public class GoodsLogs implements Serializable {

	private static final long serialVersionUID = 1L;
	private String customername;/*客户名*/
	private long operatetime; /*操作时间*/
	private String operationContent;/*内容*/
	private String productname; /*商品种类名*/
	private int status;/*状态*/
	private String username;/*美容师名*/
	
	
	
	
	public String getCustomername() {
		return customername;
	}
	public long getOperatetime() {
		return operatetime;
	}
	public String getOperationContent() {
		return operationContent;
	}
	public String getProductname() {
		return productname;
	}
	public int getStatus() {
		return status;
	}
	
	public String getUsername() {
		return username;
	}
	public void setCustomername(String customername) {
		this.customername = customername;
	}
	public void setOperatetime(long operatetime) {
		this.operatetime = operatetime;
	}
	
	
	/**
	 * Takes no argument, so it is not a bean setter: it fills operationContent from status, and
	 * any status outside 0 to 4 leaves the previous text, or null, in place.
	 */
	public void setOperationContent() {
		if(status==0){  //消费0   外卖2   过期3  4新增商品
			operationContent = "正常消费";
		}else if(status==1){
			operationContent = "消费完毕";
		}else if(status==2){
			operationContent = "外卖带走";
		}else if(status==3){
			operationContent = "过期销毁";
		}else if(status==4){
			operationContent = "新产品添加";
		}
			
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public void setStatus(int status) {
		this.status = status;
		// Calling the derivation here keeps the text in step with status; for example setStatus(3)
		// sets operationContent to 过期销毁.
		setOperationContent();
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	


}
