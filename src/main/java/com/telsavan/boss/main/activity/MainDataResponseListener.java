/*
 * Final link of MainActivity's statistics request: logs the raw JSON, hands its string form to
 * updateMainData and then hides the load mask, both for the startup request and for each refetch
 * after a date change.
 */
package com.telsavan.boss.main.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

//上部统计信息请求成功
final class MainDataResponseListener implements Listener<JSONObject> {
	private MainActivity activity;

	MainDataResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		//在日志控制台显示得结果
		LogUtils.logError(ApiUrls.statisticsIndexUrl, "response:###########@@@@@########"+response.toString());
        //上部统计更新
        activity.updateMainData(response.toString());
        //隐藏加载提示
        activity.hideLoadMask();
	}
	
}
