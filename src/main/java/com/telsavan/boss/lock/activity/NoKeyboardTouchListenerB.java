package com.telsavan.boss.lock.activity;

import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListenerB implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListenerB(CheckPwdActivity act) {
    this.activity = act;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    int i = this.activity.pwdBox2.getInputType();
    this.activity.pwdBox2.setInputType(0);
    this.activity.pwdBox2.onTouchEvent(paramMotionEvent);
    this.activity.pwdBox2.setInputType(i);
    return true;
  }
}
