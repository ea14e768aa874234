/*
 * Confirm button handler for unbinding: posts the clerk's staffid to the staff-unbinding endpoint
 * and hands the reply to UnbindResponseListener with the same clerk, so that clerk can be removed
 * from the adapter's list on success.
 */
package com.telsavan.boss.clerk.adapter;

import android.support.v4.volley.VolleyManager;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.main.unit.Clerk;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfirmUnbindListener implements View.OnClickListener {

	private UnbindClickListener unbindListener;
	private final Clerk clerk;

	ConfirmUnbindListener(UnbindClickListener unbindListener, Clerk clerk) {
		this.unbindListener = unbindListener;
		this.clerk = clerk;
	}

	@Override
	public final void onClick(View view) {
		JSONObject params = new JSONObject();
		try {
			// A JSONException is only printed; the request is still queued.
			params.put("staffid", clerk.getStaffid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyManager.getRequestQueue().add(
				new JsonObjectRequest(JsonObjectRequest.Method.POST, ApiUrls.staffUnbindingUrl,
						params, new UnbindResponseListener(unbindListener.adapter, clerk),
						new UnbindErrorListener(unbindListener.adapter)));
	}
}
