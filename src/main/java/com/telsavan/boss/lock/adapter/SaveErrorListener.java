/*
 * Volley error handler for one toggle request. It undoes the flip ToggleClickListener made before
 * sending, redraws the list and tells the user the network failed.
 */
package com.telsavan.boss.lock.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.lock.unit.LockClerk;

final class SaveErrorListener implements Response.ErrorListener {
	private LockClerkAdapter adapter;
	private final LockClerk clerk;

	SaveErrorListener(LockClerkAdapter adapter, LockClerk clerk) {
		super();
		this.adapter = adapter;
		this.clerk = clerk;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
		// The back end kept the old state, so the toggle goes back to it.
		if (adapter.mode == 2) {
			// 1 - value swaps 0 and 1, e.g. customer 1 becomes 0; this relies on the flag holding
			// only 0 or 1.
			clerk.setCustomer(1 - clerk.getCustomer());
		} else if (adapter.mode == 3) {
			clerk.setConsume(1 - clerk.getConsume());
		} else if (adapter.mode == 4) {
			clerk.setProduct(1 - clerk.getProduct());
		}
		adapter.notifyDataSetChanged();
		AppUtils.showToast(adapter.context, "网络连接失败");
	}
}
