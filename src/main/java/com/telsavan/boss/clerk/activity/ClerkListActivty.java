/*
 * Shows the clerk list in a screen with a left sliding menu. Each onResume shows a loading mask
 * and posts a request to the staff URL, and ClerkListListener sends the reply to handleListResult.
 * handleListResult stores maxStaffNum, refills the clerks list, notifies the adapter and writes a
 * count of added clerks and remaining slots. The adapter is given countHandler, and
 * ClerkListHandler redraws the same count line on message 0 from this activity's fields. Two back
 * presses within two seconds call BaseActivityManager.exit.
 */
package com.telsavan.boss.clerk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.clerk.adapter.ClerkAdapter;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.MenuActivity;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.ClerkInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类名称：店员列表页面
 */
public class ClerkListActivty extends MenuActivity {

	private Button menuButton;
	private Button addButton;
	private TextView titleView;
	Context context;
	private ListView listView;
	/**
	 * Package-visible, like adapter and maxStaffNum, because ClerkListHandler reads them to redraw
	 * the count line.
	 */
	TextView countView;
	private LinearLayout emptyLayout;
	/**
	 * handleListResult clears and refills this list, then notifies the adapter that was built with
	 * it.
	 */
	private List<Clerk> clerks;
	ClerkAdapter adapter;
	private int screenWidth;
	private Handler countHandler = new ClerkListHandler(this);
	/**
	 * Slot limit taken from the latest list reply. It stays 0 until the first reply arrives and is
	 * set from every reply, even when the status is not 0.
	 */
	int maxStaffNum = 0;

	@Override
	public final void initContent() {
		context = this;
		setMenuMode(SlidingMenu.LEFT);
		menuButton = (Button) findViewById(R.id.back);
		addButton = (Button) findViewById(R.id.confirm);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("店员管理");
		menuButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		countView = (TextView) findViewById(R.id.count);
		listView = (ListView) findViewById(R.id.list);

		clerks = new ArrayList<Clerk>();
		adapter = new ClerkAdapter(context, clerks, screenWidth, countHandler);
		listView.setAdapter(adapter);
	}

	protected final void handleListResult(String msg) {
		ClerkInfo result = JSON.parseObject(msg, ClerkInfo.class);
		maxStaffNum = result.getMaxStaffNum();
		if (result.getStatus() == 0) {
			clerks.clear();
			int count = result.getData().size();
			// Remaining slots: for example, maxStaffNum 5 with 3 clerks gives 2.
			int remain = maxStaffNum - count;
			countView
					.setText(Html
							.fromHtml("<font color=\"#8F8F8F\">您已经添加</font>"
									+ "<font color=\"#8FB700\">"
									+ count
									+ "</font><font color=\"#8F8F8F\">位店员，还能再添加</font><font color=\"#ff3b2f\">"
									+ remain
									+ "</font><font color=\"#8F8F8F\">位</font>"));
			// An empty result shows the empty layout and still notifies the adapter, so the rows
			// just cleared disappear.
			if (count == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else {
				emptyLayout.setVisibility(View.GONE);
				clerks.addAll(result.getData());
				adapter.notifyDataSetChanged();
			}
		} else if (result.getStatus() == 99) {
			// Status 99 goes to AppUtils.logoutAndRedirect, and any other non-zero status shows
			// the server message as a toast.
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, result.getMsg());
		}
	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Two presses less than 2000 ms apart exit. For example, presses at 10,000 and 11,500 ms
		// exit, while presses at 10,000 and 12,500 ms only show the prompt again and start a new
		// window.
		if ((currentTime - lastBackPressTime) < exitIntervalMillis) {
			BaseActivityManager.exit(this);
		} else {
			AppUtils.showToast(this, "再按一次退出");
			lastBackPressTime = currentTime;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			menu.toggle();
			break;
		case R.id.confirm:
			startActivity(new Intent(this, ClerkAddActivity.class));
			break;
		default:
			break;
		}
		// After the local cases, the base class onClick still runs for every click.
		super.onClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.clerk_list);
		super.onCreate(savedInstanceState);
		setTouchMode(2);
	}

	@Override
	protected void onResume() {
		// The list is reloaded in onResume, so it is fetched again each time the screen comes
		// back, such as after returning from ClerkAddActivity.
		showLoadMask(getResources().getString(R.string.clerk_list_tips));
		JSONObject json = new JSONObject();
		RequestQueue requestQueue = VolleyManager.getRequestQueue();
		ClerkListListener listener = new ClerkListListener(this);
		ClerkListErrorListener errorListener = new ClerkListErrorListener(this);
		// Posts an empty JSON body.
		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST,
				ApiUrls.staffUrl, json, listener, errorListener);
		requestQueue.add(request);
		super.onResume();
	}

	/**
	 * Starts at 0, so the first back press is always far outside the window and only shows the
	 * prompt.
	 */
	private long lastBackPressTime = 0;
	private long exitIntervalMillis = 2000;

}
