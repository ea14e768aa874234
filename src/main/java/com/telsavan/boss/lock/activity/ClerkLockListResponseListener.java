/*
 * Volley success callback that logs the reply, passes it as a string to
 * ClerkLockListActivty.onLoadResult, and hides the loading mask only after that method has
 * returned.
 */
package com.telsavan.boss.lock.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ClerkLockListResponseListener implements Response.Listener<JSONObject> {
  private ClerkLockListActivty activity;
  ClerkLockListResponseListener(ClerkLockListActivty activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JSONObject response) {
	  LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########" + response.toString());
    this.activity.onLoadResult(response.toString());
    this.activity.hideLoadMask();
  }
}
