/*
 * Home screen that shows summary statistics for a chosen staff member and date range, with entries
 * to four detail statistics screens and two side menus. Startup runs as a fixed chain. First,
 * onCreate shows the load mask and requests the staff list. Next, ClerkListResponseListener calls
 * initClerkList and then HttpMainData. Last, MainDataResponseListener passes the result to
 * updateMainData before hiding the mask. Each date view carries the same date in two forms:
 * display text with slashes, and a hyphenated tag that is sent to the server. staffId, the dates
 * and the clerk list are passed on to the detail screens through Intent extras.
 */
package com.telsavan.boss.main.activity;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.MenuActivity;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.login.activity.BindingPhoneActivity;
import com.telsavan.boss.main.adapter.ClerkAdapter;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.ClerkInfo;
import com.telsavan.boss.main.unit.MainData;
import com.telsavan.boss.main.unit.MainDataInfo;
import com.telsavan.boss.statistics.activity.HairstyleStatisticsActivity;
import com.telsavan.boss.statistics.activity.StatisticsConsumeActivity;
import com.telsavan.boss.statistics.activity.StatisticsCustomerActivity;
import com.telsavan.boss.statistics.activity.TakeAwayStatisticsActivity;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Boss助手首页
 */
public class MainActivity extends MenuActivity implements View.OnClickListener {
	
