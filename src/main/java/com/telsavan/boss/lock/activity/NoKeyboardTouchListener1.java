/*
 * Touch handler for pwdBox1 that lets the box take taps and focus without raising the soft
 * keyboard.
 */
package com.telsavan.boss.lock.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListener1 implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListener1(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int inputType = this.activity.pwdBox1.getInputType();
    // Input type is TYPE_NULL only while the box handles the event, so no keyboard is shown; the
    // saved type is then restored, and returning true consumes the touch.
    this.activity.pwdBox1.setInputType(InputType.TYPE_NULL);
    this.activity.pwdBox1.onTouchEvent(motionEvent);
    this.activity.pwdBox1.setInputType(inputType);
    return true;
  }
}
