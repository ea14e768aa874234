/*
 * Handles a failed request for the customer category list. It logs the Volley error and still goes
 * on to request the staff list, so a category failure does not stop the rest of the screen from
 * loading.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class CategoryListErrorListener implements Response.ErrorListener {

	private CustomerListActivity activity;

	CategoryListErrorListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		LogUtils.logError(ApiUrls.baseUrl + "/customer/cate/getlist",
				"onErrorResponse:%%%%%%%%%%" + volleyError.getMessage());
		activity.requestStaffList();
	}

}
