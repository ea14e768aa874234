/*
 * Login screen. onCreate checks for updates, pre-fills the account field from the saved user and
 * wires the login and forgot-password listeners. HttpLogIn validates the fields and posts the
 * username and password. LoginResponseListener hands the reply to onLoginResult, which saves the
 * returned user and opens MainActivity on success.
 */
package com.telsavan.boss.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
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
import com.telsavan.boss.login.unit.User;
import com.telsavan.boss.login.unit.UserInfo;
import com.telsavan.boss.main.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登入
 * 
 */
public class LoginActivity extends ScreenLockActivity {

	private Button loginButton;// 登入按钮
	private EditText accountEdit;
	private EditText pwdEdit;
	private TextView registerView; // 注册

	/**
	 * Saved user from preferences, replaced by the server's data after a successful login.
	 */
	private User user;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);
		context = this;
		AppUtils.checkUpdate(context);
		// A saved string of length 0 or 1 is treated as no saved user, leaving user null and the
		// account field empty.
		if(AppUtils.getPrefString(this, "login", "user").length()>1)
		user = JSON.parseObject(
				AppUtils.getPrefString(this, "login", "user"), User.class);
		loginButton = (Button) findViewById(R.id.login_button);
		accountEdit = (EditText) findViewById(R.id.username_edit);
		pwdEdit = (EditText) findViewById(R.id.code_edit);
		registerView = (TextView) findViewById(R.id.register_view);// 注册
		if (user != null) {
			accountEdit.setText(user.getUsername());
		}

		loginButton.setOnClickListener(new LoginClickListener(this));
		registerView.setOnClickListener(new LoginForgotClickListener(this));

	}

	// 用户登录
	@Override
	protected void HttpLogIn() {
		// Fields are trimmed and checked in order; the first empty one gets the toast and the
		// focus, and no request is sent.
		if (accountEdit.getText().toString().trim().length() == 0) { // 账号为空
			AppUtils.showToast(this, "请填写账号");
			accountEdit.requestFocus();
		} else if (pwdEdit.getText().toString().trim().length() == 0) { // 密码为空
			AppUtils.showToast(this, "请填写密码");
			pwdEdit.requestFocus();
		} else {
			showLoadMask("登录中...");
			String url = ApiUrls.loginUrl;
			JSONObject params = new JSONObject();
			String logParams = "";
			try {
				params.put("username", accountEdit.getText().toString().trim());
				// 日志中不输出密码
				logParams = params.toString();
				params.put("pwd", pwdEdit.getText().toString().trim());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			LogUtils.logError(ApiUrls.loginUrl, "response:###########@@@@@########" + logParams);
			JsonObjectRequest request = new JsonObjectRequest(Method.POST, url,
					params, new LoginResponseListener(this),
					new LoginErrorListener(this));
			VolleyManager.getRequestQueue().add(request);
		}

	}

	// 登录结果
	protected final void onLoginResult(String result) {
		UserInfo infoResult = JSON
				.parseObject(result, UserInfo.class);
		// Status 0 saves the user and opens MainActivity. Status 98 opens MainActivity without
		// saving the user or adding an isBind extra. Status 99 does nothing here, and every other
		// status, including 1, toasts msg.
		if (infoResult.getStatus() == 0) {// 登录成功
			user = infoResult.getData();
			AppUtils.putPrefString(context, "login", "user",
					JSON.toJSONString(user));
			// 跳转
			Intent intent = new Intent(context, MainActivity.class);
			// isBind is true when the returned mtel is blank after trimming; for example, "  "
			// gives true and any digits give false.
			if (user.getMtel().trim().length() == 0) {
				intent.putExtra("isBind", true);
			} else {
				intent.putExtra("isBind", false);
			}
			startActivity(intent);
			// finish removes the login screen from the back stack.
			finish();

		} else if (infoResult.getStatus() == 1) {
			AppUtils.showToast(context, infoResult.getMsg());
		} else if (infoResult.getStatus() == 98) {
			startActivity(new Intent(context, MainActivity.class));
			finish();
		} else if (infoResult.getStatus() != 99) { // 登录失败，提示错误信息
			AppUtils.showToast(context, infoResult.getMsg());
		}
	}

	@Override
	public void onBackPressed() {
		// Calls the base class's static exit before the normal back handling.
		ScreenLockActivity.exit();
		super.onBackPressed();
	}
}
