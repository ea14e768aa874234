/*
 * Shows a paged product list that can be filtered by category. Each onResume resets paging and
 * calls loadPage, which posts the current category and page to the product-list endpoint;
 * GoodsListResponseListener feeds the reply to handleResponse, which appends rows, advances page
 * and, on the first good reply, builds the category popup. The package-private fields (sorts,
 * cateId, titleText, listView, popup, filterArrow) are shared with the listener classes, which
 * read and change them and call refresh or loadPage. Pull mode is BOTH while more pages remain and
 * PULL_FROM_START once the last page has arrived.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMenuListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.goods.adapter.GoodsAdapter;
import com.telsavan.boss.data.goods.adapter.GoodsSortAdapter;
import com.telsavan.boss.data.goods.unit.Goods;
import com.telsavan.boss.data.goods.unit.GoodsInfo;
import com.telsavan.boss.data.goods.unit.GoodsSort;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListActivity extends ScreenLockActivity implements
		OnClickListener {
	private Button backButton, addButton;
	TextView titleText;
	Context context;
	/**
	 * Next page number to request, counting from 1. loadPage sends it and handleResponse
	 * increments it after each good reply.
	 */
	private int page = 1;
	private int pageSize = 10;
	private List<Goods> goods;
	/**
	 * Categories from the server, filled once on the first good reply; while the list is empty the
	 * popup has not been built. The chosen entry carries the check flag.
	 */
	List<GoodsSort> sorts;
	PullToRefreshMenuListView listView;
	private GoodsAdapter adapter;
	ImageView filterArrow;
	private int screenWidth;
	private View popupView;
	PopupWindow popup;
	private NoScrollView popupListView;
	private GoodsSortAdapter sortAdapter;
	private LinearLayout filterLayout;
	/**
	 * Category id sent as cateid in every request. It starts as "0" and is replaced when the user
	 * picks a category in the popup.
	 */
	String cateId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.data_main_list);
		super.onCreate(savedInstanceState);
		backButton = (Button) findViewById(R.id.nav_com_iv_back);
		backButton.setText("返回");
		addButton = (Button) findViewById(R.id.nav_com_iv_add);
		addButton.setText("添加");
		titleText = (TextView) findViewById(R.id.nav_com_headerTxt);
		filterLayout = (LinearLayout) findViewById(R.id.data_main_list_filter);
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		context = this;

		// The screen width in pixels is handed to GoodsAdapter when the adapter is created.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;

		filterArrow = (ImageView) findViewById(R.id.data_main_list_filter_arrow);
		listView = (PullToRefreshMenuListView) findViewById(R.id.common_refresh_listview);
		goods = new ArrayList<Goods>();
		sorts = new ArrayList<GoodsSort>();
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new GoodsListRefreshListener(this));
		adapter = new GoodsAdapter(this, goods, screenWidth);
		listView.setAdapter(adapter);
		// The mask stays up until the first reply or error. No request is sent here, because
		// onResume runs after onCreate and its refresh starts the first load.
		showLoadMask(getResources().getString(R.string.in_loading));
	}

	/**
	 * Restarts from page 1. It empties the rows and notifies the adapter before sending the
	 * request, so stale rows vanish at once, and turns pull-up back on in case the last page had
	 * disabled it. Categories are kept, so the popup is not rebuilt.
	 */
	final void refresh() {
		page = 1;
		goods.clear();
		adapter.notifyDataSetChanged();
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		loadPage();
	}

	final void loadPage() {
		JSONObject json = new JSONObject();
		try {
			json.put("customerid", "");
			json.put("cateid", cateId);
			// Paging values are sent as strings, e.g. curpage "1" and pagesize "10".
			json.put("curpage", page + "");
			json.put("pagesize", pageSize + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########"
				+ json.toString());
		JsonObjectRequest req = new JsonObjectRequest(Method.POST, ApiUrls.bossProductListUrl,
				json, new GoodsListResponseListener(this),
				new GoodsListErrorListener(this));
		VolleyManager.getRequestQueue().add(req);
	}

	/**
	 * Parses the reply with fastjson into GoodsInfo. Status 0 merges category counts, appends the
	 * page's goods and advances paging; status 99 logs the user out and redirects; any other
	 * status shows the server's message as a toast.
	 */
	protected final void handleResponse(String response) {
		GoodsInfo info = JSON.parseObject(response, GoodsInfo.class);
		if (info.getStatus() == 0) {
			// On the first good reply the server's category list is taken as it is, and the popup
			// is built around it.
			if (sorts.size() == 0) {
				sorts = info.getCatedata();
				// While the title still reads 全部, the category of that name is checked and its
				// count is appended to the title, e.g. 全部(12).
				if (titleText.getText().toString().trim().equals("全部")) {
					for (int i = 0; i < sorts.size(); i++) {
						if ("全部".equals(sorts.get(i).getCatename())) {
							titleText.setText(sorts.get(i).getCatename() + "("
									+ sorts.get(i).getCount() + ")");
							sorts.get(i).setCheck(true);
						}
					}
				}
				popupView = getLayoutInflater().inflate(
						R.layout.data_main_list_filter, null);
				popupListView = (NoScrollView) popupView
						.findViewById(R.id.data_main_list_filter_listview);
				sortAdapter = new GoodsSortAdapter(this, sorts);
				popupListView.setAdapter(sortAdapter);
				sortAdapter.refresh(false);

				popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT, true);

				popup.setTouchable(true);
				popup.setOutsideTouchable(true);
				// A non-null but empty background drawable lets the popup react to touches outside
				// it, so setOutsideTouchable can dismiss it.
				Drawable bgDrawable = new BitmapDrawable(getResources(),
						(Bitmap) null);
				popup.setBackgroundDrawable(bgDrawable);
				popupView.setFocusableInTouchMode(true);
				popup.getContentView().setFocusable(true);
				popup.setAnimationStyle(R.style.pop_down);

				// Every way of dismissing resets the filter arrow through the dismiss listener,
				// and item clicks switch the category.
				popup.setOnDismissListener(new GoodsListDismissListener(this));
				popupListView.setOnItemClickListener(new GoodsListItemClickListener(this));
			} else {
				// Later replies only copy counts across, matched by position, so categories are
				// expected in the same order each time. The new count of the checked category is
				// written into the title.
				List<GoodsSort> catedata = info.getCatedata();
				for (int i = 0; i < catedata.size(); i++) {
					sorts.get(i).setCount(catedata.get(i).getCount());
					if (sorts.get(i).isCheck()) {
						titleText.setText(sorts.get(i).getCatename() + "("
								+ sorts.get(i).getCount() + ")");
					}
				}
				sortAdapter.notifyDataSetChanged();
			}
			goods.addAll(info.getData());
			// Example with 2 pages: page 1 loads, 1 differs from 2, and page becomes 2. Pulling up
			// loads page 2, which equals pages, so pull-up is switched off and page becomes 3. A
			// refresh sets it back to 1.
			if (page == info.getPages()) {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			adapter.notifyDataSetChanged();
			page++;
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, info.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_com_iv_back:
			finish();
			break;
		case R.id.nav_com_iv_add:
			startActivity(new Intent(this, GoodsEditActivity.class));
			break;
		case R.id.data_main_list_filter:
			// popup stays null until the first good reply, so the filter does nothing before then.
			// The arrow icon follows the open and closed states.
			if (popup != null) {
				if (popup.isShowing()) {
					popup.dismiss();
					filterArrow.setBackgroundResource(R.drawable.down);
				} else {
					popup.showAsDropDown(filterLayout, 0, 0);
					filterArrow.setBackgroundResource(R.drawable.up);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reloads on every resume, including the first one after onCreate and the return from
	 * GoodsEditActivity, so changes show up.
	 */
	@Override
	protected void onResume() {
		refresh();
		super.onResume();
	}
}
