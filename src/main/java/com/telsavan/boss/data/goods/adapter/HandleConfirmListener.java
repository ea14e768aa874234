/*
 * Confirm button of the handle dialog. It posts the item's consumeproductid, productid and
 * customerid to customerProductUseDestroyUrl, then removes the item from the adapter's list,
 * redraws the list and closes the dialog.
 */
package com.telsavan.boss.data.goods.adapter;

import android.support.v4.volley.VolleyManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.goods.unit.CustomerGoods;

import org.json.JSONException;
import org.json.JSONObject;

final class HandleConfirmListener implements View.OnClickListener {

	private final CustomerGoods goods;

	private HandleClickListener handler;

	HandleConfirmListener(HandleClickListener handler, CustomerGoods goods) {
		this.handler = handler;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// 发起处理请求
		JSONObject json = new JSONObject();
		try {
			json.put("consumeproductid", goods.getConsumeproductid());
			json.put("productid", goods.getProductid());
			json.put("customerid", goods.getCustomerid());
		} catch (JSONException e) {
			// A failed put is only printed, so the request is sent with whatever fields were set
			// before the failure.
			e.printStackTrace();
		}

		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########" + json.toString());
		// GoodsRequestListener only logs the reply, so the server's answer never changes the list.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.customerProductUseDestroyUrl, json, new GoodsRequestListener(handler.adapter), new ErrorLogListener(
				handler.adapter));
		VolleyManager.getRequestQueue().add(request);
		// The item is removed right after the request is queued, without waiting for the server;
		// remove drops the first element equal to goods.
		handler.adapter.goodsList.remove(goods);
		// Redrawing after the removal keeps the ListView in step with the shorter list.
		handler.adapter.notifyDataSetChanged();
		handler.adapter.dialog.cancel();
	}
}
