/*
 * Status screen showing the phone number saved in the stored login user, with a button that opens
 * BindingPhoneActivity in change mode. Because this screen finishes right after starting that one,
 * backing out of the binding screen skips this one.
 */
package com.telsavan.boss.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.login.unit.User;

/**
 * 修改绑定
 */
public class IsBindingPhoneActivity extends ScreenLockActivity implements
		View.OnClickListener {

	private Context context;

	private TextView phoneView;// 绑定手机号
	private Button bindButton; // 绑定
	private Button backButton; // 返回
	private Button rightButton;
	private TextView titleView; // 标题

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_view:// 返回
			finish();
			break;
		case R.id.submit_phone_view:// 绑定
			// isBind true makes BindingPhoneActivity show the change title and require the login
			// password.
			Intent intent = new Intent(context, BindingPhoneActivity.class);
			intent.putExtra("isBind", true);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_isbind_phone);
		super.onCreate(savedInstanceState);
		this.backButton = (Button) findViewById(R.id.back_view);
		backButton.setText("返回");
		this.rightButton = (Button) findViewById(R.id.right_view);
		rightButton.setVisibility(View.GONE);
		this.titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("绑定状态");

		backButton.setOnClickListener(this);

		context = this;
		phoneView = (TextView) findViewById(R.id.phone_view);
		bindButton = (Button) findViewById(R.id.submit_phone_view);
		bindButton.setOnClickListener(this);

		// Parsed from the login/user preference each time the screen is created, so it shows the
		// number as last saved.
		User user = JSON.parseObject(
				AppUtils.getPrefString(context, "login", "user"), User.class);
		phoneView.setText(user.getMtel());

	}
}
