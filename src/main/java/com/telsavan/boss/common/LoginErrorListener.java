/*
 * Volley error callback for the login POST that ScreenLockActivity.HttpLogIn queues, receiving the
 * request's VolleyError.
 */
package com.telsavan.boss.common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginErrorListener implements Response.ErrorListener {
	LoginErrorListener(ScreenLockActivity activity) {


	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
