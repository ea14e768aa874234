/*
 * Volley success callback for the login POST that ScreenLockActivity.HttpLogIn queues, receiving
 * the parsed JSON reply.
 */
package com.telsavan.boss.common;

import com.android.volley.Response;

import org.json.JSONObject;

final class LoginSuccessListener implements Response.Listener<JSONObject> {

	LoginSuccessListener(ScreenLockActivity activity) {
	}

	@Override
	public void onResponse(JSONObject response) {

	}


}
