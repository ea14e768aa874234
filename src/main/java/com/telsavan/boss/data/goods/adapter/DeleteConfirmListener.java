/*
 * Runs when the user confirms a delete. It shows the adapter's progress dialog, then POSTs the
 * goods id as JSON to the product-delete URL through Volley's shared queue. The reply goes to
 * DeleteResponseListener, and a failure goes to GoodsErrorListener.
 */
package com.telsavan.boss.data.goods.adapter;

import android.support.v4.volley.VolleyManager;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.goods.unit.Goods;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteConfirmListener
  implements View.OnClickListener
{
  private final Goods goods;
  private GoodsDeleteClickListener clickListener;

  DeleteConfirmListener(GoodsDeleteClickListener clickListener, Goods goods)
  {
    this.clickListener = clickListener;
    this.goods = goods;
  }

  public final void onClick(View view)
  {
    GoodsAdapter adapter = this.clickListener.adapter;
    // Shown before the request is queued; DeleteResponseListener cancels it when the reply
    // arrives.
    adapter.progressDialog.show();
    JSONObject json = new JSONObject();
    try
    {
      json.put("id", this.goods.getId());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########" + json.toString());
    // The confirmation dialog stays open here. Only a successful reply closes it.
    JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST, ApiUrls.productDestroyUrl, json, new DeleteResponseListener(adapter, goods), new GoodsErrorListener(adapter));
    VolleyManager.getRequestQueue().add(request);
  }
}
