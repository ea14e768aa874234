/*
 * Click handler for one row's lock button. It flips the clerk's flag for the adapter's mode, posts
 * the new state to setDataLockForStaffUrl, and redraws at once without waiting for the reply.
 * SaveErrorListener gets the same clerk so it can flip the flag back if the request fails.
 */
package com.telsavan.boss.lock.adapter;

import android.support.v4.volley.VolleyManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.lock.unit.LockClerk;

import org.json.JSONException;
import org.json.JSONObject;

final class ToggleClickListener implements View.OnClickListener {
    
	private LockClerkAdapter adapter;
    private final LockClerk clerk;

    ToggleClickListener(LockClerkAdapter adapter, LockClerk clerk) {
        super();
        this.adapter = adapter;
        this.clerk = clerk;
    }

    @Override
    public final void onClick(View v) {
        // Flipping before the request means the state sent below is the new value; e.g. mode 3
        // with consume 0 sets it to 1 and sends funkey consume, state 1.
        if(adapter.mode == 2){//customer
        	if(clerk.getCustomer() == 1){
        		clerk.setCustomer(0);
        	} else{
        		clerk.setCustomer(1);
        	}
        } else if(adapter.mode == 3){//consume
        	if(clerk.getConsume() == 1){
        		clerk.setConsume(0);
        	} else{
        		clerk.setConsume(1);
        	}
        } else if(adapter.mode == 4){//product
        	if(clerk.getProduct() == 1){
        		clerk.setProduct(0);
        	} else{
        		clerk.setProduct(1);
        	}
        }
        
		JSONObject params = new JSONObject();
		try {
			params.put("pwd", this.adapter.password);
			params.put("staffid", this.clerk.getStaffid());
			// For a mode outside 2 to 4, no flag changes and the body carries only pwd and
			// staffid.
			if(adapter.mode == 2){
				params.put("funkey", "customer");
				params.put("state", this.clerk.getCustomer());
			} else if(adapter.mode == 3){
				params.put("funkey", "consume");
				params.put("state", this.clerk.getConsume());
			} else if(adapter.mode == 4){
				params.put("funkey", "product");
				params.put("state", this.clerk.getProduct());
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST,
				ApiUrls.setDataLockForStaffUrl,
				params,
				new SaveResponseListener(adapter),
				new SaveErrorListener(adapter, clerk));
		
		VolleyManager.getRequestQueue().add(mJsonObjectRequest);
			
        // Redraws right after queueing, so the button shows the new state while the request is in
        // flight.
        adapter.notifyDataSetChanged();
    }

}
