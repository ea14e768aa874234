/*
 * Success callback for the lock-settings save from DataLockActivity.onActivityResult; it logs the
 * reply and hides the submitting mask, while the switch and panel keep the state set before the
 * request went out.
 */
package com.telsavan.boss.lock.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class DataLockSaveResponseListener implements Response.Listener<JSONObject> {
  private DataLockActivity activity;
  DataLockSaveResponseListener(DataLockActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JSONObject response) {
	  LogUtils.logError(ApiUrls.dataLockInfoUrl, "response:###########@@@@@########" + response.toString());
    this.activity.hideLoadMask();
  }
}
