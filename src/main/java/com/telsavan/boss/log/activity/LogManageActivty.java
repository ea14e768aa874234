/*
 * Paged log viewer screen. initContent wires the title bar and a pull-to-refresh list whose
 * adapter shares the activity's logs list, then requests page 1. loadLogs posts the current page
 * and size, and LogResponseListener passes the reply to onLogsLoaded, which appends rows and
 * advances the page. RefreshListener resets or continues paging, and LogErrorListener only ends
 * the refresh. The fields page, logs, adapter, listView and context are package-visible because
 * those listener classes read and change them directly.
 */
package com.telsavan.boss.log.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.MenuActivity;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.log.adapter.LogListAdapter;
import com.telsavan.boss.log.unit.LogData;
import com.telsavan.boss.log.unit.LogInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogManageActivty extends MenuActivity {

	private Button menuButton;
	private Button rightButton;
	private TextView titleView;
	private LinearLayout emptyView;
	/**
	 * Same list instance the adapter displays; any change to it must be followed by
	 * adapter.notifyDataSetChanged().
	 */
	List<LogData> logs;
    LogListAdapter adapter;
    PullToRefreshListView listView;


    
    
	/**
	 * Next page to request, counting from 1. onLogsLoaded increments it after each page that isn't
	 * the last, and a pull-down resets it to 1.
	 */
	int page = 1;
	private int pageSize = 10;
	Context context;

	final void loadLogs() {
		String url = ApiUrls.logUrl;
		JSONObject params = new JSONObject();
		try {
			// Both values are sent as strings; for example, page 2 and size 10 become "2" and
			// "10".
			params.put("curpage", page + "");
			params.put("pagesize", pageSize + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########" + params.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, url,
				params, new LogResponseListener(this),
				new LogErrorListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	@Override
	public final void initContent() {
		menuButton = (Button) findViewById(R.id.back_view);
		menuButton.setText("菜单");
		rightButton = (Button) findViewById(R.id.right_view);
		rightButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("日志管理");
		menuButton.setOnClickListener(this);

		context = this;
		emptyView = (LinearLayout) findViewById(R.id.empty_layout);
		listView = (PullToRefreshListView) findViewById(R.id.product_list_view);
		logs = new ArrayList<>();
		adapter = new LogListAdapter(this, logs);
		// BOTH enables pull-down (reload) and pull-up (next page); onLogsLoaded narrows this to
		// PULL_FROM_START once the last page is in.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setAdapter(adapter);
		// The mask is hidden by whichever listener answers the first request.
		showLoadMask(getResources().getString(R.string.loading_hint));
		loadLogs();
	}

	protected final void onLogsLoaded(String result) {
		LogInfo logInfo = JSON.parseObject(result,
				LogInfo.class);
		// Status 0 means success, 99 forces a logout and redirect, and any other status shows the
		// server's msg.
		if (logInfo.getStatus() == 0) {
			logs.addAll(logInfo.getData());
			// Example with allPage 3: the replies for pages 1 and 2 move page to 2, then 3. The
			// reply for page 3 matches, so page stays 3 and pull-up is switched off until a
			// pull-down restores BOTH.
			if (page == logInfo.getAllPage()) {
				listView.setMode(Mode.PULL_FROM_START);

			}else{
				page++;
			}
			// Checked after appending, so the empty view appears only when the accumulated list,
			// not just this page, has no rows.
			if (logs.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
		} else if (logInfo.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, logInfo.getMsg());
		}
	}

	private long lastBackTime = 0;
	private long backInterval = 2000;

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Two presses within 2000 ms exit. A press at t shows the hint and a second at t+1500
		// calls exit, but one at t+2500 only shows the hint again and restarts the window.
		if (currentTime - lastBackTime >= backInterval) {
			AppUtils.showToast(this, "再按一次退出");
			lastBackTime = currentTime;
		} else {
			BaseActivityManager.exit(this);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_view:
			menu.toggle();
			break;

		default:
			break;
		}
		// Every click is also passed to the base class, including the menu toggle.
		super.onClick(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_log_manage);
		super.onCreate(savedInstanceState);
		setMenuMode(SlidingMenu.LEFT);
		setTouchMode(1);
	}
}
