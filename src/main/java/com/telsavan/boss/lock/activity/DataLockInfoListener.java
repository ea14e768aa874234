/*
 * Success callback for the lock-status request from DataLockActivity.onCreate: the full reply is
 * handed as a string to applyLockInfo, which parses it and sets the switch and panel, and only
 * then is the loading mask hidden.
 */
package com.telsavan.boss.lock.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class DataLockInfoListener implements Response.Listener<JSONObject> {
  private DataLockActivity activity;
  DataLockInfoListener(DataLockActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JSONObject response) {
	  // the body carries the lock password, so only the status is logged
	  LogUtils.logError(ApiUrls.dataLockInfoUrl, "response:###########@@@@@########" + response.optInt("status"));
    this.activity.applyLockInfo(response.toString());
    this.activity.hideLoadMask();
  }
}
