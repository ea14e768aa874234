/*
 * Handles a customer save response. The raw JSON text goes to handleSaveResult, message 0 makes
 * EditorHandler hide the loading mask, a success toast is shown and the editor is finished.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerSaveResponseListener implements Response.Listener<JSONObject> {

	private CustomerEditorActivity activity;

	CustomerSaveResponseListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		activity.handleSaveResult(response.toString());
		activity.handler.sendEmptyMessage(0);
		AppUtils.showToast(activity.context, "添加成功");
		// Any JSON response reaching here ends with the success toast and finish; neither step
		// depends on the response content.
		activity.finish();
	}

}
