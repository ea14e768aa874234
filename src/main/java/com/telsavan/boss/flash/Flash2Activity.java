/*
 * Second splash screen: shows a cached image, asks the server for an ad sized to the screen,
 * stores the returned picture and jump target in the login preferences and loads the ad. A
 * one-second Handler poll calls tryFinishSplash until 3000 ms have passed since startTime, then
 * opens LoginActivity and finishes.
 */
package com.telsavan.boss.flash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.flash.unit.ImgUrl;
import com.telsavan.boss.flash.unit.ImgUrlInfo;
import com.telsavan.boss.login.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动闪屏页
 */

public class Flash2Activity extends ScreenLockActivity {
	private ImageView adImageView;
	private ImageView bgImageView;
	private int splashDurationMs = 3000;
	private long startTime = 0;
	private Handler handler = new Handler();
	private Runnable checkRunnable = new Flash2TimeoutRunnable(
			this);	

	/**
	 * Each call either leaves once elapsed is at least 3000 ms or reposts itself one second later;
	 * e.g. started at 0, checks run near 1000, 2000 and 3000 ms, and the first to see 3000 or more
	 * leaves.
	 */
	final void tryFinishSplash() {
		long splashElapsed = System.currentTimeMillis() - startTime;
		if (splashElapsed >= splashDurationMs) {
			// Removing pending posts stops a queued check from starting LoginActivity a second
			// time.
			handler.removeCallbacks(checkRunnable);
			// 结束，跳转
			Intent intent = new Intent(Flash2Activity.this, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.welcome_anim_in,
					R.anim.welcome_anim_out);
			finish();
		} else {
			handler.postDelayed(checkRunnable, 1000);
		}
	}
	
	protected final void handleImgUrlResponse(final String response) {
		ImgUrlInfo imgUrlInfo = JSON.parseObject(response, ImgUrlInfo.class);
		if (imgUrlInfo.getStatus() == 0) {
			// data is itself a JSON string; two characters or fewer, such as {}, means no ad, and
			// the stored values stay as they were.
			if (imgUrlInfo.getData().length() > 2) {
				ImgUrl id = JSON.parseObject(imgUrlInfo.getData(), ImgUrl.class);
				AppUtils.putPrefString(getApplicationContext(), "login", "url",
						id.getAdpicture());
				AppUtils.putPrefString(getApplicationContext(), "login",
						"jump_url", id.getTarget());
				// The ad loads only when adpicture is longer than one character, from baseUrl plus
				// / plus the value just stored.
				if (id.getAdpicture().length() > 1) {
					VolleyManager.loadImage(ApiUrls.baseUrl + "/" + AppUtils
							.getPrefString(Flash2Activity.this, "login", "url"), adImageView);
				}
			}
		}
	}
	
	

	@Override
	public void onBackPressed() {
		BaseActivityManager.exit(this);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.ac_flash);
		super.onCreate(savedInstanceState);
		adImageView = (ImageView) findViewById(R.id.ad_tup);
		bgImageView = (ImageView) findViewById(R.id.bg_tup);
		// The background uses the url saved by an earlier welcome reply; with nothing longer than
		// one character saved it falls back to a_3.
		if (AppUtils.getPrefString(Flash2Activity.this, "login", "url").length() >1) {
			VolleyManager.loadImage(ApiUrls.baseUrl + "/" + AppUtils
					.getPrefString(Flash2Activity.this, "login", "url"), bgImageView);
		} else {
			bgImageView.setBackgroundResource(R.drawable.a_3);
		}

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		int width = 720;
		int height = 1280;
		// Buckets screen width into the size sent as fenbianlv: up to 800 px gives 720x1280, 801
		// to 1200 gives 1080x1920, above 1200 gives 1536x2048; e.g. 1080 px sends 1080x1920.
		if (screenWidth < 801) {
			width = 720;
			height = 1280;
		} else if (screenWidth >800 && screenWidth < 1201) {
			width = 1080;
			height = 1920;
		} else if (screenWidth > 1200) {
			width = 1536;
			height = 2048;
		} 
		JSONObject params = new JSONObject();
		try {
			params.put("fenbianlv", width + "x" + height);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		LogUtils.logError("jdoe", "params##########" + params.toString());
		JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST,
				ApiUrls.baseUrl + "/boss/login/welcome", params,
				new Flash2ResponseListener(this),
				new Flash2ErrorListener(this));
		VolleyManager.getRequestQueue().add(getRequest);
		
		startTime = System.currentTimeMillis();
		tryFinishSplash();
	}
}
