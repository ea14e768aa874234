package com.telsavan.boss.lock.activity;

import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListenerD implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListenerD(CheckPwdActivity act) {
    this.activity = act;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    int i = this.activity.pwdBox4.getInputType();
    this.activity.pwdBox4.setInputType(0);
    this.activity.pwdBox4.onTouchEvent(paramMotionEvent);
    this.activity.pwdBox4.setInputType(i);
    return true;
  }
}
