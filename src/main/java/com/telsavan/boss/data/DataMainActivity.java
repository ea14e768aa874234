/*
 * Home screen for data management with a left sliding menu. Four tiles each open their own screen,
 * and the title bar's left button toggles the menu. initContent binds the title bar and tiles and
 * routes their clicks to onClick, which also forwards every click to the superclass. Back must be
 * pressed twice within two seconds to call BaseActivityManager.exit.
 */
package com.telsavan.boss.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.MenuActivity;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.data.consume.activity.ConsumerListActivity;
import com.telsavan.boss.data.customer.activity.CustomerListActivity;
import com.telsavan.boss.data.goods.activity.GoodsMainActivity;
import com.telsavan.boss.data.price.activity.PriceMainActivity;

/**
 * @ClassName: DataMainActivity
 * @Description: 数据管理
 * 
 */

public class DataMainActivity extends MenuActivity {
	private LinearLayout priceLayout;
	private LinearLayout goodsLayout;
	private LinearLayout consumerLayout;
	private LinearLayout customerLayout;
	// 防止连续点击退出功能
	private long lastBackPressTime = 0;
	/**
	 * Milliseconds within which a second back press must follow the first to exit.
	 */
	private long backPressInterval = 2000;
	private Button menuButton;
	private Button hiddenButton;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is already in place while the
		// superclass's onCreate runs.
		this.setContentView(R.layout.activity_data_main);
		super.onCreate(savedInstanceState);
		// 菜单
		setMenuMode(SlidingMenu.LEFT);
		// 设置touchMode
		setTouchMode(1);
	}

	@Override
	public void onBackPressed() {
		// A press at time t shows the toast and records t; a press at t+1500 is within 2000 ms and
		// exits, while one at t+2500 only toasts again and restarts the window.
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastBackPressTime >= backPressInterval) {
			AppUtils.showToast(this, "再按一次退出");
			lastBackPressTime = currentTime;
		} else {
			BaseActivityManager.exit(this);
		}
	}

	@Override
	public final void initContent() {
		// The shared title bar's back button becomes the menu button, and its forward button is
		// hidden.
		menuButton = (Button) findViewById(R.id.back);
		menuButton.setText("菜单");
		hiddenButton = (Button) findViewById(R.id.forward);
		hiddenButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.titleTextView);
		titleView.setText("数据管理");
		// The menu button and the four tiles all report to onClick below.
		menuButton.setOnClickListener(this);

		priceLayout = (LinearLayout) findViewById(R.id.price);
		goodsLayout = (LinearLayout) findViewById(R.id.goods);
		consumerLayout = (LinearLayout) findViewById(R.id.consumer);
		customerLayout = (LinearLayout) findViewById(R.id.customer);

		priceLayout.setOnClickListener(this);
		goodsLayout.setOnClickListener(this);
		consumerLayout.setOnClickListener(this);
		customerLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.price:
			intent = new Intent(this, PriceMainActivity.class);
			startActivity(intent);
			break;
		case R.id.goods:
			intent = new Intent(this, GoodsMainActivity.class);
			startActivity(intent);
			break;
		case R.id.consumer:
			intent = new Intent(this, ConsumerListActivity.class);
			startActivity(intent);
			break;
		case R.id.customer:
			intent = new Intent(this, CustomerListActivity.class);
			startActivity(intent);
			break;
		case R.id.back:
			// menu comes from the superclass.
			menu.toggle();
			break;
		}
		// Runs for every click, including the ones handled above, so the superclass still sees
		// each view.
		super.onClick(v);
	}

}
