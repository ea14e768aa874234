/*
 * Passes a successful editor response, as raw JSON text, to GoodsEditActivity.onStylesLoaded after
 * logging it.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * 产品编辑接口响应监听事件
 * 
 * @ClassName GoodsEditResponseListener
 * @Description 产品编辑接口响应监听事件
 */
final class GoodsEditResponseListener implements Response.Listener<JSONObject> {

	private GoodsEditActivity activity;

	GoodsEditResponseListener(GoodsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.bossProductCategoryUrl,
				"onErrorResponse######:" + response.toString());
		activity.onStylesLoaded(response.toString());
		// The mask is hidden only after onStylesLoaded returns, so it stays up while the response
		// is being handled.
		activity.hideLoadMask();
	}
}
