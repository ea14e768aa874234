package com.telsavan.boss.data.goods.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

/**
 * Same behaviour as ErrorLogListener: it logs the error message and does not keep the adapter.
 */
final class ErrorLogListenerCopy
  implements Response.ErrorListener
{
	
  ErrorLogListenerCopy(CustomerGoodsAdapter adapter)
  {
  }

  public final void onErrorResponse(VolleyError error)
  {
    // A null message still logs, as the text "onErrorResponse:null".
    LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
  }
}
