/*
 * Screen listing take-away orders for one staff id over a date range, with summary totals and
 * pull-up paging. onCreate reads the title, staff id, dates and a clerk list from the launching
 * Intent, then sets up the list adapter, the clerk popup and a pull-to-refresh scroll view, and
 * loads the first page. requestData posts the staff id, the dash-formatted dates, the current page
 * and the page size to the take-away endpoint, tagging the request with this activity.
 * handleResponse appends each page to takeAwayList and either advances currentPage or disables
 * paging. reloadFromFirstPage cancels tagged requests and restarts at page one.
 */
package com.telsavan.boss.statistics.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.adapter.ClerkAdapter;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.statistics.adapter.TakeAwayAdapter;
import com.telsavan.boss.statistics.unit.TakeAway;
import com.telsavan.boss.statistics.unit.TakeAwayInfo;
import com.telsavan.boss.wight.NoScrollListView;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeAwayStatisticsActivity extends ScreenLockActivity implements
		OnClickListener {

	private RequestQueue requestQueue;

	Context context;
	private Button backButton;
	private Button hiddenButton;
	TextView titleText;
	private LinearLayout filterLayout;
	ImageView arrowImage;

	List<Clerk> clerks;

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id across the filter bar, the back button and the two
		// date fields.
		switch (v.getId()) {
		case R.id.filter_layout:
			if (popupWindow != null) {
				// While the popup shows, the arrow uses select3up; closing it here restores
				// select3.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					arrowImage.setBackgroundResource(R.drawable.select3);
				} else {
					popupWindow.showAsDropDown(filterLayout, 0, 0);
					arrowImage.setBackgroundResource(R.drawable.select3up);
				}
			}
			break;
		case R.id.back:
			this.finish();
			break;
		case R.id.start_date:
			DatePickerDialog dp = createDatePicker(startDateText);
			// The start picker's cap is moved from today down to the end date, so a start later
			// than the end can't be picked.
			dp.getDatePicker().setMaxDate(
					AppUtils.dateToMillis(endDateText.getTag().toString()));
			dp.show();
			break;
		case R.id.end_date:
			DatePickerDialog dp1 = createDatePicker(endDateText);
			// The end picker is bounded below by the start date and above by today.
			dp1.getDatePicker().setMinDate(
					AppUtils.dateToMillis(startDateText.getTag().toString()));
			dp1.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_take_away_statistics);
		super.onCreate(savedInstanceState);

		backButton = (Button) findViewById(R.id.back);
		backButton.setText("返回");
		hiddenButton = (Button) findViewById(R.id.hidden);
		hiddenButton.setVisibility(View.GONE);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		titleText = (TextView) findViewById(R.id.title);
		arrowImage = (ImageView) findViewById(R.id.arrow);

		titleText.setText(getIntent().getStringExtra("title"));
		staffId = getIntent().getStringExtra("staffid");
		// Both date extras must be present, since replaceAll is called on them without a null
		// check.
		startDate = getIntent().getStringExtra("start");
		endDate = getIntent().getStringExtra("end");
		requestQueue = VolleyManager.getRequestQueue();
		// The context must be set before any date click, because createDatePicker builds its
		// dialogs on it.
		context = this;
		consumeCountText = (TextView) findViewById(R.id.consume_count);
		orderNumText = (TextView) findViewById(R.id.total_num);
		moneyText = (TextView) findViewById(R.id.total_money);
		takeAwayListView = (NoScrollListView) findViewById(R.id.take_away_list);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_scroll);
		startDateText = (TextView) findViewById(R.id.start_date);
		endDateText = (TextView) findViewById(R.id.end_date);

		// An empty date field opens its picker at the date captured here, not at the time of the
		// tap.
		calendar = Calendar.getInstance();
		calendar.get(Calendar.YEAR);
		calendar.get(Calendar.MONTH);
		calendar.get(Calendar.DAY_OF_MONTH);

		// The slash text is for display and the picker split; the dash tag is what requestData
		// sends and dateToMillis reads.
		startDateText.setText(startDate);
		startDateText.setTag(startDate.replaceAll("/", "-"));
		endDateText.setText(endDate);
		endDateText.setTag(endDate.replaceAll("/", "-"));

		// The adapter keeps this list instance, so pages are appended to it and a reload clears it
		// in place.
		takeAwayList = new ArrayList<TakeAway>();
		takeAwayAdapter = new TakeAwayAdapter(this, takeAwayList);
		takeAwayListView.setAdapter(takeAwayAdapter);

		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);

		backButton.setOnClickListener(this);
		hiddenButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);

		// The sort extra holds the clerk list as a JSON array string, parsed here for the popup
		// adapter.
		clerks = JSON.parseArray(getIntent().getStringExtra("sort"),
				Clerk.class);

		popupView = getLayoutInflater().inflate(R.layout.list, null);
		clerkListView = (NoScrollView) popupView.findViewById(R.id.list);
		clerkAdapter = new ClerkAdapter(this, clerks);
		clerkListView.setAdapter(clerkAdapter);
		clerkAdapter.refresh(false);

		popupWindow = new PopupWindow(popupView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// The background drawable is set together with outside touchability, so that an outside
		// touch closes the popup and triggers its dismiss listener.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popupAnimation);

		popupWindow.setOnDismissListener(new TakeAwayDismissListener(this));
		clerkListView.setOnItemClickListener(new TakeAwayItemClickListener(this));
		// Only pulling at the bottom loads more.
		refreshView.setMode(Mode.PULL_FROM_END);
		refreshView.setOnRefreshListener(new TakeAwayRefreshListener(this));
		// The first page loads without the loading mask; only reloadFromFirstPage shows it.
		requestData();
	}

	private DatePickerDialog createDatePicker(TextView view) {
		DatePickerDialog dp;
		// An empty field seeds the picker from the captured calendar and uses the fill listener;
		// otherwise the update listener gets the tapped view.
		if (view.getText().toString().trim().length() == 0) {
			dp = new DatePickerDialog(context,
					new TakeAwayDateFillListener(this, view),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			// the shown date is formatted as year/month/day
			String[] date = view.getText().toString().trim().split("/");
			// The one-based month from the text becomes DatePickerDialog's zero-based month: a
			// month part of 7 gives index 6.
			dp = new DatePickerDialog(context,
					new TakeAwayDateUpdateListener(this, view),
					Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1,
					Integer.parseInt(date[2]));
		}
		dp.getDatePicker().setCalendarViewShown(false);
		// Every picker is capped at today by default; the start-date handler lowers that cap
		// afterwards.
		dp.getDatePicker().setMaxDate(System.currentTimeMillis());
		return dp;
	}

	final void requestData() {
		JSONObject json = new JSONObject();
		try {
			json.put("staffid", staffId);
			json.put("startDate", startDateText.getTag().toString());
			json.put("endDate", endDateText.getTag().toString());
			// Page number and size are sent as strings: on the first load, curpage "1" and
			// pagesize "10".
			json.put("curpage", currentPage + "");
			json.put("pagesize", pageSize + "");
		} catch (JSONException e) {
			// A failed put is only printed; the request still goes out.
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
				"json:" + "###########@@@@@########" + json.toString());
		requestQueue.add(new JsonObjectRequest(Request.Method.POST,
				ApiUrls.statisticsWaimaiUrl, json,
				new TakeAwayResponseListener(this), new TakeAwayErrorListener(
						this)).setTag(this));
	}

	// Drops the loaded pages, and any page still on its way, and requests the list again from
	// page one.
	final void reloadFromFirstPage() {
		requestQueue.cancelAll(this);
		// Paging is re-enabled here because an earlier last page may have set the mode to
		// DISABLED.
		currentPage = 1;
		takeAwayList.clear();
		takeAwayAdapter.notifyDataSetChanged();
		refreshView.setMode(Mode.PULL_FROM_END);
		showLoadMask(getResources().getString(R.string.loading));
		requestData();
	}

	protected final void handleResponse(String response) {
		// The reply is bound with fastjson straight into TakeAwayInfo, so no JSONException
		// handling applies here.
		TakeAwayInfo takeAwayInfo = JSON.parseObject(response,
				TakeAwayInfo.class);
		if (takeAwayInfo.getStatus() == 0) {
			// The summary's money, order count and consume count replace the totals on every page,
			// while the rows accumulate.
			TakeAway summary = takeAwayInfo.getZongtongji();
			moneyText.setText("￥"
					+ AppUtils.formatWanDouble(summary.getMoney().doubleValue()));
			orderNumText.setText(summary.getNum());
			consumeCountText.setText(summary.getConsumecounts());
			takeAwayList.addAll(takeAwayInfo.getData());
			// the last page has been loaded: no further pull-up paging
			if (currentPage == takeAwayInfo.getAllPage())
				refreshView.setMode(Mode.DISABLED);
			else
				currentPage++;
			takeAwayAdapter.notifyDataSetChanged();
		} else if (takeAwayInfo.getStatus() == 99) {
			// Status 99 logs the user out and redirects instead of showing the message.
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, takeAwayInfo.getMsg());
		}
	}

	private Calendar calendar;
	private TextView startDateText;
	private TextView endDateText;
	private View popupView;

	private NoScrollView clerkListView;

	private ClerkAdapter clerkAdapter;
	PopupWindow popupWindow;
	String staffId = "0";
	private String startDate;
	private String endDate;
	/**
	 * Totals views, filled from the summary of each successful page.
	 */
	private TextView consumeCountText;
	private TextView orderNumText;
	private TextView moneyText;
	private NoScrollListView takeAwayListView;
	private TakeAwayAdapter takeAwayAdapter;
	/**
	 * Rows from every page loaded since the last reload, in arrival order.
	 */
	List<TakeAway> takeAwayList;
	/**
	 * Next page to request; it starts at 1 and is reset to 1 by reloadFromFirstPage.
	 */
	int currentPage = 1;
	private int pageSize = 10;
	PullToRefreshScrollView refreshView;
}
