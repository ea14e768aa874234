/*
 * Touch handler for pwdBox3 that keeps the soft keyboard from opening when the box is touched.
 */
package com.telsavan.boss.lock.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class NoKeyboardTouchListener3 implements View.OnTouchListener {
  private CheckPwdActivity activity;
  NoKeyboardTouchListener3(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int inputType = this.activity.pwdBox3.getInputType();
    // The type is saved, cleared to TYPE_NULL for the box's own touch handling, then put back.
    // Returning true means no other listener sees the touch.
    this.activity.pwdBox3.setInputType(InputType.TYPE_NULL);
    this.activity.pwdBox3.onTouchEvent(motionEvent);
    this.activity.pwdBox3.setInputType(inputType);
    return true;
  }
}
