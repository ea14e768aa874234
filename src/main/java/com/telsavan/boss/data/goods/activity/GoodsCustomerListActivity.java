/*
 * Lists customers page by page, with keyword search and a category filter popup. onCreate builds
 * the pull-to-refresh list over goodsList, a popup holding a category list over cateList, and
 * listeners that receive this activity. loadData then posts cateid, keywords and the paging
 * values. handleResponse appends each page, fills the categories once, sets the empty view,
 * decides whether load-more stays available, and advances pageNo; a search resets paging and
 * refetches with the typed keyword.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.adapter.SortAdapter;
import com.telsavan.boss.data.consume.unit.CustomerSort;
import com.telsavan.boss.data.goods.adapter.CustomerAdapter;
import com.telsavan.boss.data.goods.unit.GoodsCustomer;
import com.telsavan.boss.data.goods.unit.GoodsCustomerInfo;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户列表界面
 * 
 * @ClassName GoodsCustomerListActivity
 * @Description 客户列表界面
 */
public class GoodsCustomerListActivity extends ScreenLockActivity implements
		View.OnClickListener {

	PullToRefreshListView listView;
	List<GoodsCustomer> goodsList;
	CustomerAdapter customerAdapter;
	private Button rightButton;
	private int screenWidth;
	private Button backButton;
	TextView titleView;
	private EditText searchInput;
	private ImageButton searchButton;
	private LinearLayout filterLayout;
	private LinearLayout emptyLayout;
	private NoScrollView cateListView;
	ImageView arrowView;
	/**
	 * The next page to request, starting at 1; it is bumped only after a successful response.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Empty until a search is submitted; every loadData call sends the last submitted search, so
	 * later pages keep the same filter.
	 */
	private String keyword = "";
	String cateId = "";
	/**
	 * This is a boxed Long, so the adapter receives the value held at construction (0) and later
	 * reassignment of this field does not reach it; setToday passes new times instead.
	 */
	private Long lastSystime = 0L;
	Context context;
	PopupWindow popupWindow;
	private View popupContentView;
	List<CustomerSort> cateList;
	private SortAdapter cateAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_customer_list);
		super.onCreate(savedInstanceState);
		context = this;
		cateList = new ArrayList<CustomerSort>();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		rightButton = (Button) findViewById(R.id.button_right);
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setText("返回");
		rightButton.setVisibility(View.GONE);
		searchInput = (EditText) findViewById(R.id.keywords);
		emptyLayout = (LinearLayout) findViewById(R.id.activity_empty);
		findViewById(R.id.delete_keyword).setVisibility(View.GONE);
		searchButton = (ImageButton) findViewById(R.id.search_submit);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		arrowView = (ImageView) findViewById(R.id.customer_sort_bg);
		listView = (PullToRefreshListView) findViewById(R.id.customer_view);
		titleView = (TextView) findViewById(R.id.textview_title);
		goodsList = new ArrayList<GoodsCustomer>();
		cateList = new ArrayList<CustomerSort>();
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new GoodsCustomerListRefreshListener(this));
		customerAdapter = new CustomerAdapter(this, goodsList, screenWidth,
				lastSystime, handler);
		listView.setAdapter(customerAdapter);
		popupContentView = getLayoutInflater().inflate(
				R.layout.common_customer_sort, null);
		cateListView = (NoScrollView) popupContentView
				.findViewById(R.id.sort_list);
		cateAdapter = new SortAdapter(this, cateList);
		cateListView.setAdapter(cateAdapter);
		cateAdapter.setCheckMode(false);
		// A focusable popup as wide as its parent and as tall as its content; outside touches are
		// enabled so that tapping elsewhere can close it.
		popupWindow = new PopupWindow(popupContentView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		Bitmap bitmap = null;
		// 设置非PopupWindow区域可触
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				bitmap));
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.SortPopupWindow);
		popupWindow.setOnDismissListener(new GoodsCustomerListPopupDismissListener(this));
		cateListView.setOnItemClickListener(new GoodsCustomerSortItemClickListener(this));
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		loadData();
		showLoadMask(getResources().getString(R.string.loading_text));
	}

	/**
	 * Field initializers run before onCreate, so this handler already exists when onCreate passes
	 * it to the adapter, even though it is declared below it.
	 */
	private Handler handler = new CustomerGoodsImageHandler(this);

	/**
	 * 加载网络数据
	 * 
	 */
	protected final void loadData() {
		JSONObject jsonObject = new JSONObject();
		try {
			// cateId and keyword default to empty strings and are sent as they are; curpage and
			// pagesize go out as strings.
			jsonObject.put("cateid", String.valueOf(cateId));
			jsonObject.put("keywords", keyword);
			jsonObject.put("curpage", String.valueOf(pageNo));
			jsonObject.put("pagesize", String.valueOf(pageSize));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.customerListWaimaiUrl,
				jsonObject, new GoodsCustomerListResponseListener(this),
				new GoodsCustomerListErrorListener(this));
		RequestQueue requestQueue = VolleyManager.getRequestQueue();
		requestQueue.add(jsonRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.search_submit:
			// A search restarts from page 1 with an emptied list and load-more turned back on, so
			// results for the new keyword do not mix with earlier rows.
			keyword = searchInput.getText().toString();
			pageNo = 1;
			goodsList.clear();
			customerAdapter.notifyDataSetChanged();
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			loadData();
			break;
		case R.id.filter_layout:
			// Toggles the category popup below filterLayout and swaps the arrow between its normal
			// and hover drawables to match.
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					arrowView.setBackgroundResource(R.drawable.shaixuan);
				} else {
					popupWindow.showAsDropDown(filterLayout, 0, 0);
					arrowView.setBackgroundResource(R.drawable.shaixuan_hover);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 返回数据转化
	 * 
	 * @param content
	 */
	protected final void handleResponse(String content) {
		GoodsCustomerInfo info = JSON.parseObject(content,
				GoodsCustomerInfo.class);
		// Only status 0 updates the list; any other status just shows the server's msg.
		if (info.getStatus() == 0) {
			customerAdapter.setToday(info.getSystime());
			lastSystime = info.getSystime();
			goodsList.addAll(info.getData());
			// Categories are taken only from the first response that finds cateList empty, so
			// later pages do not duplicate them.
			if (cateList.size() == 0) {
				cateList.addAll(info.getCustomerCate());
				cateAdapter.notifyDataSetChanged();
			}
			// count is compared with the whole accumulated list below; zero hides the list and
			// shows the empty view instead.
			if (info.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Example with pageSize 10 and count 23: after two pages, 20 < 23 keeps BOTH;
				// after the third, 23 >= 23 leaves pull-down refresh only.
				if (goodsList.size() >= info.getCount()) {
					listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
				} else {
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
			// Advanced after the page is applied, so the next loadData fetches the following page.
			pageNo++;
			customerAdapter.notifyDataSetChanged();
		} else {
			AppUtils.showToast(this, info.getMsg());
		}
	}
}
