/*
 * Shows a paged list of product operation logs. onCreate sends the first request through loadLogs,
 * which posts the current page and page size to the operate-log endpoint;
 * GoodsLogsResponseListener passes the reply to handleResponse, which appends rows and advances
 * page. The page, logs, listView and adapter fields are shared with GoodsLogsRefreshListener,
 * which resets them on pull-down.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.goods.adapter.GoodsLogsAdapter;
import com.telsavan.boss.data.goods.unit.GoodsLogs;
import com.telsavan.boss.data.goods.unit.GoodsLogsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsLogsListActivity extends ScreenLockActivity implements
		OnClickListener {
	private Button backButton, addButton;
	private TextView titleText;
	Context context;
	/**
	 * Next page to request, counting from 1. Here it is not advanced past the last page.
	 */
	int page = 1;
	private int pageSize = 10;
	List<GoodsLogs> logs;
	PullToRefreshListView listView;
	GoodsLogsAdapter adapter;
	private LinearLayout emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.data_logs_list);
		super.onCreate(savedInstanceState);

		backButton = (Button) findViewById(R.id.nav_com_iv_back);
		backButton.setText("返回");
		addButton = (Button) findViewById(R.id.nav_com_iv_add);
		addButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.nav_com_headerTxt);
		titleText.setText("产品日志");
		backButton.setOnClickListener(this);
		context = this;
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		listView = (PullToRefreshListView) findViewById(R.id.common_refresh_listview);
		logs = new ArrayList<GoodsLogs>();
		adapter = new GoodsLogsAdapter(this, logs);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new GoodsLogsRefreshListener(this));
		listView.setAdapter(adapter);
		showLoadMask(getResources().getString(R.string.in_loading));

		loadLogs();
	}

	final void loadLogs() {
		JSONObject json = new JSONObject();
		try {
			// consumeproductid is always sent as "0"; only the page changes from one request to
			// the next.
			json.put("consumeproductid", "0");
			json.put("curpage", this.page + "");
			json.put("pagesize", pageSize + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########"
				+ json.toString());
		JsonObjectRequest req = new JsonObjectRequest(Method.POST, ApiUrls.customerOperateLogUrl,
				json, new GoodsLogsResponseListener(this),
				new GoodsLogsErrorListener(this));
		VolleyManager.getRequestQueue().add(req);
	}

	/**
	 * Status 0 appends the page of logs and updates paging and the empty view; 99 logs the user
	 * out and redirects; any other status shows the server's message as a toast.
	 */
	protected final void handleResponse(String response) {
		GoodsLogsInfo resp = JSON.parseObject(response, GoodsLogsInfo.class);
		if (resp.getStatus() == 0) {
			logs.addAll(resp.getData());
			// Example with 3 pages: the replies for pages 1 and 2 move page to 2 and then 3. The
			// reply for page 3 matches pages, so pull-up is switched off and page stays at 3.
			if (page == resp.getPages()) {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				page += 1;
			}
			// The empty view is judged on the whole list built up so far, so it shows only when no
			// log has arrived at all.
			if (logs.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
		}else if(resp.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		}  else {
			AppUtils.showToast(context, resp.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_com_iv_back:
			finish();
			break;
		default:
			break;
		}
	}
}
