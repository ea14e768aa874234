/*
 * On a successful category list response, logs it, hands the raw JSON text to initCategoryPopup to
 * fill the category popup, then requests the staff list.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CategoryListResponseListener implements Response.Listener<JSONObject> {

	private CustomerListActivity activity;

	CategoryListResponseListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.baseUrl + "/customer/cate/getlist",
				"response:#%%%%%%%%%%" + response.toString());
		CustomerListActivity.initCategoryPopup(activity, response.toString());
		// The staff request runs only after the popup is built; the error listener takes the same
		// next step.
		activity.requestStaffList();
	}

}
