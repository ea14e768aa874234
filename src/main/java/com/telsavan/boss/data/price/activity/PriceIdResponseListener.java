/*
 * Handles a JSON reply: on status 0 it copies data.jiamubiaoid onto the matching entry of the
 * activity's price list and refreshes the list adapter.
 */
package com.telsavan.boss.data.price.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.price.unit.Price;

import org.json.JSONException;
import org.json.JSONObject;

final class PriceIdResponseListener implements Response.Listener<JSONObject> {
	private PriceListActivity activity;
	private final Price price;
	
	PriceIdResponseListener(final PriceListActivity activity,
			final Price price) {
		super();
		this.activity = activity;
		this.price = price;
	}

	@Override
	public final void onResponse(final JSONObject object) {
		LogUtils.logError(ApiUrls.serviceAddUrl, "response:###########@@@@@########"
				+ object.toString());
		JSONObject json = null;
		try {
			json = new JSONObject(object.toString());
			// Any other status leaves the list untouched; a missing key throws JSONException,
			// which is printed and ignored.
			if (json.getInt("status") == 0) {
				JSONObject data = json.getJSONObject("data");
				// The price's stored position serves as the list index, so it must still match the
				// entry's place in activity.prices.
				Price p = activity.prices.get(price.getPosition());
				p.setId(data.getString("jiamubiaoid"));
				activity.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
