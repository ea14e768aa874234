/*
 * First splash screen: posts the client and version type to the getversion endpoint, saves the
 * returned Version as JSON under the version preference, and after 3000 ms routes onward. A false
 * isflash preference sends the user to GuideActivity, a true one straight to Flash2Activity;
 * timing uses the same one-second Handler poll as Flash2Activity.
 */
package com.telsavan.boss.flash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.flash.unit.Version;
import com.telsavan.boss.flash.unit.VersionInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动闪屏页
 */

public class FlashActivity extends ScreenLockActivity {

	private int splashDurationMs = 3000;
	private long startTime = 0;
	private Handler handler = new Handler();
	private Runnable timeoutRunnable = new FlashTimeoutRunnable(this);

	final void tryFinishSplash() {
		long splashElapsed = System.currentTimeMillis() - startTime;
		if (splashElapsed >= splashDurationMs) {
			// Clears queued checks so the next screen is started only once.
			handler.removeCallbacks(timeoutRunnable);
			boolean isFlash = AppUtils.getPrefBoolean(FlashActivity.this,
					"user", "isflash");
			// isflash becomes true when the guide's last page is touched, so the guide shows until
			// then.
			if (!isFlash) {
				Intent intent = new Intent(FlashActivity.this,
						GuideActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.welcome_anim_in,
						R.anim.welcome_anim_out);
			} else {
				Intent intent = new Intent(FlashActivity.this,
						Flash2Activity.class);
				startActivity(intent);
			}
			finish();
		} else {
			handler.postDelayed(timeoutRunnable, 1000);
		}
	}
	
	protected final void handleVersionResponse(final String response) {
		VersionInfo versionInfo = JSON.parseObject(response, VersionInfo.class);
		// On any status other than 0 the previously saved version JSON is kept.
		if (versionInfo.getStatus() == 0) {
			Version v = versionInfo.getData();
			String json = JSON.toJSONString(v);
			AppUtils.putPrefString(getApplicationContext(), "version", "version",
					json);
		}
	}

	@Override
	public void onBackPressed() {
		BaseActivityManager.exit(this);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.ac_jump);
		super.onCreate(savedInstanceState);

		// Unlike Flash2Activity, the clock starts before the request is queued.
		startTime = System.currentTimeMillis();
		JSONObject params = new JSONObject();
		try {
			params.put("clienttype", "boss");
			params.put("versiontype", "android");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JsonObjectRequest getRequest = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.baseUrl
						+ "/xitongshezhi/index/getversion", params,
				new FlashVersionResponseListener(this),
				new FlashVersionErrorListener(this));
		VolleyManager.getRequestQueue().add(getRequest);
		tryFinishSplash();
	}
}
