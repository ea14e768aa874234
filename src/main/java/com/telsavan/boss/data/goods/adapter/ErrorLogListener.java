/*
 * Volley error callback for CustomerGoodsAdapter requests. It only logs the error message and
 * leaves the list and dialogs as they are.
 */
package com.telsavan.boss.data.goods.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class ErrorLogListener
  implements Response.ErrorListener
{
	
  ErrorLogListener(CustomerGoodsAdapter adapter)
  {
  }

  public final void onErrorResponse(VolleyError error)
  {
    LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
  }
}
