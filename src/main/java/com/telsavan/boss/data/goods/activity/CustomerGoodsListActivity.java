/*
 * Shows one customer's purchased products as a paged pull-to-refresh list, with a summary header
 * and contact shortcuts. onCreate wires the views, the listeners and the adapter over the shared
 * customerGoods list, then requests page 1 through loadData. The Volley listeners given to that
 * request hold this activity. handleResponse takes a response body, appends its page, updates the
 * header totals and the stored mobile number, and advances pageNo. reload restarts paging from the
 * first page, and the click handler opens the detail and history screens, an external app, the
 * dialer or an SMS bottom sheet.
 */
package com.telsavan.boss.data.goods.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMenuListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.customer.activity.CustomerDetailActivity;
import com.telsavan.boss.data.goods.adapter.CustomerGoodsAdapter;
import com.telsavan.boss.data.goods.unit.CustomerGoods;
import com.telsavan.boss.data.goods.unit.CustomerGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消费客户商品显示界面
 * 
 * @ClassName CustomerGoodsListActivity
 * @Description 消费客户商品显示界面
 */
public class CustomerGoodsListActivity extends ScreenLockActivity implements
		View.OnClickListener {

	private LinearLayout historyLayout;
	private LinearLayout emptyLayout;
	private LinearLayout smsLayout;
	private LinearLayout callLayout;
	private LinearLayout detailLayout;
	private LinearLayout wechatLayout;
	PullToRefreshMenuListView listView;
	CustomerGoodsAdapter goodsAdapter;
	List<CustomerGoods> customerGoods;
	private View headerView;
	private TextView titleView;
	private TextView salesView;
	private TextView amountView;
	private TextView countView;
	private TextView lastDayView;
	private TextView lastCountView;
	private Button backButton;
	private Button rightButton;
	private int screenWidth;
	/**
	 * The 1-based page requested next; it is incremented only after a successful page, so a failed
	 * request leaves it on the same page.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	private String customerId;
	/**
	 * Empty until a successful response supplies the customer's phone number; the dial action
	 * reads it.
	 */
	String mobile = "";
	AlertDialog dialog;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_goods);
		super.onCreate(savedInstanceState);
		context = this;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		customerGoods = new ArrayList<CustomerGoods>();
		// Identifies the customer in every list request and is passed on to the detail and history
		// screens.
		customerId = getIntent().getStringExtra("customerid");
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setText("返回");
		rightButton = (Button) findViewById(R.id.button_right);
		rightButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.textview_title);
		titleView.setText("产品列表");
		backButton.setOnClickListener(this);
		detailLayout = (LinearLayout) findViewById(R.id.customer_detail);
		wechatLayout = (LinearLayout) findViewById(R.id.customer_wechat);
		smsLayout = (LinearLayout) findViewById(R.id.customer_sms);
		callLayout = (LinearLayout) findViewById(R.id.customer_phone);
		detailLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		emptyLayout = (LinearLayout) findViewById(R.id.activity_empty);
		historyLayout = (LinearLayout) findViewById(R.id.history_layout);
		historyLayout.setOnClickListener(this);
		// The header is inflated on its own and added to the list's inner ListView, so it scrolls
		// with the rows; the sales, amount and count views are looked up inside it.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.activity_customer_goods_head, null);
		amountView = (TextView) headerView.findViewById(R.id.detail_money);
		countView = (TextView) headerView.findViewById(R.id.detail_count);
		salesView = (TextView) headerView.findViewById(R.id.detail_sales);
		lastDayView = (TextView) findViewById(R.id.detail_money);
		lastCountView = (TextView) findViewById(R.id.detail_count);
		listView = (PullToRefreshMenuListView) findViewById(R.id.goods_view);
		// BOTH enables pull-down refresh and pull-up load-more; handleResponse narrows this once
		// the last page has arrived.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new CustomerGoodsRefreshListener(this));
		goodsAdapter = new CustomerGoodsAdapter(this, customerGoods, screenWidth);
		listView.setAdapter(goodsAdapter);
		listView.getRefreshableView().addHeaderView(headerView);
		// The request is only queued here and Volley delivers its callbacks later on the main
		// thread, so the mask below is already up when a response arrives.
		loadData();
		showLoadMask(getResources().getString(R.string.loading_text));
	}

	/**
	 * 加载数据
	 */
	final void loadData() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("customerid", customerId);
			jsonObject.put("curpage", String.valueOf(pageNo));
			jsonObject.put("pagesize", String.valueOf(pageSize));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########"
				+ jsonObject.toString());
		// The body is posted as JSON to the customer product list endpoint, with success and
		// failure routed to listeners that hold this activity.
		JsonObjectRequest jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.customerProductListUrl,
				jsonObject, new CustomerGoodsResponseListener(this),
				new CustomerGoodsErrorListener(this));
		RequestQueue requestQueue = VolleyManager.getRequestQueue();
		requestQueue.add(jsonRequest);
	}

	/**
	 * 重置分页并重新加载
	 */
	static void reload(CustomerGoodsListActivity activity) {
		// Resets to page 1 and empties the shared list, telling the adapter before refetching so
		// the old rows vanish at once rather than lingering until the new page lands; BOTH is
		// restored because handleResponse may have turned load-more off.
		activity.pageNo = 1;
		activity.customerGoods.clear();
		activity.goodsAdapter.notifyDataSetChanged();
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.loadData();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.button_back:
			this.finish();
			break;
		case R.id.customer_detail:
			intent = new Intent(CustomerGoodsListActivity.this,
					CustomerDetailActivity.class);
			intent.putExtra("customerid", customerId);
			startActivity(intent);
			break;
		case R.id.customer_wechat:
			// 唤醒微信
			intent = new Intent();
			// Targets a fixed package and its launcher activity explicitly, opening that app as a
			// new task rather than at any particular screen.
			ComponentName cmp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivityForResult(intent, 0);
			break;
		case R.id.customer_phone:
			// ACTION_DIAL only opens the dialer with the number filled in and places no call;
			// before any successful response, mobile is empty and the dialer opens blank.
			Uri uri = Uri.parse("tel:" + mobile);
			intent = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(intent);
			break;
		case R.id.customer_sms:
			// show() runs before the window is customised, so the bottom layout set below replaces
			// what the AlertDialog installs when shown; gravity, width and animation are applied
			// to that same window.
			dialog = (new AlertDialog.Builder(this)).create();
			dialog.show();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams layoutParams = window
					.getAttributes();
			window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			// The bottom sheet spans the full screen width.
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(layoutParams);
			window.setWindowAnimations(R.style.SharePopupWindow);
			window.setContentView(R.layout.dialog_bottom);
			Button cancel = (Button) window
					.findViewById(R.id.dialog_cancel);
			cancel.setOnClickListener(new CustomerGoodsCancelListener(this));
			Button borderless1 = (Button) window
					.findViewById(R.id.dialog_select1);
			borderless1.setText("直接发送");
			borderless1.setOnClickListener(new CustomerGoodsSmsListener(this));
			Button borderless2 = (Button) window
					.findViewById(R.id.dialog_select2);
			borderless2.setText("短信模板");
			borderless2.setOnClickListener(new CustomerGoodsMessageListener(this));
			break;
		case R.id.history_layout:
			intent = new Intent(CustomerGoodsListActivity.this,
					GoodsHistoryActivity.class);
			intent.putExtra("customerid", customerId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 加载成功回调
	 * 
	 * @param response
	 */
	protected final void handleResponse(String response) {
		// The body is parsed with fastjson into CustomerGoodsInfo. Status 0 is success, 99 logs
		// the user out and redirects, and any other status only shows the server's msg.
		CustomerGoodsInfo info = JSON.parseObject(response,
				CustomerGoodsInfo.class);
		if (info.getStatus() == 0) {
			goodsAdapter.setNowTime(info.getSystime());
			salesView.setText(info.getAllmoney());
			amountView.setText(info.getLasttotoady());
			countView.setText(info.getCount());
			lastDayView.setText(info.getLasttotoady());
			lastCountView.setText(info.getCount());
			mobile = info.getMtel();
			// Pages accumulate, because each success appends to the list the adapter shows, and
			// only reload clears it.
			customerGoods.addAll(info.getData());
			// Once the page just loaded equals the reported page count, pull-up is switched off.
			// Example with pages 3: responses for pageNo 1 and 2 keep BOTH, the third sets
			// PULL_FROM_START, and pageNo then becomes 4.
			if (pageNo == info.getPages()) {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			if (customerGoods.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
			goodsAdapter.notifyDataSetChanged();
			// Advanced last, after the page is applied, so the next loadData asks for the
			// following page.
			pageNo++;
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, info.getMsg());
		}
	}
}
