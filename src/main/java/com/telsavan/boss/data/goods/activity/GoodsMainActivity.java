/*
 * Entry screen for product management. Three tiles open the product-customer list, the product
 * list and the product log list, each as a new activity. The add button is hidden, and back
 * finishes the screen through GoodsMainBackClickListener.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;

public class GoodsMainActivity extends ScreenLockActivity implements OnClickListener{

	private Button backButton,addButton;
	private TextView titleText;
	private LinearLayout customerButton,goodsButton,logsButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.data_main);
		super.onCreate(savedInstanceState);
		backButton = (Button)findViewById(R.id.nav_com_iv_back);
		addButton = (Button) findViewById(R.id.nav_com_iv_add);
        titleText = (TextView) findViewById(R.id.nav_com_headerTxt);
		backButton.setText("返回");
		addButton.setVisibility(View.GONE);
		titleText.setText("产品管理");
		backButton.setOnClickListener(new GoodsMainBackClickListener(this));
		customerButton = (LinearLayout) findViewById(R.id.data_main_customer);
		goodsButton = (LinearLayout) findViewById(R.id.data_main_goods);
		logsButton = (LinearLayout) findViewById(R.id.data_main_logs);
		customerButton.setOnClickListener(this);
		goodsButton.setOnClickListener(this);
		logsButton.setOnClickListener(this);
	}
	/**
	 * Only the three tile views use this activity as their click listener; the back button has its
	 * own listener, and ids with no case are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.data_main_customer:
			startActivity(new Intent(this,GoodsCustomerListActivity.class));
			break;
		case R.id.data_main_goods:
			startActivity(new Intent(this,GoodsListActivity.class));
			break;
		case R.id.data_main_logs:
			startActivity(new Intent(this,GoodsLogsListActivity.class));
			break;
		}
	}
}
