/*
 * Touch handler for pwdBox4 that forwards touches while suppressing the keyboard.
 */
package com.telsavan.boss.lock.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListener4 implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListener4(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int inputType = this.activity.pwdBox4.getInputType();
    // Input is briefly disabled so onTouchEvent only moves focus and cursor. The saved type is
    // restored so the box still accepts text, and the event counts as consumed.
    this.activity.pwdBox4.setInputType(InputType.TYPE_NULL);
    this.activity.pwdBox4.onTouchEvent(motionEvent);
    this.activity.pwdBox4.setInputType(inputType);
    return true;
  }
}
