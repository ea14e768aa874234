package com.telsavan.boss.lock.activity;

import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListenerA implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListenerA(CheckPwdActivity act) {
    this.activity = act;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    int i = this.activity.pwdBox1.getInputType();
    this.activity.pwdBox1.setInputType(0);
    this.activity.pwdBox1.onTouchEvent(paramMotionEvent);
    this.activity.pwdBox1.setInputType(i);
    return true;
  }
}
