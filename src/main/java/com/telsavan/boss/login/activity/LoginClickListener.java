/*
 * Forwards clicks on the login button to LoginActivity.HttpLogIn, which submits the login; the
 * listener holds no state of its own.
 */
package com.telsavan.boss.login.activity;

import android.view.View;

/**
 * 用于监听"登录"按钮点击事件
 */
final class LoginClickListener implements View.OnClickListener{
	private LoginActivity activity;

	LoginClickListener(LoginActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		//提交数据到服务器
		activity.HttpLogIn();
	}
}
