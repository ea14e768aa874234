/*
 * Shows a customer's product history one page at a time, with a category filter popup. loadHistory
 * posts customerid, cateid, curpage and pagesize. onHistoryLoaded appends the returned page to
 * goodsList, updates the total money text and advances page. While categories is still empty, a
 * successful response also builds the filter popup, which the title icon then toggles. The
 * pull-to-refresh mode allows both directions until the loaded items reach the reported total,
 * then allows pull-down only.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.goods.adapter.GoodsHistoryAdapter;
import com.telsavan.boss.data.goods.adapter.GoodsSortAdapter;
import com.telsavan.boss.data.goods.unit.CustomerGoods;
import com.telsavan.boss.data.goods.unit.GoodsHistory;
import com.telsavan.boss.data.goods.unit.GoodsSort;
import com.telsavan.boss.wight.NoScrollListView;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsHistoryActivity extends ScreenLockActivity implements OnClickListener {
	
	Context context;
	
	private Button hiddenButton, backButton;
	
	TextView titleText;
	
	private TextView moneyText;
	
	ImageView filterIcon;
	
	private LinearLayout filterLayout;
	
	PopupWindow categoryPopup;
	
	/**
	 * Starts empty and is then replaced by the server's category list; its emptiness decides
	 * whether the popup still has to be built.
	 */
	List<GoodsSort> categories;
	
	/**
	 * Collects the items from every loaded page; shared with historyAdapter.
	 */
	List<CustomerGoods> goodsList;
	
	GoodsHistoryAdapter historyAdapter;
	
	private GoodsSortAdapter categoryAdapter;
	
	PullToRefreshScrollView refreshLayout;
	
	private LinearLayout emptyLayout;
	
	private NoScrollListView historyList;
	
	private NoScrollView popupList;
	
	private View popupView;
	
	private String customerId;
	
	/**
	 * Category filter sent as cateid, starting at "0".
	 */
	String categoryId = "0";
	
	/**
	 * Next page to request. It starts at 1 and advances only after a successful response, so a
	 * failed load asks for the same page again.
	 */
	int page = 1;
	
	private int pageSize = 10;
	
	/**
	 * Sends the current filter and page with the numbers as strings; for example, page 2 with
	 * pageSize 10 gives curpage "2" and pagesize "10". It does not show a load mask itself.
	 */
	protected final void loadHistory() {
		JSONObject json = new JSONObject();
		try {
			json.put("customerid", customerId);
			json.put("cateid", categoryId+"");
			json.put("curpage", page+"");
			json.put("pagesize", pageSize+"");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		VolleyManager.getRequestQueue().add(
				new JsonObjectRequest(Request.Method.POST, ApiUrls.customerProductHistoryUrl, json, new HistoryResponseListener(this),
						new HistoryErrorListener(this)));
	}
	
	/**
	 * On status 0 the page is appended, not swapped in, so starting over requires clearing
	 * goodsList and resetting page to 1 first. Other statuses only show the server message and
	 * leave page unchanged.
	 */
	protected final void onHistoryLoaded(String data) {
		GoodsHistory history = JSON.parseObject(data, GoodsHistory.class);
		if (history.getStatus() == 0) {
			moneyText.setText(history.getHistorymoney());
			goodsList.addAll(history.getData());
			// The category popup is built once, from the first page's categories
			if (categories.size()==0) {
				// The adapter below wraps the list from the response, not the initial empty one.
				categories = history.getCategory();
				
				popupView = getLayoutInflater().inflate(R.layout.custom_goods_popwindow, null);
				popupList = (NoScrollView) popupView.findViewById(R.id.main_listview);

				categoryAdapter = new GoodsSortAdapter(this, categories);
				popupList.setAdapter(categoryAdapter);
				categoryAdapter.refresh(false);
				categoryPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, 
						LayoutParams.WRAP_CONTENT, true);
		        categoryPopup.setTouchable(true);  
		        categoryPopup.setOutsideTouchable(true);
		        // A background drawable, even one with no bitmap, is what lets a touch outside
		        // dismiss the popup.
		        categoryPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		        categoryPopup.getContentView().setFocusableInTouchMode(true);
	        	categoryPopup.getContentView().setFocusable(true);
		        categoryPopup.setAnimationStyle(R.style.PopupAnimation);
		        categoryPopup.setOnDismissListener(new PopupDismissListener(this));
		        popupList.setOnItemClickListener(new HistoryItemClickListener(this));
			}
			historyAdapter.notifyDataSetChanged();
			// A total count of 0 shows the empty layout in place of the list.
			if (history.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				historyList.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				historyList.setVisibility(View.VISIBLE);
				// Once the loaded items reach the total, pull-up stops. For example, a count of 25
				// after pages of 10, 10 and 5 gives 25 >= 25, leaving pull-down only.
				if (goodsList.size() >= history.getCount()) {
					refreshLayout.setMode(Mode.PULL_DOWN_TO_REFRESH);
				} else {
					refreshLayout.setMode(Mode.BOTH);
				}
			}
			// page advances even when the reported count is 0.
			page++;
		} else {
			AppUtils.showToast(context, history.getMsg());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_history);
		super.onCreate(savedInstanceState);
		context = this;
		categories = new ArrayList<GoodsSort>();
		// Customer id from the "customerid" extra, sent on every load.
		customerId = getIntent().getStringExtra("customerid");
		moneyText = (TextView) findViewById(R.id.money_text);
		hiddenButton = (Button) findViewById(R.id.common_title_right_btn);
		backButton = (Button) findViewById(R.id.common_title_left_btn);
		backButton.setText("返回");
		titleText = (TextView) findViewById(R.id.common_title_text);
		filterLayout = (LinearLayout) findViewById(R.id.common_title_icon);
		hiddenButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		filterIcon = (ImageView) findViewById(R.id.common_title_icon_img);
		historyList = (NoScrollListView) findViewById(R.id.lvhistory);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.refresh_layout);
		// Both directions stay enabled until the first response sets the mode.
		refreshLayout.setMode(Mode.BOTH);
		refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
		goodsList = new ArrayList<CustomerGoods>();
		historyAdapter = new GoodsHistoryAdapter(this, goodsList);
		historyList.setAdapter(historyAdapter);
		
		showLoadMask(getResources().getString(R.string.load_mask_text));
		loadHistory();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.common_title_left_btn:
			finish();
			break;
		// Does nothing until the popup has been built. After that it toggles the popup and swaps
		// the title icon to match.
		case R.id.common_title_icon:
			if (categoryPopup != null) {
				if (categoryPopup.isShowing()) {
					categoryPopup.dismiss();
					filterIcon.setBackgroundResource(R.drawable.icon_redeem);
				} else {
					categoryPopup.showAsDropDown(filterLayout, 0, 0);
					filterIcon.setBackgroundResource(R.drawable.icon_squellchy);
				}
			}
			break;
		}
		
	}

}
