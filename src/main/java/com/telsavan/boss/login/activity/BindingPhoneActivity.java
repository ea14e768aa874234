/*
 * Screen for binding a phone number to the logged-in account, or for changing it when opened with
 * isBind true. Tapping the code button validates the number, starts a 90-second countdown and
 * posts the number to the SMS code endpoint. Tapping submit checks the input and opens a confirm
 * dialog, whose confirm view posts the number, the code and, for changes, the password.
 * BindingPhoneResponseListener hands the reply to onResult, which on success saves the new number
 * into the stored user and closes the screen.
 */
package com.telsavan.boss.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.login.unit.User;
import com.telsavan.boss.main.unit.HttpResult;
import com.telsavan.boss.wight.LayoutDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindingPhoneActivity extends ScreenLockActivity implements
		View.OnClickListener {

	private EditText phoneEdit; // 手机号码
	private EditText codeEdit; // 验证码
	private EditText pwdEdit; // 密码
	private Button backButton; // 返回
	private Button rightButton;
	private TextView titleView; // 标题
	TextView sendCodeView; // 获取验证码
	private LayoutDialog confirmDialog; // 确认弹出框
	private TextView confirmOkView; // 确定
	private TextView confirmCancelView; // 取消
	private Button submitButton;
	private LinearLayout pwdLayout;// 密码
	/**
	 * True when the screen was opened to change an existing binding; it reveals the password row
	 * and requires the login password on submit.
	 */
	private boolean isBind;

	/**
	 * Stored login user parsed from preferences; it supplies the password to check and is
	 * rewritten with the new mtel on success.
	 */
	private User user;

	/**
	 * Created on each accepted code request and cancelled in onDestroy.
	 */
	private BindingPhoneCountDownTimer timer; // 短信验证码计时器

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:// 返回
			finish();
			break;
		case R.id.commit_phone_view:// 获取验证码
			if (AppUtils.isValidPhone(phoneEdit.getText().toString().trim())) {
				// A request goes out only while the button text reads exactly 获取验证码 (get code);
				// any other text skips both the countdown and the request.
				if ("获取验证码".equals(sendCodeView.getText().toString().trim())) {
					// 90000 ms in total with 1000 ms ticks, giving 90 one-second ticks.
					timer = new BindingPhoneCountDownTimer(this, 90000, 1000);
					timer.start();// 倒计时
					String url = ApiUrls.smsValidCodeUrl;
					JSONObject params = new JSONObject();
					try {
						params.put("mtel", phoneEdit.getText().toString()
								.trim());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					LogUtils.logError(ApiUrls.smsValidCodeUrl, "json:###########@@@@@########"
							+ params.toString());
					JsonObjectRequest request = new JsonObjectRequest(
							Method.POST, url, params,
							new SmsResponseListener(this),
							new BindingPhoneErrorLogger(this));
					VolleyManager.getRequestQueue().add(request);
				}
			} else {
				AppUtils.showToast(context, "请填写正确的手机号");
			}
			break;
		case R.id.submit_phone_view:// 提交
			if (AppUtils.isValidPhone(phoneEdit.getText().toString().trim())) {// 手机号码是否正确
				if (isBind) {
					// When changing a binding, the typed password must match the one saved in the
					// stored user, compared after trimming; an empty entry fails too.
					if (pwdEdit.getText().toString().trim().length() == 0
							|| !pwdEdit.getText().toString().trim()
									.equals(user.getPwd())) {
						AppUtils.showToast(context, "请填写正确的登录密码");
						// break leaves the switch, so no dialog is shown.
						break;
					}
				}
				if (codeEdit.getText().toString().trim().length() == 0) {// 验证码不能为空
					AppUtils.showToast(context, "请填写验证码");
					break;
				}
				confirmDialog.show();
				// The dialog layout's own ok and cancel views are hidden; its commit_view and
				// cancel_commit views act instead and route back into this onClick.
				confirmDialog.findViewById(R.id.ok_view).setVisibility(
						View.GONE);// 隐藏按钮
				confirmDialog.findViewById(R.id.cancel_view).setVisibility(
						View.GONE);
				TextView hintView = (TextView) confirmDialog
						.findViewById(R.id.menu_notice_view); // 提示view
				if (isBind) {
					hintView.setText("是否修改绑定手机号？");
				} else {
					hintView.setText("是否绑定手机号？");
				}
				confirmOkView = (TextView) confirmDialog
						.findViewById(R.id.commit_view); // 提交按钮
				confirmCancelView = (TextView) confirmDialog
						.findViewById(R.id.cancel_commit); // 取消按钮
				// Listeners are set again on the same views each time the dialog opens.
				confirmOkView.setOnClickListener(this);
				confirmCancelView.setOnClickListener(this);

			} else {
				AppUtils.showToast(context, "请填写正确的手机号");
			}
			break;
		case R.id.cancel_commit:// 取消绑定手机号
			if (confirmDialog != null && confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			}
			break;
		case R.id.commit_view:// 确定绑定手机号
			showLoadMask(getResources().getString(R.string.loading_hint));
			JSONObject params = new JSONObject();
			String logParams = "";
			try {
				params.put("mtel", phoneEdit.getText().toString().trim());
				params.put("smsvalicode", codeEdit.getText().toString().trim());
				// 日志中不输出密码
				logParams = params.toString();
				if (isBind) {
					params.put("pwd", pwdEdit.getText().toString().trim());
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			LogUtils.logError(ApiUrls.bindMobileUrl, "json:###########@@@@@########" + logParams);
			// The reply goes to BindingPhoneResponseListener and failures go to
			// BindingPhoneErrorListener, separate from the code-request listeners.
			JsonObjectRequest request = new JsonObjectRequest(Method.POST,
					ApiUrls.bindMobileUrl, params,
					new BindingPhoneResponseListener(this),
					new BindingPhoneErrorListener(this));
			VolleyManager.getRequestQueue().add(request);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_binding_phone);
		super.onCreate(savedInstanceState);
		this.backButton = (Button) findViewById(R.id.back_view);
		backButton.setText("返回");
		this.rightButton = (Button) findViewById(R.id.right_view);
		rightButton.setVisibility(View.GONE);
		this.titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("绑定手机号");

		backButton.setOnClickListener(this);
		pwdLayout = (LinearLayout) findViewById(R.id.pwd_layout);

		context = this;
		// Defaults to false, meaning a first-time binding, when the extra is missing.
		isBind = this.getIntent().getBooleanExtra("isBind", false);
		// Loaded once here; onResult updates this same object before writing it back.
		user = JSON.parseObject(
				AppUtils.getPrefString(context, "login", "user"), User.class);

		if (isBind) {
			titleView.setText("修改绑定手机号");
			pwdLayout.setVisibility(View.VISIBLE);
		}

		phoneEdit = (EditText) findViewById(R.id.phone_edit);// 手机号
		codeEdit = (EditText) findViewById(R.id.code_edit);// 验证码
		pwdEdit = (EditText) findViewById(R.id.pwd_edit);// 密码
		sendCodeView = (TextView) findViewById(R.id.commit_phone_view);
		submitButton = (Button) findViewById(R.id.submit_phone_view);

		sendCodeView.setOnClickListener(this);// 获取验证码
		submitButton.setOnClickListener(this);

		// Created once and reused for every submit.
		confirmDialog = new LayoutDialog(this, R.style.dialog,
				R.layout.include_menu_result_view);

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the countdown once the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	Context context;

	protected final void onResult(String result) {
		HttpResult httpResult = JSON.parseObject(result,
				HttpResult.class);
		// Status 0 stores the trimmed number from the field as mtel, saves the whole user JSON
		// again under login/user and finishes. Status 99 logs out, and anything else toasts msg.
		if (httpResult.getStatus() == 0) {
			AppUtils.showToast(context, "绑定成功");
			user.setMtel(phoneEdit.getText().toString().trim());
			AppUtils.putPrefString(context, "login", "user",
					JSON.toJSONString(user));
			finish();
		} else if (httpResult.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, httpResult.getMsg());
		}
	}
}
