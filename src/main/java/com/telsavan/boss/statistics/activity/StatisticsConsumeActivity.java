/*
 * Screen showing consumption statistics for one staff id over a date range, as a total plus five
 * fixed rows of money and count. onCreate reads the title, staff id, start and end dates and a
 * clerk list from the launching Intent, then wires the views and a clerk drop-down popup. It ends
 * by calling requestData, which posts the staff id and both dash-formatted dates to the consume
 * endpoint behind a loading mask. handleResponse turns the returned JSON text into the on-screen
 * figures. Date changes go through createDatePicker, whose listeners receive this activity and the
 * tapped TextView.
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
import com.telsavan.boss.wight.NoScrollView;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsConsumeActivity extends ScreenLockActivity implements
		OnClickListener {

	/**
	 * Shared Volley queue taken from VolleyManager in onCreate; onPause cancels the requests on it
	 * that are tagged with this activity.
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
		// One handler serves the back button, the filter bar and both date fields, dispatching on
		// the clicked view's id.
		switch (v.getId()) {
		case R.id.filter_layout:
			// The arrow image tracks the popup state: select3up while the clerk list is open, and
			// select3 once this branch closes it.
			if (popupWindow != null) {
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
			// This second setMaxDate replaces the today cap set in createDatePicker, so a start
			// date can only be picked up to the current end date.
			dp.getDatePicker().setMaxDate(
					AppUtils.dateToMillis(endDateText.getTag().toString()));
			dp.show();
			break;
		case R.id.end_date:
			DatePickerDialog dp1 = createDatePicker(endDateText);
			// The end picker only gets a lower bound, so its range runs from the start date up to
			// today's cap from createDatePicker.
			dp1.getDatePicker().setMinDate(
					AppUtils.dateToMillis(startDateText.getTag().toString()));
			dp1.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_statistics_consume);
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
		// The start and end extras must be present, because replaceAll is called on them below
		// without a null check.
		staffId = getIntent().getStringExtra("staffid");
		startDate = getIntent().getStringExtra("start");
		endDate = getIntent().getStringExtra("end");

		totalMoneyText = (TextView) findViewById(R.id.total_money);
		totalNumText = (TextView) findViewById(R.id.total_num);
		firstMoneyText = (TextView) findViewById(R.id.first_money);
		firstNumText = (TextView) findViewById(R.id.first_num);
		fifthMoneyText = (TextView) findViewById(R.id.fifth_money);
		fifthNumText = (TextView) findViewById(R.id.fifth_num);
		secondMoneyText = (TextView) findViewById(R.id.second_money);
		secondNumText = (TextView) findViewById(R.id.second_num);
		thirdMoneyText = (TextView) findViewById(R.id.third_money);
		thirdNumText = (TextView) findViewById(R.id.third_num);
		fourthMoneyText = (TextView) findViewById(R.id.fourth_money);
		fourthNumText = (TextView) findViewById(R.id.fourth_num);

		// The calendar is captured once, so an empty date field opens its picker on the day this
		// screen was created, not on the day it is tapped.
		calendar = Calendar.getInstance();
		calendar.get(Calendar.YEAR);
		calendar.get(Calendar.MONTH);
		calendar.get(Calendar.DAY_OF_MONTH);

		// The text keeps the slash form for display and for createDatePicker's split. The tag
		// holds the same date with dashes, which is what requestData sends and
		// AppUtils.dateToMillis reads.
		startDateText.setText(startDate);
		startDateText.setTag(startDate.replaceAll("/", "-"));
		endDateText.setText(endDate);
		endDateText.setTag(endDate.replaceAll("/", "-"));
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);

		backButton.setOnClickListener(this);
		hiddenButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);

		// The sort extra carries the clerk list as a JSON array string; fastjson parses it into
		// Clerk objects for the popup adapter.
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
		// The background drawable is set together with outside touchability, so that a touch
		// outside the popup can dismiss it and run the dismiss listener.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popupAnimation);

		popupWindow.setOnDismissListener(new StatisticsConsumeDismissListener(this));
		clerkListView.setOnItemClickListener(new StatisticsConsumeItemClickListener(this));
		// requestData runs last because it reads the date tags and the queue set up above.
		requestData();
	}

	private DatePickerDialog createDatePicker(TextView view) {
		DatePickerDialog dp;
		// An empty field starts the picker at the captured calendar date and uses the fill
		// listener. Otherwise the text is split on slashes and the update listener gets the tapped
		// view.
		if (view.getText().toString().trim().length() == 0) {
			dp = new DatePickerDialog(context,
					new StatisticsConsumeDateFillListener(this, view),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			// the shown date is formatted as year/month/day
			String[] date = view.getText().toString().trim().split("/");
			// DatePickerDialog months are zero-based, so the month part is lowered by one: a text
			// whose month part is 3 opens the picker at index 2, March.
			dp = new DatePickerDialog(context,
					new StatisticsConsumeDateUpdateListener(this, view),
					Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1,
					Integer.parseInt(date[2]));
		}
		// The picker is shown as spinners only, and today is the default upper bound for every
		// picker built here.
		dp.getDatePicker().setCalendarViewShown(false);
		dp.getDatePicker().setMaxDate(System.currentTimeMillis());
		return dp;
	}

	final void requestData() {
		JSONObject json = new JSONObject();
		try {
			// The body uses the dash-formatted tags, not the displayed slash text.
			json.put("staffid", staffId);
			json.put("startDate", startDateText.getTag().toString());
			json.put("endDate", endDateText.getTag().toString());
		} catch (JSONException e) {
			// A JSONException is only printed; the request is still sent with whatever keys were
			// already put.
			e.printStackTrace();
		}
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
				"json:" + "###########@@@@@########" + json.toString());
		// The mask is shown before queuing; the reply comes back through the response or error
		// listener built with this activity.
		showLoadMask(getResources().getString(R.string.loading));
		requestQueue.add(new JsonObjectRequest(Request.Method.POST,
				ApiUrls.statisticsConsumeV2Url, json,
				new StatisticsConsumeResponseListener(this),
				new StatisticsConsumeErrorListener(this)));
	}

	protected final void handleResponse(String response) {
		try {
			JSONObject result = new JSONObject(response);
			// On status 0, data is a JSON array: element 0 is the summary object, and element 1 is
			// an array of detail rows whose entries 0 to 4 fill the five rows in order.
			if (result.optInt("status") == 0) {
				JSONArray data = new JSONArray(result.optString("data"));
				summary = JSON.parseObject(data.get(0).toString(),
						MainData.class);
				details = JSON.parseArray(data.get(1).toString(),
						MainData.class);
				// Only the total money carries the yuan sign; every money value goes through
				// AppUtils.formatWanDouble.
				totalMoneyText.setText("￥"
						+ AppUtils.formatWanDouble(summary.getMoney()));
				totalNumText.setText(summary.getNum());

				firstMoneyText
						.setText(AppUtils.formatWanDouble(details.get(0)
								.getMoney()));
				firstNumText.setText(details.get(0).getNum());

				secondMoneyText.setText(AppUtils.formatWanDouble(details.get(1)
						.getMoney()));
				secondNumText.setText(details.get(1).getNum());

				thirdMoneyText.setText(AppUtils.formatWanDouble(details.get(2)
						.getMoney()));
				thirdNumText.setText(details.get(2).getNum());

				fourthMoneyText.setText(AppUtils.formatWanDouble(details.get(3)
						.getMoney()));
				fourthNumText.setText(details.get(3).getNum());

				fifthMoneyText.setText(AppUtils.formatWanDouble(details.get(4)
						.getMoney()));
				fifthNumText.setText(details.get(4).getNum());

			} else {
				// status 99 is not reported to the user
				if (result.optInt("status") != 99) {
					AppUtils.showToast(context, result.optString("msg"));
				}
			}
		} catch (JSONException e) {
			// Malformed JSON read through org.json, including a data array with too few elements
			// for get, ends here with a generic data-error toast.
			AppUtils.showToast(context, "获取数据有误");
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// Volley drops replies for cancelled requests, so none reach this screen after it pauses.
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

	/**
	 * Summary and detail rows from the most recent successful reply.
	 */
	private MainData summary;
	private List<MainData> details;
	/**
	 * Default staff id, replaced by the staffid extra in onCreate.
	 */
	String staffId = "0";
	private String startDate;
	private String endDate;
	/**
	 * Money and count views for the total and the five detail rows; only handleResponse fills
	 * them.
	 */
	private TextView totalMoneyText;
	private TextView totalNumText;
	private TextView firstMoneyText;
	private TextView firstNumText;
	private TextView fifthMoneyText;
	private TextView fifthNumText;
	private TextView secondMoneyText;
	private TextView secondNumText;
	private TextView thirdMoneyText;
	private TextView thirdNumText;
	private TextView fourthMoneyText;
	private TextView fourthNumText;
}
