/*
 * Volley success callback for the delete request: it cancels the progress dialog, parses the reply
 * into Result with fastjson, and on status 0 toasts success, closes the confirmation dialog,
 * removes the captured customer and refreshes the rows.
 */
package com.telsavan.boss.data.customer.adapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.data.customer.unit.Result;

import org.json.JSONObject;

final class DeleteResponseListener implements Response.Listener<JSONObject> {
	private CustomerListAdapter adapter;
	
	private final Customer customer;
	
	DeleteResponseListener(CustomerListAdapter adapter, Customer customer) {
		this.adapter = adapter;
		this.customer = customer;
	}

	@Override
	public final void onResponse(JSONObject response) {
		if (adapter.progressDialog != null) {
			adapter.progressDialog.cancel();
		}
		Result result = JSON.parseObject(response.toString(), Result.class);
		if (result.getStatus() == 0) {
			AppUtils.showToast(adapter.context, "删除成功");
			if (adapter.dialog != null) {
				adapter.dialog.cancel();
			}
			// remove(Object) falls back to identity because Customer does not override equals, so
			// it drops the exact instance that this row was built from.
			adapter.customers.remove(customer);
			adapter.notifyDataSetChanged();
		} else {
			AppUtils.showToast(adapter.context, result.getMsg());
		}
	}
}
