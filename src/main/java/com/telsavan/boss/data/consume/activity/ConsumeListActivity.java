/*
 * Shows one customer's consumption records as a paged list, with a total amount and a type filter.
 * onCreate builds the views, the list adapter and the filter popup. onResume resets to page 1,
 * empties the list and calls loadConsumes, which posts the customer id, the selected type, the
 * page and the page size. handleConsumeResponse appends each returned page, updates the total,
 * switches between the list and an empty placeholder, and sets which pull directions stay enabled.
 * The fields page, service and consumes carry state between loads, and the listener objects
 * created here are each given this activity.
 */
package com.telsavan.boss.data.consume.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.adapter.ConsumeAdapter;
import com.telsavan.boss.data.consume.adapter.SortAdapter;
import com.telsavan.boss.data.consume.unit.Consume;
import com.telsavan.boss.data.consume.unit.ConsumeInfo;
import com.telsavan.boss.data.consume.unit.CustomerSort;
import com.telsavan.boss.wight.NoScrollListView;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeListActivity extends ScreenLockActivity implements
		OnClickListener {
	private LinearLayout filterLayout;
	private NoScrollListView listView;
	ConsumeAdapter adapter;
	PullToRefreshScrollView refreshLayout;
	ImageView filterArrow;
	private LinearLayout emptyLayout;
	private SortAdapter sortAdapter;
	/**
	 * Rows shown by ConsumeAdapter; this same list instance is handed to the adapter, so it is
	 * cleared and appended in place rather than replaced.
	 */
	List<Consume> consumes;
	/**
	 * Filter entries for the popup; filled once by initSortPopup and shared with SortAdapter.
	 */
	List<CustomerSort> sorts;
	private TextView moneyText;
	private Button backButton, addButton;
	TextView titleText;
	Context context;
	private View popupView;
	PopupWindow popupWindow;
	private NoScrollView sortView;
	/**
	 * Next page to request, starting at 1; it is incremented only after a successful response and
	 * reset in onResume.
	 */
	int page = 1;
	private String customerId;
	private int pageSize = 10;
	/**
	 * Selected type id sent as the filter; "0" matches the all-types entry that starts checked.
	 */
	String service = "0";
	private int screenWidth;
	/**
	 * Passed to ConsumeAdapter; RefreshHandler is built around this activity.
	 */
	private Handler handler = new RefreshHandler(this);

	/**
	 * Builds the filter entries and the popup that lists them; it appends to sorts, so sorts must
	 * already exist, as onCreate arranges before calling it.
	 */
	private void initSortPopup() {
		CustomerSort sort = new CustomerSort();
		sort.setId("0");
		sort.setSort("全部");
		sort.setCheck(true);
		sorts.add(sort);

		String[] types = getResources().getStringArray(R.array.consume_type);
		for (int i = 0; i < types.length; i++) {
			CustomerSort typeSort = new CustomerSort();
			// Ids follow array position plus one, so i = 0, 1, 2 give ids 1, 2, 3 before the
			// override below.
			int typeId = i + 1;
			// 第四项的类型编号为5
			if (i == 3) {
				typeId = 5;
			}
			typeSort.setId(typeId + "");
			typeSort.setSort(types[i]);
			typeSort.setCheck(false);
			sorts.add(typeSort);
		}

		// 创建一个PopupWindow对象
		popupView = getLayoutInflater().inflate(R.layout.consume_sort, null);
		sortView = (NoScrollView) popupView.findViewById(R.id.sort_view);
		sortAdapter = new SortAdapter(this, sorts);
		sortView.setAdapter(sortAdapter);
		sortAdapter.setCheckMode(false);

		// 使其聚集
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// 设置允许在外点击消失
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background drawable lets PopupWindow handle outside touches and the back key
		// to dismiss itself on older Android versions; the drawable built with no bitmap draws
		// nothing.
		popupWindow
				.setBackgroundDrawable(new BitmapDrawable(getResources(),
						(Bitmap) null));
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setOnDismissListener(new ListPopupDismissListener(this));
		sortView.setOnItemClickListener(new ListSortItemClickListener(this));
	}

	/**
	 * Posts one page request with every value sent as a string; only the page currently held in
	 * page is requested, and the reply goes to the response and error listener objects.
	 */
	protected final void loadConsumes() {
		JSONObject param = new JSONObject();
		try {
			param.put("customerid", customerId);
			param.put("sevice", service + "");
			param.put("curpage", page + "");
			param.put("pagesize", pageSize + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiUrls.consumeListV2Url, param,
				new ConsumeListResponseListener(this),
				new ConsumeListErrorListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	/**
	 * Parses the reply into ConsumeInfo and appends its records; nothing is cleared here, so a
	 * fresh load needs consumes emptied first, as onResume does.
	 */
	protected final void handleConsumeResponse(String result) {
		ConsumeInfo user = JSON.parseObject(result, ConsumeInfo.class);
		if (user.getStatus() == 0) {
			moneyText
					.setText(AppUtils.formatWanDouble(user.getMoney().doubleValue()));
			consumes.addAll(user.getData());
			adapter.notifyDataSetChanged();
			// A total of zero shows the empty placeholder instead of the list, and only pull-down
			// stays enabled.
			if (user.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				refreshLayout
						.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Pull-up stays on only while fewer rows are loaded than the server total. With
				// count 25 and page size 10, page 1 leaves 10 < 25 and page 2 leaves 20 < 25, both
				// giving BOTH; page 3 reaches 25 >= 25, leaving only pull-down.
				if (consumes.size() >= user.getCount()) {
					refreshLayout
							.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
				} else {
					refreshLayout
							.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
				}
			}
			// Advanced only on status 0, so a rejected page is requested again with the same
			// number.
			page++;
		} else if (user.getStatus() == 99) {
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(this, user.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back_bt:
			this.finish();
			break;
		case R.id.main_add_bt:
			Intent addIntent = new Intent(this, ConsumeAddActivity.class);
			addIntent.putExtra("customerid", customerId);
			startActivity(addIntent);
			break;
		// Tapping the filter bar toggles the popup and flips the arrow icon to match its new
		// state.
		case R.id.filter_layout:
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					filterArrow.setBackgroundResource(R.drawable.arrow_down);
				} else {
					// 将popupWindow显示在筛选栏的正下方
					popupWindow.showAsDropDown(filterLayout, 0, 0);
					filterArrow.setBackgroundResource(R.drawable.arrow_up);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// sorts and consumes are created before the adapter and initSortPopup, because both take
		// these lists.
		setContentView(R.layout.consume_list);
		sorts = new ArrayList<CustomerSort>();
		customerId = (getIntent().getStringExtra("customerid"));
		consumes = new ArrayList<Consume>();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels; // 屏幕分辨率宽度
		moneyText = (TextView) findViewById(R.id.money_text);
		addButton = (Button) findViewById(R.id.main_add_bt);
		backButton = (Button) findViewById(R.id.main_back_bt);
		titleText = (TextView) findViewById(R.id.title_text);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		addButton.setText("添加");
		backButton.setText("返回");
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		filterArrow = (ImageView) findViewById(R.id.arrow_down);
		listView = (NoScrollListView) findViewById(R.id.list_view);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.refresh_layout);
		refreshLayout
				.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
		// The adapter receives the screen width measured above and the shared handler.
		adapter = new ConsumeAdapter(this, consumes, screenWidth,handler);
		listView.setAdapter(adapter);
		initSortPopup();
		super.onCreate(savedInstanceState);
		context = this;
		// The load mask covers the first load, which onResume starts.
		showLoadMask(getResources().getString(R.string.loading_msg));
	}

	@Override
	protected void onResume() {
		// Every resume, including the first one and each return from ConsumeAddActivity, reloads
		// from page 1 with an empty list.
		page = 1;
		consumes.clear();
		adapter.notifyDataSetChanged();
		// Pulling stays disabled until a successful response sets a mode from the returned count.
		refreshLayout
				.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
		loadConsumes();
		super.onResume();
	}

}
