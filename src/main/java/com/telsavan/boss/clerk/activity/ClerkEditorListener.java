/*
 * Receives a successful reply to the clerk edit request and logs it. It hands the reply as a
 * string to handleUpdateResult, which may close the editor, and then hides the loading mask.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ClerkEditorListener implements Response.Listener<JSONObject> {

	private ClerkEditorActivity activity;

	ClerkEditorListener(ClerkEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.staffUrl, "response:" + "###########@@@@@########" + json.toString());
		activity.handleUpdateResult(json.toString());
		activity.hideLoadMask();
	}

}
