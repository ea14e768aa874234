/*
 * Lets the user change the login password. onCreate wires the title bar and three password fields.
 * onClick checks the input and posts the old, new and confirmed passwords as JSON to
 * ApiUrls.editPwdUrl through the shared Volley queue, with ChangePwdResponseListener and
 * ChangePwdErrorListener each given this activity. handleResult turns the server's reply into a
 * toast, a logout or closing the screen.
 */
package com.telsavan.boss.set.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.main.unit.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码界面
 */
public class ChangePwdActivity extends com.telsavan.boss.common.ScreenLockActivity implements View.OnClickListener {

	private EditText oldPwdEdit;		// 旧密码
	private EditText newPwdEdit;		// 新密码
	private EditText confirmPwdEdit;	// 确认新密码
	private Button submitButton;
	
	private Button backButton;		// 返回
	private Button hiddenButton;	// 右侧隐藏按钮
	private TextView titleView;		// 标题
	
	/**
	 * Set to this in onCreate and used for the toasts and for logoutAndRedirect in the handlers.
	 */
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		this.setContentView(R.layout.activity_change_pwd);
		super.onCreate(savedInstanceState);

		this.context= this;
		
		// 返回
		this.backButton = (Button)this.findViewById(R.id.left_button);
		this.backButton.setText("返回");
		// 右侧隐藏按钮
		this.hiddenButton = (Button)this.findViewById(R.id.right_hidden_button);
		this.hiddenButton.setVisibility(View.GONE);
		// 标题
		this.titleView = (TextView)this.findViewById(R.id.title_text);
		this.titleView.setText("修改密码");
		// 绑定监听
		this.backButton.setOnClickListener(this);
		
		// 旧密码
		this.oldPwdEdit = (EditText)this.findViewById(R.id.set_edit_old_pwd);
		// 新密码
		this.newPwdEdit = (EditText)this.findViewById(R.id.set_edit_new_pwd);
		// 确认新密码
		this.confirmPwdEdit = (EditText)this.findViewById(R.id.set_edit_confirm_new_pwd);
		// 提交
		this.submitButton = (Button)this.findViewById(R.id.set_submit_button);
		
		// 绑定监听
		this.submitButton.setOnClickListener(this);
		
	}
	
    // 请求结果处理
 	protected final void handleResult(String response) {
 		
 		// 生成基础数据对象
 		HttpResult httpResult = JSON.parseObject(response,HttpResult.class);
 		// 请求成功
 		if (httpResult.getStatus() == 0) {
 			//密码修改成功
 			AppUtils.showToast(context, "密码修改成功");
 			// After the success toast the screen closes; status 99 calls logoutAndRedirect
 			// instead, and any other status shows the msg text from the reply.
 			this.finish();
 		
 		}else if (httpResult.getStatus() == 99) {
 			// 退出注销
 			AppUtils.logoutAndRedirect(context);
 		} else {
 			// 请求失败，显示提示信息
 			AppUtils.showToast(context, httpResult.getMsg());
 		}
 	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
			case R.id.left_button:
				this.finish();
				break;
			case R.id.set_submit_button:
				//检验输入
				if(this.oldPwdEdit.getText().toString().trim().length() == 0){
					// Checks run in order and stop at the first failure, which gets a toast and
					// focus; input is trimmed first, so a field of only spaces counts as an empty
					// old password.
					AppUtils.showToast(context, "请填写密码");
					this.oldPwdEdit.requestFocus();
				}else if(this.newPwdEdit.getText().toString().trim().length() < 4){
					// The new password needs at least 4 characters after trimming: " ab1 " trims
					// to "ab1", length 3, and is rejected.
					AppUtils.showToast(context, "请正确填写新密码");
					this.newPwdEdit.requestFocus();
				}else if(!this.confirmPwdEdit.getText().toString().trim().equals(this.newPwdEdit.getText().toString().trim())){
					// Both fields are compared after trimming, so "1234 " and "1234" count as
					// equal.
					AppUtils.showToast(context, "密码不一致");
					this.confirmPwdEdit.requestFocus();
				}else{
					
					JSONObject json = new JSONObject();
					try {
						// The trimmed values are what get sent, the same ones the checks above
						// used.
						json.put("pwd", this.oldPwdEdit.getText().toString().trim());	//老密码
						json.put("newpwd", this.newPwdEdit.getText().toString().trim());	//新密码
						json.put("qrpwd", this.confirmPwdEdit.getText().toString().trim());	//确认新密码
						
					} catch (JSONException e) {
						// A JSONException here only prints a trace; the request is still sent with
						// whatever fields were put.
						e.printStackTrace();
					}
					// 只记录字段名，不记录密码
					LogUtils.logError(ApiUrls.statisticsIndexUrl, "json:###########@@@@@########"+json.names());
					// Shows a loading mask with the sumbiting string before the POST is queued.
					this.showLoadMask(this.getResources().getString(R.string.sumbiting));
					// 发送请求数据
					JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,ApiUrls.editPwdUrl, json, new ChangePwdResponseListener(this), new ChangePwdErrorListener(this));
					VolleyManager.getRequestQueue().add(request);
				}				
				
				break;
		}
	}

}
