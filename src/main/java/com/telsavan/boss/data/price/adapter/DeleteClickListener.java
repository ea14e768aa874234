/*
 * Clears one picture slot when its delete mark is tapped. The slot in the adapter's list, found by
 * the price's position, loses its address and id at once. If it had an address, a POST with the
 * old id goes to the service destroy URL.
 */
package com.telsavan.boss.data.price.adapter;

import android.support.v4.volley.VolleyManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.price.unit.Price;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteClickListener implements View.OnClickListener {

    /**
     * The Price bound when the cell was built; its slot is looked up again by position in
     * adapter.prices.
     */
    private final Price price;
    private PriceAdapter adapter;
    DeleteClickListener(PriceAdapter adapter, Price price) {
    	this.adapter = adapter;
        this.price = price;
    }

    @Override
    public final void onClick(View v) {
		// 先保存图片地址和编号，列表项清空后仍要用于删除请求
		String jiamubiao = price.getJiamubiao();
		String id = price.getId();
		// The slot is cleared before the request is sent, so the grid empties even if the server
		// call fails; the error listener only logs.
		adapter.prices.get(price.getPosition()).setJiamubiao("");
		adapter.prices.get(price.getPosition()).setId("");
		adapter.notifyDataSetChanged();
		// 删除服务器上的图片
		if (jiamubiao != null
	            && jiamubiao.length() != 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("jiamubiaoid", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########" + json.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.serviceDestroyUrl, json,
					new DeleteResponseListener(adapter), new DeleteErrorListener(adapter));
            VolleyManager.getRequestQueue().add(request);
		}
    }
}
