/*
 * Opens FindPwdActivity when the forgot-password link on the login screen is clicked, using
 * LoginActivity itself as the Intent's context.
 */
package com.telsavan.boss.login.activity;

import android.content.Intent;
import android.view.View;

/**
 * 用于监听登录页"忘记密码"点击事件
 */
final class LoginForgotClickListener implements View.OnClickListener {
	private LoginActivity activity;
	
	LoginForgotClickListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		//跳转到找回密码页面
		activity.startActivity(new Intent(activity, FindPwdActivity.class));
	}

}
