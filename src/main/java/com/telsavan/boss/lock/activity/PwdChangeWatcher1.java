/*
 * Text watcher for one password box that calls the activity's handData after every change,
 * deletions included.
 */
package com.telsavan.boss.lock.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PwdChangeWatcher1 implements TextWatcher {
  private CheckPwdActivity activity;
  PwdChangeWatcher1(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // It runs once the edit is applied, so handData sees the box's new content; the other two
    // callbacks are left empty.
    this.activity.handData();
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
