/*
 * Handles a failed editor request: it logs the error message, shows a network-failure toast in the
 * editor's context, and hides the loading mask so the screen is not left blocked.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

/**
 * 产品编辑接口错误监听事件
 * 
 * @ClassName GoodsEditErrorListener
 * @Description 产品编辑接口错误监听事件
 */
final class GoodsEditErrorListener implements Response.ErrorListener {

	private GoodsEditActivity activity;

	GoodsEditErrorListener(GoodsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
				"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}
}
