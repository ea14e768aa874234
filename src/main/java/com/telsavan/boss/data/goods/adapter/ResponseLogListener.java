/*
 * Volley success callback for CustomerGoodsAdapter requests. It only logs the raw JSON reply and
 * changes nothing in the adapter.
 */
package com.telsavan.boss.data.goods.adapter;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ResponseLogListener
  implements Response.Listener<JSONObject>
{
	
  ResponseLogListener(CustomerGoodsAdapter adapter)
  {
  }

  public final void onResponse(JSONObject json)
  {
    LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########" + json.toString());
  }
}
