package com.telsavan.boss.lock.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PwdChangeWatcherI implements TextWatcher {
  private CheckPwdActivity activity;
  PwdChangeWatcherI(CheckPwdActivity paramCheckPwdActivity) {
    this.activity = paramCheckPwdActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable) {
    this.activity.handData();
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
  }
}
