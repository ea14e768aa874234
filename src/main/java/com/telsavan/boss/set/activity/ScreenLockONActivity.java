/*
 * Shows the screen lock switch and, when the lock is on and a password is stored, a row that opens
 * ScreenLockActivity. The on flag and the password are read from the "screenlockpwd" prefs under
 * keys built from the username. onResume repeats the check each time the screen comes back, so
 * changes made in ScreenLockActivity show up, and it clears the flag when it is on but no password
 * is stored. ScreenLockSwitchClickListener handles the switch itself.
 */
package com.telsavan.boss.set.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.login.unit.User;

/**
 * 屏幕锁按钮界面
 */
public class ScreenLockONActivity extends com.telsavan.boss.common.ScreenLockActivity implements View.OnClickListener {

	private Button backButton;		// 返回
	private Button hiddenButton;	// 右侧隐藏按钮
	private TextView titleView;		// 标题
	User user;
	Button switchButton;	// 屏幕锁开关
	Context context;
	LinearLayout lockLayout;	// 屏幕锁布局
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.setContentView(R.layout.activity_screen_lock_on);
		super.onCreate(savedInstanceState);
		
		// 返回
		this.backButton = (Button)this.findViewById(R.id.left_button);
		this.backButton.setText("返回");
		// 右侧隐藏按钮
		this.hiddenButton = (Button)this.findViewById(R.id.right_hidden_button);
		this.hiddenButton.setVisibility(View.GONE);
		// 标题
		this.titleView = (TextView)this.findViewById(R.id.title_text);
		this.titleView.setText("屏幕锁");
		// 绑定监听
		this.backButton.setOnClickListener(this);
		
		this.context = this;
		// 屏幕锁布局
		this.lockLayout = (LinearLayout)this.findViewById(R.id.screen_lock_layout);
		this.switchButton = (Button)this.findViewById(R.id.screen_lock_switch);
		// 获取当前用户对象
		this.user = JSON.parseObject(AppUtils.getPrefString(this,"login", "user"),User.class);
		// 绑定监听
		this.lockLayout.setOnClickListener(this);
		
		// 获取当前开关设置状态
		boolean isOn = AppUtils.getPrefBoolean(this.context, "screenlockpwd", this.user.getUsername()+"screenlockpwdon");
		// 设置按钮
		if (isOn) {
			// On with a password longer than one character shows the row, and on without one hides
			// it; when off, onCreate leaves the row as the layout sets it.
			this.switchButton.setBackgroundResource(R.drawable.btn_lock_on);
			// 获取当前用户屏幕密码
			String pwd = AppUtils.getPrefString(this.context, "screenlockpwd", this.user.getUsername()+"screenlockpwd");
			// 如果有设置密码
			if(pwd.length() > 1){
				lockLayout.setVisibility(View.VISIBLE);
			}else{
				lockLayout.setVisibility(View.GONE);
			}
		} else {
			this.switchButton.setBackgroundResource(R.drawable.btn_lock_off);
		}

		this.switchButton.setOnClickListener(new ScreenLockSwitchClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.left_button:
				this.finish();
				break;
			case R.id.screen_lock_layout:
				//跳转到密码设置界面
				Intent intent = new Intent(ScreenLockONActivity.this,ScreenLockActivity.class);
				this.startActivity(intent);
				break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// 获取当前开关设置状态
		boolean isOn = AppUtils.getPrefBoolean(context, "screenlockpwd", this.user.getUsername()+"screenlockpwdon");
		// 设置按钮
		if (isOn) {
			switchButton.setBackgroundResource(R.drawable.btn_lock_on);
			// 获取当前用户屏幕密码
			String pwd = AppUtils.getPrefString(context, "screenlockpwd", this.user.getUsername()+"screenlockpwd");
			// 如果有设置密码
			if(pwd.length() > 1){
				lockLayout.setVisibility(View.VISIBLE);
				// The return skips the last line, which would otherwise switch the button image
				// back to off.
				return;
			}else{
				this.lockLayout.setVisibility(View.GONE);
				// On but with no stored password counts as off: the flag is cleared in prefs and
				// the code falls through to the off image.
				AppUtils.putPrefBoolean(context, "screenlockpwd", user.getUsername() + "screenlockpwdon", false);
			}
		}

		// Reached when the flag is off or was just cleared; in the off case the row's visibility
		// is left unchanged.
		switchButton.setBackgroundResource(R.drawable.btn_lock_off);
	}

}
