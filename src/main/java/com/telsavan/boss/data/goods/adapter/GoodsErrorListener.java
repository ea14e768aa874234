/*
 * Volley error callback for GoodsAdapter requests. It logs the error message, cancels the
 * adapter's progress dialog if there is one, and shows a network-failure toast.
 */
package com.telsavan.boss.data.goods.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class GoodsErrorListener implements Response.ErrorListener {

	private GoodsAdapter activity;
	
	GoodsErrorListener(GoodsAdapter context){
		activity = context;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
		// progressDialog can be null, so it is cancelled only when it exists.
		if(activity.progressDialog != null)
			activity.progressDialog.cancel();
		AppUtils.showToast(activity.context, "网络连接失败");
	}
}
