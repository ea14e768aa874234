/*
 * Checks the find-password form and, when it passes, asks FindPwdActivity to send the reset
 * request.
 */
package com.telsavan.boss.login.activity;

import android.view.View;

import com.telsavan.boss.common.AppUtils;

//"找回密码"按钮事件监听
final class FindPwdSubmitClickListener implements View.OnClickListener {
	private FindPwdActivity activity;

	FindPwdSubmitClickListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored unless the trimmed button text is exactly 找回密码, so taps during the
		// countdown, while the text reads 重新获取(n), do nothing.
		if("找回密码".equals(activity.nextButton.getText().toString().trim())){
			//判断是否输入用户
			if(activity.usernameEdit.getText().toString().trim().length() == 0){
    			AppUtils.showToast(activity.context, "请填写用户名");
        		return;
        	}
			//判断是否有输入手机号码
			if(!AppUtils.isValidPhone(activity.phoneEdit.getText().toString().trim())){
        		AppUtils.showToast(activity.context, "请填写正确的手机号");
        		return;
        	}
			//向服务器发出重置密码请求
			activity.requestReset();
		}
	}
}
