/*
 * Password recovery screen. The next button's listener triggers requestReset, which posts the
 * trimmed phone number and username and shows a submitting mask. FindPwdResponseListener passes
 * the reply to onResult, which hides the mask and, on success, starts a 30-second countdown; the
 * countdown is cancelled in onDestroy.
 */
package com.telsavan.boss.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.unit.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class FindPwdActivity extends ScreenLockActivity {
	EditText usernameEdit;
	EditText phoneEdit;
	Button nextButton;
	private Button backButton;
	private Button rightButton;
	private TextView titleView;
	Context context;
	/**
	 * Null until the first successful request, which is why onDestroy checks for null.
	 */
	private FindPwdCountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_find_pwd);
		super.onCreate(savedInstanceState);
		this.backButton = (Button) findViewById(R.id.back_view);
		backButton.setText("返回");
		this.rightButton = (Button) findViewById(R.id.right_view);
		rightButton.setVisibility(View.GONE);
		this.titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("找回密码");

		backButton.setOnClickListener(new FindPwdBackClickListener(this));
		context = this;
		nextButton = (Button) findViewById(R.id.next_button);
		usernameEdit = (EditText) findViewById(R.id.username_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		nextButton.setOnClickListener(new FindPwdSubmitClickListener(this));
	}

	// 请求找回密码
	protected final void requestReset() {
		showLoadMask("提交中...");

		String url = ApiUrls.findPwdUrl;
		JSONObject params = new JSONObject();
		try {
			// Both fields are trimmed before sending.
			params.put("mtel", phoneEdit.getText().toString().trim());
			params.put("username", this.usernameEdit.getText().toString()
					.trim());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.findPwdUrl, "json:###########@@@@@########"
				+ params.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, url,
				params, new FindPwdResponseListener(this),
				new FindPwdErrorListener(this));

		VolleyManager.getRequestQueue().add(request);

	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	protected final void onResult(String result) {
		hideLoadMask();

		HttpResult infoResult = JSON.parseObject(result, HttpResult.class);
		// Status 0 confirms the password was sent and starts a 30000 ms countdown ticking every
		// 1000 ms, 30 ticks in all. Status 99 shows nothing here, and any other status toasts the
		// server's msg.
		if (infoResult.getStatus() == 0) {
			AppUtils.showToast(context, "密码已发送");
			timer = new FindPwdCountDownTimer(this, 30000, 1000);
			timer.start();// 倒计时
		} else if (infoResult.getStatus() != 99) {
			AppUtils.showToast(context, infoResult.getMsg());
		}
	}

}
