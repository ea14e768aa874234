/*
 * Volley success callback that logs the JSON reply and passes it, as a string, to
 * CheckPwdActivity.onPwdResult; the loading mask is hidden only after that call returns, so it
 * stays up while the result is applied.
 */
package com.telsavan.boss.lock.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CheckPwdLockInfoListener implements Response.Listener<JSONObject> {
  private CheckPwdActivity activity;
  CheckPwdLockInfoListener(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JSONObject response) {
	  LogUtils.logError(ApiUrls.dataLockInfoUrl, "response:###########@@@@@########" + response.toString());
    this.activity.onPwdResult(response.toString());
    this.activity.hideLoadMask();
  }
}
