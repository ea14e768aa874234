/*
 * Shows one clerk's profile and sales statistics and offers dial, message and chat actions. The
 * clerk arrives as JSON in the "clerk" intent extra; its staffid drives a POST to the staff-info
 * endpoint, and handleResult replaces the clerk with the server's copy and fills the views. The
 * edit button passes the current clerk on to ClerkEditorActivity in the same JSON form, and
 * onResume reloads so edits show up on return.
 */
package com.telsavan.boss.clerk.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.clerk.unit.ClerkDataInfo;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.MainData;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClerkDetailActivity extends ScreenLockActivity implements
		View.OnClickListener {
	private Button backButton;
	private Button editButton;
	private TextView titleView;
	Context context;
	/**
	 * Starts as the clerk parsed from the intent and is replaced by the server copy on each
	 * successful load; loadDetail and the edit button both read it.
	 */
	private Clerk clerk;
	private TextView mtelView;
	private TextView nameView;
	private ImageView photoView;
	private RelativeLayout photoContainer;
	private TextView totalMoneyView;
	private TextView totalCountView;
	private TextView firstMoneyView;
	private TextView firstCountView;
	private TextView secondMoneyView;
	private TextView secondCountView;
	private TextView thirdMoneyView;
	private TextView thirdCountView;
	private TextView fourthMoneyView;
	private TextView fourthCountView;
	private TextView fifthMoneyView;
	private TextView fifthCountView;
	private LinearLayout wechatLayout;
	private LinearLayout messageLayout;
	private LinearLayout phoneLayout;
	AlertDialog actionDialog;
	/**
	 * Empty until the first successful load, so dialing before then opens the dialer with no
	 * number.
	 */
	String phone = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class's onCreate sees the content
		// view.
		setContentView(R.layout.clerk_detail);
		super.onCreate(savedInstanceState);
		showLoadMask(getResources().getString(R.string.load_data));
		context = this;
		String clerkJSON = getIntent().getStringExtra("clerk");
		clerk = JSON.parseObject(clerkJSON, Clerk.class);
		backButton = (Button) findViewById(R.id.base_title_bar_back);
		editButton = (Button) findViewById(R.id.base_title_bar_right);
		titleView = (TextView) findViewById(R.id.base_title_bar_title);
		// The title comes from the passed-in clerk so it shows before the network reply arrives.
		titleView.setText(clerk.getName());
		backButton.setText("返回");
		editButton.setText("编辑");
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		mtelView = (TextView) findViewById(R.id.clerk_mtel);
		nameView = (TextView) findViewById(R.id.clerk_name);
		photoView = (ImageView) findViewById(R.id.clerk_photo);
		photoContainer = (RelativeLayout) findViewById(R.id.clerk_photo_container);
		totalMoneyView = (TextView) findViewById(R.id.statistic_total_money);
		totalCountView = (TextView) findViewById(R.id.statistic_total_counts);
		firstMoneyView = (TextView) findViewById(R.id.statistic_first_money);
		firstCountView = (TextView) findViewById(R.id.statistic_first_counts);
		secondMoneyView = (TextView) findViewById(R.id.statistic_second_money);
		secondCountView = (TextView) findViewById(R.id.statistic_second_counts);
		thirdMoneyView = (TextView) findViewById(R.id.statistic_third_money);
		thirdCountView = (TextView) findViewById(R.id.statistic_third_counts);
		fourthMoneyView = (TextView) findViewById(R.id.statistic_fourth_money);
		fourthCountView = (TextView) findViewById(R.id.statistic_fourth_counts);
		fifthMoneyView = (TextView) findViewById(R.id.statistic_fifth_money);
		fifthCountView = (TextView) findViewById(R.id.statistic_fifth_counts);
		wechatLayout = (LinearLayout) findViewById(R.id.clerk_action_wechat);
		messageLayout = (LinearLayout) findViewById(R.id.clerk_action_message);
		phoneLayout = (LinearLayout) findViewById(R.id.clerk_action_phone);
		wechatLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The photo container is sized to the screen width in both directions, making a square; on
		// a 1080-pixel-wide screen it becomes 1080 by 1080.
		int screenWidth = dm.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) photoContainer
				.getLayoutParams();
		lp.height = screenWidth;
		lp.width = screenWidth;
		photoContainer.setLayoutParams(lp);
		loadDetail();
	}

	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so a fresh start sends two detail requests;
		// later calls refresh the data after returning from the editor or any other screen.
		loadDetail();
		super.onResume();
	}

	/**
	 * Posts the current clerk's staffid; a JSONException is only printed and the request still
	 * goes out.
	 */
	private void loadDetail() {
		JSONObject params = new JSONObject();
		try {
			params.put("staffid", clerk.getStaffid());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		VolleyManager.getRequestQueue().add(
				new JsonObjectRequest(JsonObjectRequest.Method.POST, ApiUrls.staffInfoV2Url,
						params, new ClerkDetailListener(this),
						new ClerkDetailErrorListener(this)));
	}

	protected final void handleResult(String jsonString) {
		ClerkDataInfo result = JSON.parseObject(jsonString, ClerkDataInfo.class);
		if (result.getStatus() == 0) {
			clerk = result.getData();
			phone = clerk.getMtel();
			nameView.setText(clerk.getName());
			mtelView.setText(clerk.getMtel());
			titleView.setText(clerk.getName());
			if (clerk.getPhoto().contains("://")) {
				VolleyManager.loadImage(clerk.getPhoto(), photoView);
			} else {
				VolleyManager.loadImage("http://" + clerk.getPhoto(),
						photoView);
			}
			List<MainData> statistics = clerk.getStatistics();
			Integer total = 0;
			String totalMoney = "0.00";
			// Counts are summed as integers and money as BigDecimal strings to avoid
			// floating-point rounding: entries of "12.50" with num 2 and "3.25" with num 3 give
			// "15.75" and 5. A non-numeric num throws NumberFormatException.
			for (int i = 0; i < statistics.size(); i++) {
				String thisMoney = statistics.get(i).getMoney();
				total = total + Integer.valueOf(statistics.get(i).getNum());
				totalMoney = new BigDecimal(totalMoney).add(
						new BigDecimal(thisMoney.toString())).toString();
			}
			totalMoneyView.setText(AppUtils.formatWanString(totalMoney));
			totalCountView.setText(total.toString());
			// The five per-slot rows read indices 0 to 4, so the server must return at least five
			// statistics entries; fewer throws IndexOutOfBoundsException. The totals above include
			// every entry, even any past the fifth.
			firstMoneyView.setText(AppUtils.formatWanString(statistics.get(0)
					.getMoney()));
			firstCountView.setText(statistics.get(0).getNum());
			secondMoneyView.setText(AppUtils.formatWanString(statistics.get(1)
					.getMoney()));
			secondCountView.setText(statistics.get(1).getNum());
			thirdMoneyView.setText(AppUtils.formatWanString(statistics.get(2)
					.getMoney()));
			thirdCountView.setText(statistics.get(2).getNum());
			fourthMoneyView.setText(AppUtils.formatWanString(statistics.get(3)
					.getMoney()));
			fourthCountView.setText(statistics.get(3).getNum());
			fifthMoneyView.setText(AppUtils.formatWanString(statistics.get(4)
					.getMoney()));
			fifthCountView.setText(statistics.get(4).getNum());
		} else if (result.getStatus() == 99) {
			// Status 99 logs the user out and redirects; any other non-zero status shows the
			// server's msg.
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, result.getMsg());
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.base_title_bar_back:
			finish();
			break;
		case R.id.base_title_bar_right:
			Intent intent = new Intent(context, ClerkEditorActivity.class);
			intent.putExtra("clerk", JSON.toJSONString(clerk));
			startActivity(intent);
			break;
		case R.id.clerk_action_phone:
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
			Uri uri = Uri.parse("tel:" + phone);
			Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(intentPhone);
			break;
		case R.id.clerk_action_message:
			// The dialog is shown before its window is set up, because AlertDialog installs its
			// own content on show; setting the content view afterwards replaces it with the
			// message-action layout. Bottom gravity plus MATCH_PARENT width makes it a full-width
			// sheet at the bottom of the screen.
			actionDialog = new AlertDialog.Builder(this).create();
			actionDialog.show();
			Window window = actionDialog.getWindow();
			WindowManager.LayoutParams wparams = window.getAttributes();
			window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			wparams.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(wparams);
			window.setWindowAnimations(R.style.menu_dialog_animstyle);
			window.setContentView(R.layout.dialog_message_action);

			// Buttons are looked up through the window since they belong to the content view set
			// just above.
			Button closeAction = (Button) window
					.findViewById(R.id.action_layout_close);
			closeAction.setOnClickListener(new ClerkDetailCancelClickListener(this));

			Button leftAction = (Button) window
					.findViewById(R.id.action_layout_first);
			leftAction.setText("直接发送");
			leftAction.setOnClickListener(new ClerkDetailSmsClickListener(this));

			Button rightAction = (Button) window
					.findViewById(R.id.action_layout_second);
			rightAction.setText("短信模板");
			rightAction.setOnClickListener(new ClerkDetailMessageClickListener(this));
			break;
		case R.id.clerk_action_wechat:
			Intent intentChat = new Intent();
			// Starts the launcher activity of the named package in a new task; if that package is
			// not installed, startActivity throws ActivityNotFoundException.
			ComponentName cmp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			intentChat.setAction(Intent.ACTION_MAIN);
			intentChat.addCategory(Intent.CATEGORY_LAUNCHER);
			intentChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentChat.setComponent(cmp);
			startActivityForResult(intentChat, 0);
			break;
		default:
			break;
		}
	}
}
