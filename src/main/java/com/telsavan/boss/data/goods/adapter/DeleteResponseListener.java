/*
 * Handles the server's reply to a goods delete. It always closes the progress dialog. On status 0
 * it closes the confirmation dialog, drops the goods from the adapter's list and redraws the list.
 * On any other status it shows the server's message and leaves the confirmation dialog open.
 */
package com.telsavan.boss.data.goods.adapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.customer.unit.Result;
import com.telsavan.boss.data.goods.unit.Goods;

import org.json.JSONObject;

final class DeleteResponseListener
  implements Response.Listener<JSONObject>
{
  private final Goods goods;
  private GoodsAdapter adapter;

  DeleteResponseListener(GoodsAdapter adapter, Goods goods)
  {
    this.adapter = adapter;
    this.goods = goods;
  }

  public final void onResponse(JSONObject json)
  {
    if (this.adapter.progressDialog != null)
      this.adapter.progressDialog.cancel();
    // The reply is parsed with fastjson into Result, and status 0 is the only value treated as
    // success.
    Result result = JSON.parseObject(json.toString(), Result.class);
    if (result.getStatus() == 0)
    {
      AppUtils.showToast(this.adapter.context, "删除成功");
      if (this.adapter.loadingDialog != null)
        this.adapter.loadingDialog.cancel();
      // This removes the first list entry equal to this goods. The list is the one passed to
      // GoodsAdapter's constructor, so the caller's list shrinks too.
      this.adapter.goods.remove(this.goods);
      this.adapter.notifyDataSetChanged();
    }
    else
    {
      AppUtils.showToast(this.adapter.context, result.getMsg());
    }
  }
}