	//生成日期选择对话框
	private DatePickerDialog showDatePicker(final TextView dateView) {
		// Builds, but does not show, a picker for dateView. When the view is empty, the picker
		// starts at the calendar captured in initContent. Otherwise it parses the slash text back
		// into numbers and subtracts one from the month, because DatePicker months count from 0;
		// for example, text month 3 becomes index 2.
		DatePickerDialog datePickerDialog;
		if (dateView.getText().toString().trim().length() == 0) {
			datePickerDialog = new DatePickerDialog(context, new OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// DatePicker hands over a 0-based month, so index 2 is written as 3 in both
					// the text and the tag, without zero padding; the statistics are then fetched
					// again for the new range.
					dateView.setText(year + "/" + (monthOfYear + 1)
							+ "/" + dayOfMonth);
					dateView.setTag(year + "-" + (monthOfYear + 1)
							+ "-" + dayOfMonth);
					HttpMainData();
				}

			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			String[] date = dateView.getText().toString().trim().split("/");
			datePickerDialog = new DatePickerDialog(context, new OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					dateView.setText(year + "/" + (monthOfYear + 1)
							+ "/" + dayOfMonth);
					dateView.setTag(year + "-" + (monthOfYear + 1)
							+ "-" + dayOfMonth);
					HttpMainData();
				}

			}, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
		}
		//设置选择日期最大为当前的日期
		datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		// For the start picker, onClick replaces the max date of now set above with the end date;
		// the end picker keeps this max and also gets a min date.
		return datePickerDialog;
	}
	
	//初始化员工列表及员工筛选弹出窗口
	void initClerkList(String line) {
		// Called with the raw staff-list JSON. The 全部 entry with staffid 0 is added first and
		// checked, matching the default staffId, so the list holds at least that entry even when
		// the request status is not 0.
		Clerk clerk;
		//添加"全部"选项
		clerk = new Clerk();
		//员工列表第一项id为0(表示全部员工)
		clerk.setStaffid("0");
		//员工列表第一项名称为"全部"
		clerk.setName("全部");
		clerk.setCheck(true);
		clerks.add(clerk);
		//解析员工列表信息
		ClerkInfo clerkInfo = JSON.parseObject(line, ClerkInfo.class);
		// Status 0 appends the server's clerks after 全部, status 99 logs out and redirects, and any
		// other status toasts the server message; the popup below is built in every case.
		if (clerkInfo.getStatus() == 0) {
			clerks.addAll(clerkInfo.getData());
		} else if (clerkInfo.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			//Toast提示
			AppUtils.showToast(context, clerkInfo.getMsg());
		}
		popupContentView = getLayoutInflater().inflate(R.layout.partner_filter_popup_window, null);
		//员工选择列表
		clerkListView = (NoScrollView) popupContentView.findViewById(R.id.lv_partner_list);
		//员工选择列表适配器
		clerkAdapter = new ClerkAdapter(this, clerks);
		clerkListView.setAdapter(clerkAdapter);
		// The adapter holds this same clerks list object, so later changes to clerks appear after
		// another refresh.
		clerkAdapter.refresh(false);
		//弹出窗口
		popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable, even one wrapping a null bitmap, together with outside
		// touchability lets a touch outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.Animation);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		//设置员工选择列表监听器
		clerkListView.setOnItemClickListener(new ClerkItemClickListener(this));
	}
	
	//请求上部统计数据
	void HttpMainData() {
		//生成上部统计请求的JSON对象
		JSONObject jsonObject = new JSONObject();
		// Sends the current staffId and the two hyphenated date tags to the statistics index URL.
		// If a JSONException occurs, it is only printed and the request still goes out with the
		// keys put so far. This method must run after initContent has set both tags.
		try {
			//员工id
			jsonObject.put("staffid", staffId);
			//开始日期
			jsonObject.put("startDate", startDateView.getTag().toString());
			//结束日期
			jsonObject.put("endDate", endDateView.getTag().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//在日志控制台显示JSON数据
		LogUtils.logError(ApiUrls.statisticsIndexUrl, "json:###########@@@@@########"+jsonObject.toString());
		requestQueue.add(new JsonObjectRequest(Request.Method.POST, ApiUrls.statisticsIndexUrl, 
				jsonObject, new MainDataResponseListener(this), new MainDataErrorListener(this)));
	}
	
	//初始化界面
	@Override
	public void initContent() {
		// Reads the isBind extra, finds the views, sets both dates to today and registers this
		// activity as the click listener for every clickable view, including the bind dialog's
		// buttons when that dialog is shown.
		bindPromptNeeded = this.getIntent().getBooleanExtra("isBind", false);
		menuButton = (Button) this.findViewById(R.id.menu_backbtn);
		secondaryMenuButton = (Button) this.findViewById(R.id.menu_exit);
		//员工筛选栏
		filterLayout = (LinearLayout) this.findViewById(R.id.store_filter);
		titleView = (TextView) this.findViewById(R.id.shop_name);
		filterArrowView = (ImageView) this.findViewById(R.id.filter_indicator);
		startDateView = (TextView) this.findViewById(R.id.beg_nq);
		endDateView = (TextView) this.findViewById(R.id.end_nq);
		moneyView = (TextView) this.findViewById(R.id.sender);
		consumeCountView = (TextView) this.findViewById(R.id.Consume_count);
		customerCountView = (TextView) this.findViewById(R.id.store_maxs);
		hairstyleCountView = (TextView) this.findViewById(R.id.hair_maxs);
		consumeLayout = (LinearLayout) this.findViewById(R.id.store_consume);
		hairstyleLayout = (LinearLayout) this.findViewById(R.id.hair_style);
		customerLayout = (LinearLayout) this.findViewById(R.id.store_max);
		takeAwayLayout = (LinearLayout) this.findViewById(R.id.take_away);
		clerks = new ArrayList<Clerk>();
		// The calendar is captured once here, so a picker opened on an empty date view starts from
		// this moment's date rather than the time it is opened.
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar months count from 0, so one is added to get the month that is shown and sent.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		//设置界面默认日期
		startDateView.setText(year + "/" + month + "/" + day);
		startDateView.setTag(year + "-" + month + "-" + day);
		endDateView.setText(year + "/" + month + "/" + day);
		endDateView.setTag(year + "-" + month + "-" + day);
		//设置控件监听事件
		this.startDateView.setOnClickListener(this);
		this.endDateView.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		secondaryMenuButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		//消费统计监听事件
		consumeLayout.setOnClickListener(this);
		//发型统计监听事件
		hairstyleLayout.setOnClickListener(this);
		//客流统计监听事件
		customerLayout.setOnClickListener(this);
		//外送统计监听事件
		takeAwayLayout.setOnClickListener(this);
		//初始化提示绑定手机dialog
		bindDialog = new LayoutDialog(this, R.style.CustomDialog, R.layout.dialog_bind);
		//判断是否需要提示绑定手机
		if (bindPromptNeeded && !AppUtils.getPrefBoolean(context, "login", "isBind")) {
			bindDialog.show();
			remindCheckBox = (CheckBox) bindDialog.findViewById(R.id.auto_login);
			cancelBindView = (TextView) bindDialog.findViewById(R.id.cancel_login);
			confirmBindView = (TextView) bindDialog.findViewById(R.id.dialog_sign);
			cancelBindView.setOnClickListener(this);
			confirmBindView.setOnClickListener(this);
		}
	}
	
	//上部统计
	protected final void updateMainData(String line) {
		 // Parses the statistics JSON. On status 0 the list is read by position: index 0 holds the
		 // money total, and indexes 1, 2 and 3 hold the consume, customer and hairstyle counts, so
		 // the list must have at least four entries. Status 99 logs out, and any other status
		 // toasts the message.
		 MainDataInfo mData = JSON.parseObject(line, MainDataInfo.class);
		 if (mData.getStatus() == 0) {
			 List<MainData> mainList = mData.getData();
			 this.moneyView.setText("￥" + 
					 AppUtils.formatWanString(mainList.get(0).getMoney()) );
			 this.consumeCountView.setText(mainList.get(1).getNum());
			 this.customerCountView.setText(mainList.get(2).getNum());
			 this.hairstyleCountView.setText(mainList.get(3).getNum());
		 } else if (mData.getStatus() == 99) {
			 //跳转到登录页面
			 AppUtils.logoutAndRedirect(context);
		 } else {
			 //Toast提示
			 AppUtils.showToast(context, mData.getMsg());
		 }
	}
	
	//控件监听事件
	@Override
	public void onClick(View view) {
		// Single handler for every view this activity registers; after the switch, each click is
		// also passed on to MenuActivity.onClick.
		switch (view.getId()) {
		//开始日期变化
		case R.id.beg_nq:
			DatePickerDialog startDatePicker = showDatePicker(startDateView);
			// Capping the start picker at the chosen end date, and bounding the end picker below
			// by the start date, keeps the start on or before the end.
			startDatePicker.getDatePicker().setMaxDate(AppUtils.dateToMillis(endDateView.getTag().toString()));
			startDatePicker.show();
			break;
			//结束日期变化
		case R.id.end_nq:
			DatePickerDialog endDatePicker = showDatePicker(endDateView);
			endDatePicker.getDatePicker().setMinDate(AppUtils.dateToMillis(startDateView.getTag().toString()));
			endDatePicker.show();
			break;
			//消费统计
		case R.id.store_consume:
			// Each detail screen receives the staff id, the title, the slash display dates (not
			// the tags) and the whole clerk list as a JSON string under sort.
			Intent consumeIntent = new Intent(context, StatisticsConsumeActivity.class);
			//员工id
			consumeIntent.putExtra("staffid", staffId);
			//标题
			consumeIntent.putExtra("title", titleView.getText().toString());
			//开始日期
			consumeIntent.putExtra("start", startDateView.getText().toString());
			//结束日期
			consumeIntent.putExtra("end", endDateView.getText().toString());
			//员工信息
			consumeIntent.putExtra("sort", JSON.toJSONString(clerks));
			startActivity(consumeIntent);
			break;
			//发型统计
		case R.id.hair_style:
			Intent hairstyleIntent = new Intent(context, HairstyleStatisticsActivity.class);
			//员工id
			hairstyleIntent.putExtra("staffid", staffId);
			//标题
			hairstyleIntent.putExtra("title", titleView.getText().toString());
			//开始日期
			hairstyleIntent.putExtra("start", startDateView.getText().toString());
			//结束日期
			hairstyleIntent.putExtra("end", endDateView.getText().toString());
			//员工信息
			hairstyleIntent.putExtra("sort", JSON.toJSONString(clerks));
			startActivity(hairstyleIntent);
			break;
			//客流统计
		case R.id.store_max:
			Intent customerIntent = new Intent(context, StatisticsCustomerActivity.class);
			//员工id
			customerIntent.putExtra("staffid", staffId);
			//标题
			customerIntent.putExtra("title", titleView.getText().toString());
			//开始日期
			customerIntent.putExtra("start", startDateView.getText().toString());
			//结束日期
			customerIntent.putExtra("end", endDateView.getText().toString());
			//员工信息
			customerIntent.putExtra("sort", JSON.toJSONString(clerks));
			startActivity(customerIntent);
			break;
			//外送统计
		case R.id.take_away:
			Intent takeAwayIntent = new Intent(context, TakeAwayStatisticsActivity.class);
			//员工id
			takeAwayIntent.putExtra("staffid", staffId);
			//标题
			takeAwayIntent.putExtra("title", titleView.getText().toString());
			//开始日期
			takeAwayIntent.putExtra("start", startDateView.getText().toString());
			//结束日期
			takeAwayIntent.putExtra("end", endDateView.getText().toString());
			//员工信息
			takeAwayIntent.putExtra("sort", JSON.toJSONString(clerks));
			startActivity(takeAwayIntent);
			break;
		case R.id.menu_backbtn:
			// toggle opens the primary menu when it is closed and closes it when it is open.
			menu.toggle();
			break;
		case R.id.menu_exit:
			// The right button returns to the content when any menu is open and otherwise opens
			// the secondary menu.
			if (menu.isMenuShowing()) {
				menu.showContent(true);
			} else {
				menu.showSecondaryMenu();
			}
			break;
		case R.id.store_filter:
			// popupWindow stays null until the staff-list response has built it, so clicks on the
			// filter bar before then do nothing.
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					filterArrowView.setBackgroundResource(R.drawable.arrow_up);
				} else {
					popupWindow.showAsDropDown(filterLayout, 0, 0);
					filterArrowView.setBackgroundResource(
							R.drawable.arrow_up_blue);
				}
			}
			break;
		//绑定手机页面"关闭"按钮监听事件
		case R.id.cancel_login:
			// Checking the box stores login/isBind as true, so initContent does not show the
			// prompt again; closing the dialog and choosing to bind both handle the box this way.
			if (remindCheckBox.isChecked()) {
				AppUtils.putPrefBoolean(context, "login", "isBind", true);
			}
			if (bindDialog != null && bindDialog.isShowing()) {
				bindDialog.dismiss();
			}
			break;
			//绑定手机按钮监听事件
		case R.id.dialog_sign:
			if (remindCheckBox.isChecked()) {
				AppUtils.putPrefBoolean(context, "login", "isBind", true);
			}
			if (bindDialog != null && bindDialog.isShowing()) {
				bindDialog.dismiss();
			}
			//跳转到绑定手机页面
			startActivity(new Intent(context, BindingPhoneActivity.class));
			break;
		default:
			break;
		}
		super.onClick(view);
	}

	//两次返回退出程序
	private long lastBackPressTime = 0;
	private long doubleBackInterval = 2000;
	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit the app. A press 1500 ms after the last one exits; a
		// press 2500 ms after it just records the new time and shows the hint again.
		long now = System.currentTimeMillis();
		//判断两次返回键按下时差
		if (now - lastBackPressTime < doubleBackInterval) {
			//退出程序
			BaseActivityManager.exit(this);
		} else {
			lastBackPressTime = now;
			AppUtils.showToast(this, "再按一次退出");
		}
	}

	//创建时执行
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//生成主页面
		setContentView(R.layout.activity_statistics_main);
		// The content view, context and request queue are set before super.onCreate, so
		// MenuActivity code that runs from it can already use them.
		this.context = this;
		requestQueue = VolleyManager.getRequestQueue();
		// The staff-list request is posted with an empty JSON body; its response starts the chain
		// that fills the screen, and the load mask shown here is hidden once the statistics arrive
		// or fail.
		super.onCreate(savedInstanceState);
		//显示加载提示
		showLoadMask(getResources().getString(R.string.loading));
		//生成"获取所有员工列表"JSON对象
		JSONObject jsonObject = new JSONObject();
		//提交获取所有员工列表
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, ApiUrls.statisticsStaffsUrl, 
        		jsonObject, new ClerkListResponseListener(this), new MainErrorListener(this)));
	}

	//页面暂停时执行
	@Override
	protected void onPause() {
		// Cancels any queued requests whose tag is this activity before the screen pauses.
		requestQueue.cancelAll(this);
		super.onPause();
	}

	//页面恢复时执行
	@Override
	protected void onResume() {
		// Enables both the left and right sliding menus each time the screen resumes.
		setMenuMode(SlidingMenu.LEFT_RIGHT);
		setTouchMode(1);
		super.onResume();
	}

	private Button menuButton;
	private Button secondaryMenuButton;
	private LinearLayout filterLayout;
	ImageView filterArrowView;
	TextView startDateView;
	TextView endDateView;
	private TextView moneyView;
	private TextView consumeCountView;
	private TextView customerCountView;
	private TextView hairstyleCountView;
	private LinearLayout consumeLayout;
	private LinearLayout hairstyleLayout;
	private LinearLayout customerLayout;
	private LinearLayout takeAwayLayout;
	
	/**
	 * Snapshot taken once in initContent; it is the start date of a picker opened on an empty date
	 * view.
	 */
	private Calendar calendar;
	
	/**
	 * This activity itself, set in onCreate; the listener classes use it for toasts and resources.
	 */
	Context context;
	/** 请求队列 */
	RequestQueue requestQueue;
	
	TextView titleView;
	//弹出窗口
	PopupWindow popupWindow;
	//弹出窗口内容
	View popupContentView;
	//提示绑定手机dialog
	private LayoutDialog bindDialog;
	//是否需要提示绑定手机
	private boolean bindPromptNeeded;
	//确认绑定手机按钮
	private TextView confirmBindView;
	//取消绑定手机按钮
	private TextView cancelBindView;
	//提示绑定手机checkbox
	private CheckBox remindCheckBox;
	
	//员工列表信息
	List<Clerk> clerks;
	//员工列表
	NoScrollView clerkListView;
	//员工列表适配器
	ClerkAdapter clerkAdapter;
	//员工id，默认为0（表示全部员工）
	String staffId = "0";
}
