/*
 * Volley failure callback for the product-list request. It logs the error message, shows a
 * network-failure toast, stops the pull-to-refresh indicator and hides the loading mask.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class GoodsListErrorListener implements Response.ErrorListener {
	private GoodsListActivity activity;

	GoodsListErrorListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.listView.onRefreshComplete();
		activity.hideLoadMask();
	}
}
