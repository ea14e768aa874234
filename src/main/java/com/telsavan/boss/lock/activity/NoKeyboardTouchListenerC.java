package com.telsavan.boss.lock.activity;

import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListenerC implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListenerC(CheckPwdActivity act) {
    this.activity = act;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    int i = this.activity.pwdBox3.getInputType();
    this.activity.pwdBox3.setInputType(0);
    this.activity.pwdBox3.onTouchEvent(paramMotionEvent);
    this.activity.pwdBox3.setInputType(i);
    return true;
  }
}
