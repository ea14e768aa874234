/*
 * Runs a fixed 30-second countdown with one-second ticks on FindPwdActivity's nextButton. While it
 * ticks, the button reads 重新获取(n) on the translucent background. When it finishes, the button
 * reads 找回密码 again on the normal background, and FindPwdSubmitClickListener checks for exactly
 * that text before sending a request.
 */
package com.telsavan.boss.login.activity;

import android.os.CountDownTimer;

import com.telsavan.boss.R;

//"找回密码"计时
final class FindPwdCountDownTimer extends CountDownTimer {

	private FindPwdActivity activity;

	public FindPwdCountDownTimer(FindPwdActivity activity,
			long millisInFuture, long countDownInterval) {
		super(30000, 1000);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.nextButton.setText("找回密码");
		activity.nextButton.setTextColor(activity.context.getResources().getColor(R.color.background_white));
		activity.nextButton.setBackgroundResource(R.drawable.next_button_bg);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.nextButton.setText("重新获取("+millisUntilFinished / 1000+")");
		activity.nextButton.setTextColor(activity.context.getResources().getColor(R.color.background_white));
		activity.nextButton.setBackgroundResource(R.drawable.alpha_button_bg);
	}

}
