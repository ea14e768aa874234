/*
 * Handles the server reply to a delete: the progress dialog is cancelled if present, then the
 * reply is parsed into a Result.
 */
package com.telsavan.boss.data.consume.adapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.consume.unit.Consume;
import com.telsavan.boss.data.customer.unit.Result;

import org.json.JSONObject;

final class DeleteResponseListener implements Listener<JSONObject> {
	private ConsumeAdapter adapter;
	private final Consume consume;

	DeleteResponseListener(ConsumeAdapter adapter, Consume consume) {
		this.adapter = adapter;
		this.consume = consume;
	}

	@Override
	public void onResponse(JSONObject result) {
		LogUtils.logError(ApiUrls.staffUrl,
				"response:###########@@@@@########" + result.toString());
		if (adapter.progressDialog != null) {
			adapter.progressDialog.cancel();
		}
		Result r = JSON.parseObject(result.toString(), Result.class);
		// Status 0 means success: the delete dialog closes, the record is removed from the shared
		// list, the list view refreshes and the handler gets message 0. Any other status only
		// shows the server's message and leaves the dialog open.
		if (r.getStatus() == 0) {
			AppUtils.showToast(adapter.context, "删除成功");
			if (adapter.deleteDialog != null) {
				adapter.deleteDialog.cancel();
			}
			adapter.consumes.remove(consume);
			adapter.notifyDataSetChanged();
			adapter.handler.sendEmptyMessage(0);
		} else {
			AppUtils.showToast(adapter.context, r.getMsg());
		}
	}
}
