/*
 * Touch handler for pwdBox2 that passes each touch to the box with the keyboard held back.
 */
package com.telsavan.boss.lock.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListener2 implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListener2(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int inputType = this.activity.pwdBox2.getInputType();
    // While the type is TYPE_NULL the box's own onTouchEvent does not bring up the keyboard. The
    // original type goes back right after, and true stops further handling.
    this.activity.pwdBox2.setInputType(InputType.TYPE_NULL);
    this.activity.pwdBox2.onTouchEvent(motionEvent);
    this.activity.pwdBox2.setInputType(inputType);
    return true;
  }
}
