/*
 * First step after MainActivity starts: on the staff-list response it builds the clerk list and
 * the filter popup, and only then requests the top statistics, so that first statistics request
 * follows the staff list.
 */
package com.telsavan.boss.main.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

//员工列表信息请求成功
final class ClerkListResponseListener implements Listener<JSONObject> {
	private MainActivity activity;

	ClerkListResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.logError("llb", "response:###########@@@@@########" + response.toString());
		//解析员工列表并生成筛选弹出窗口
		activity.initClerkList(response.toString());
		//请求上部统计数据
		activity.HttpMainData();
	}

}
