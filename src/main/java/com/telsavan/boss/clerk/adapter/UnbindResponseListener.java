/*
 * Handles the unbind reply: the progress dialog is closed whatever the status, and only status 0
 * closes the confirm dialog, drops the clerk from the adapter's list, refreshes the rows and sends
 * message 0 to the adapter's handler. Any other status shows the server's msg and leaves the
 * dialog open.
 */
package com.telsavan.boss.clerk.adapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.customer.unit.Result;
import com.telsavan.boss.main.unit.Clerk;

import org.json.JSONObject;

final class UnbindResponseListener implements Response.Listener<JSONObject> {

	private ClerkAdapter adapter;
	private final Clerk clerk;

	UnbindResponseListener(ClerkAdapter adapter, Clerk clerk) {
		this.adapter = adapter;
		this.clerk = clerk;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		if (adapter.progressDialog != null)
			adapter.progressDialog.cancel();
		Result result = JSON.parseObject(response.toString(), Result.class);
		if (result.getStatus() == 0) {
			AppUtils.showToast(adapter.context, "解绑成功");
			if (adapter.confirmDialog != null) {
				adapter.confirmDialog.cancel();
			}
			// List.remove drops the first element equal to this clerk, the instance bound in
			// getView.
			adapter.clerks.remove(clerk);
			adapter.notifyDataSetChanged();
			adapter.handler.sendEmptyMessage(0);
		} else {
			AppUtils.showToast(adapter.context, result.getMsg());
		}
	}
}
