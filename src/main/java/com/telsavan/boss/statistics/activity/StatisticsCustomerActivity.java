/*
 * Screen showing customer statistics for one staff id over a date range, as a total count plus
 * three lists of MainData rows. onCreate reads the title, staff id, dates and a clerk list from
 * the launching Intent, then builds the views, the three list adapters and a clerk drop-down
 * popup. Its last step is requestData, which posts the staff id and both dash-formatted dates to
 * the customer endpoint behind a loading mask. handleResponse refills the three lists in place
 * from the reply. Date changes go through createDatePicker and its fill or update listeners.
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
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.adapter.ClerkAdapter;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.MainData;
import com.telsavan.boss.statistics.adapter.MainDataAdapter;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsCustomerActivity extends ScreenLockActivity implements
		OnClickListener {

	/**
	 * Volley queue from VolleyManager; onPause cancels the requests on it that are tagged with
	 * this activity.
	 */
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
		// The clicked view's id selects the action: toggle the clerk popup, close the screen, or
		// open a start or end date picker.
		switch (v.getId()) {
		case R.id.filter_layout:
			if (popupWindow != null) {
				// The arrow shows select3up while the popup is open and select3 after this branch
				// dismisses it.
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
			// The start picker's upper bound becomes the end date, replacing the today cap from
			// createDatePicker, so the start can't pass the end.
			dp.getDatePicker().setMaxDate(
					AppUtils.dateToMillis(endDateText.getTag().toString()));
			dp.show();
			break;
		case R.id.end_date:
			DatePickerDialog dp1 = createDatePicker(endDateText);
			// The end picker keeps today as its upper bound and gains the start date as its lower
			// bound.
			dp1.getDatePicker().setMinDate(
					AppUtils.dateToMillis(startDateText.getTag().toString()));
			dp1.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_statistics_customer);
		context = this;
		requestQueue = VolleyManager.getRequestQueue();
		super.onCreate(savedInstanceState);

		backButton = (Button) findViewById(R.id.back);
		backButton.setText("返回");
		hiddenButton = (Button) findViewById(R.id.hidden);
		hiddenButton.setVisibility(View.GONE);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		titleText = (TextView) findViewById(R.id.title);
		arrowImage = (ImageView) findViewById(R.id.arrow);
		startDateText = (TextView) findViewById(R.id.start_date);
		endDateText = (TextView) findViewById(R.id.end_date);

		titleText.setText(getIntent().getStringExtra("title"));
		staffId = getIntent().getStringExtra("staffid");
		// The start and end extras are dereferenced below without a null check, so the launching
		// Intent must supply both.
		startDate = getIntent().getStringExtra("start");
		endDate = getIntent().getStringExtra("end");

		totalNumText = (TextView) findViewById(R.id.total_num);

		// The calendar is captured once; an empty date field opens its picker at this moment's
		// date.
		calendar = Calendar.getInstance();
		calendar.get(Calendar.YEAR);
		calendar.get(Calendar.MONTH);
		calendar.get(Calendar.DAY_OF_MONTH);

		// The slash form is shown and later split by createDatePicker; the dash form in the tag is
		// what the request and dateToMillis use.
		startDateText.setText(startDate);
		startDateText.setTag(startDate.replaceAll("/", "-"));
		endDateText.setText(endDate);
		endDateText.setTag(endDate.replaceAll("/", "-"));

		// These three list instances are the ones the adapters hold, so handleResponse must refill
		// them in place instead of replacing them.
		firstList = new ArrayList<MainData>();
		secondList = new ArrayList<MainData>();
		thirdList = new ArrayList<MainData>();

		thirdListView = (NoScrollView) findViewById(R.id.third_list);
		firstListView = (NoScrollView) findViewById(R.id.first_list);
		secondListView = (NoScrollView) findViewById(R.id.second_list);

		// Only the third adapter is built with the flag set to true; the first two are built with
		// false.
		thirdAdapter = new MainDataAdapter(this, thirdList, true);
		firstAdapter = new MainDataAdapter(this, firstList, false);
		secondAdapter = new MainDataAdapter(this, secondList, false);

		firstListView.setAdapter(firstAdapter);
		secondListView.setAdapter(secondAdapter);
		thirdListView.setAdapter(thirdAdapter);

		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);

		backButton.setOnClickListener(this);
		hiddenButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);

		// The clerk list for the popup comes from the sort extra as a JSON array string.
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
		// A background drawable is set along with outside touchability, so that a touch outside
		// the popup can close it through the dismiss listener.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popupAnimation);

		popupWindow.setOnDismissListener(new StatisticsCustomerDismissListener(this));
		clerkListView.setOnItemClickListener(new StatisticsCustomerItemClickListener(this));
		// The first load runs once all views, adapters and listeners are ready, because
		// requestData reads the date tags.
		requestData();
	}

	private DatePickerDialog createDatePicker(TextView view) {
		DatePickerDialog dp;
		// Blank text seeds the picker from the captured calendar and uses the fill listener;
		// otherwise the slash-separated text is parsed and the update listener is used.
		if (view.getText().toString().trim().length() == 0) {
			dp = new DatePickerDialog(context,
					new StatisticsCustomerDateFillListener(this, view),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			// the shown date is formatted as year/month/day
			String[] date = view.getText().toString().trim().split("/");
			// Month parts are stored one-based in the text, but DatePickerDialog counts months
			// from zero, so a month part of 12 becomes index 11.
			dp = new DatePickerDialog(context,
					new StatisticsCustomerDateUpdateListener(this, view),
					Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1,
					Integer.parseInt(date[2]));
		}
		dp.getDatePicker().setCalendarViewShown(false);
		// Today is the upper bound for every picker built here, unless the start-date click
		// handler lowers it afterwards.
		dp.getDatePicker().setMaxDate(System.currentTimeMillis());
		return dp;
	}

	final void requestData() {
		JSONObject json = new JSONObject();
		try {
			// The request carries the dash-formatted tags, not the shown text.
			json.put("staffid", staffId);
			json.put("startDate", startDateText.getTag().toString());
			json.put("endDate", endDateText.getTag().toString());
		} catch (JSONException e) {
			// A failed put is only printed; the request is still queued.
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
				"json:" + "###########@@@@@########" + json.toString());
		// The mask stays up until a listener for this request reacts.
		showLoadMask(getResources().getString(R.string.loading));
		requestQueue.add(new JsonObjectRequest(Request.Method.POST,
				ApiUrls.statisticsCustomerUrl, json,
				new StatisticsCustomerResponseListener(this),
				new StatisticsCustomerErrorListener(this)));
	}

	protected final void handleResponse(String response) {
		try {
			JSONObject result = new JSONObject(response);
			// On status 0, data is a JSON array: element 0 is the summary, whose count fills
			// totalNumText, and elements 1 to 3 are the row arrays for the three lists.
			if (result.optInt("status") == 0) {
				JSONArray data = new JSONArray(result.optString("data"));
				summary = JSON.parseObject(data.get(0).toString(),
						MainData.class);
				totalNumText.setText(summary.getNum());
				// Each list is cleared before addAll, so a repeated request replaces the rows
				// instead of appending to them.
				firstList.clear();
				secondList.clear();
				thirdList.clear();
				firstList.addAll(JSON.parseArray(data.get(1).toString(),
						MainData.class));
				secondList.addAll(JSON.parseArray(data.get(2).toString(),
						MainData.class));
				thirdList.addAll(JSON.parseArray(data.get(3).toString(),
						MainData.class));
				// The adapters read the same list objects, so this notification is all they need
				// to redraw the new rows.
				firstAdapter.notifyDataSetChanged();
				secondAdapter.notifyDataSetChanged();
				thirdAdapter.notifyDataSetChanged();
			} else {
				// status 99 is not reported to the user
				if (result.optInt("status") != 99) {
					AppUtils.showToast(context, result.optString("msg"));
				}
			}
		} catch (JSONException e) {
			// Invalid JSON, or a data array with fewer than four elements read by get, shows a
			// generic data-error toast.
			AppUtils.showToast(context, "获取数据有误");
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// Volley cancellation keeps replies from arriving for requests tagged with this activity
		// once it is paused.
		requestQueue.cancelAll(this);
		super.onPause();
	}

	private Calendar calendar;
	private TextView startDateText;
	private TextView endDateText;
	private View popupView;

	private NoScrollView clerkListView;

	private ClerkAdapter clerkAdapter;
	PopupWindow popupWindow;

	private MainData summary;
	/**
	 * Placeholder staff id; onCreate overwrites it with the staffid extra.
	 */
	String staffId = "0";
	private String startDate;
	private String endDate;
	private TextView totalNumText;
	private NoScrollView firstListView;
	private MainDataAdapter firstAdapter;
	private NoScrollView secondListView;
	private MainDataAdapter secondAdapter;
	private NoScrollView thirdListView;
	private MainDataAdapter thirdAdapter;
	/**
	 * Rows backing the three adapters; only handleResponse changes them.
	 */
	private List<MainData> firstList;
	private List<MainData> secondList;
	private List<MainData> thirdList;
}
