/*
 * Logs the reply to the logout request and does nothing else. The constructor takes the activity
 * but keeps no reference to it.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * 注销请求返回结果监听器
 */
final class SetMainResponseListener implements Response.Listener<JSONObject> {
	
	SetMainResponseListener(SetMainActivity activity){
		
	}

	@Override
	public final void onResponse(JSONObject response) {
	    
	    LogUtils.logError(ApiUrls.statisticsIndexUrl, "response:###########@@@@@########"+response.toString());
	}

}
