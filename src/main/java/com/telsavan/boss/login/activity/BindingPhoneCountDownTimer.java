/*
 * Drives the send-code label of BindingPhoneActivity through a fixed 90-second countdown with
 * one-second ticks, writing directly into the activity's sendCodeView. Each tick shows the seconds
 * left in gray, and the finish callback restores the label in blue.
 */
package com.telsavan.boss.login.activity;

import android.os.CountDownTimer;

import com.telsavan.boss.R;

/**
 * "获取验证码"按钮倒计时
 */
final class BindingPhoneCountDownTimer extends CountDownTimer {
	private BindingPhoneActivity activity;

	public BindingPhoneCountDownTimer(BindingPhoneActivity activity,
			long millisInFuture, long countDownInterval) {
		//总长度90秒，计时间隔1秒
		super(90000, 1000);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		//设置"获取验证码"按钮状态
		activity.sendCodeView.setText("获取验证码");
		activity.sendCodeView.setTextColor(activity.context.getResources().getColor(R.color.blue));
	}

	/**
	 * Integer division drops the fraction, so 45300 ms left is shown as 重新获取(45).
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		//设置"获取验证码"按钮状态
		activity.sendCodeView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
		activity.sendCodeView.setTextColor(activity.context.getResources().getColor(R.color.gray));
	}

}
