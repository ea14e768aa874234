/*
 * Shows the staff list for one data-lock module and fills it from the server. onCreate reads the
 * datalock and flag extras, sets the title from flag, and binds a LockClerkAdapter to the clerks
 * list it shares with this activity. It then posts an empty JSON body to dataLockStaffsUrl.
 * onLoadResult parses a reply into LockClerkInfo and appends its data to that shared list before
 * notifying the adapter.
 */
package com.telsavan.boss.lock.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.lock.adapter.LockClerkAdapter;
import com.telsavan.boss.lock.unit.LockClerk;
import com.telsavan.boss.lock.unit.LockClerkInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClerkLockListActivty extends ScreenLockActivity implements
		View.OnClickListener {
	private LockClerkAdapter adapter;
	Context context;
	private List<LockClerk> clerks;
	/**
	 * Read from the flag extra with default 2; 2, 3 and 4 each pick a title and which per-clerk
	 * flag the adapter shows and toggles.
	 */
	private int flag = 0;// 模块的功能类型，默认2,顾客，3：消费,4:商品
	private ListView listView;

	private Button backButton;
	private TextView titleView;
	private Button rightButton;

	private String datalock = "";

	public ClerkLockListActivty() {
		super();
	}

	/**
	 * Status 0 appends the returned clerks to the list the adapter holds by reference, so
	 * notifyDataSetChanged is enough to show them. Status 99 logs out, and other statuses only
	 * show the server message.
	 */
	protected final void onLoadResult(String result) {
		LockClerkInfo clerkInfo = JSON.parseObject(result, LockClerkInfo.class);
		if (clerkInfo.getStatus() == 0) {
			clerks.addAll(clerkInfo.getData());

			adapter.notifyDataSetChanged();
		} else if (clerkInfo.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, clerkInfo.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolbar_left_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_clerk_locklist);

		super.onCreate(savedInstanceState);

		backButton = (Button) this.findViewById(R.id.toolbar_left_btn);
		backButton.setText("返回");
		rightButton = (Button) this.findViewById(R.id.toolbar_right_btn);
		rightButton.setVisibility(View.GONE);
		titleView = (TextView) this.findViewById(R.id.toolbar_title);

		backButton.setOnClickListener(this);

		titleView.setText("数据锁管理");

		context = this;

		this.datalock = this.getIntent().getStringExtra("datalock");

		this.flag = this.getIntent().getIntExtra("flag", 2);

		if (this.flag == 2) {
			titleView.setText("顾客管理");
		} else if (this.flag == 3) {
			titleView.setText("消费管理");
		} else if (this.flag == 4) {
			titleView.setText("产品管理");
		}

		listView = (ListView) this.findViewById(R.id.openarea_list);
		// The list is created empty before the adapter, so the adapter and onLoadResult work on
		// the same instance.
		clerks = new ArrayList<LockClerk>();

		adapter = new LockClerkAdapter(this, clerks, flag, datalock);
		listView.setAdapter(adapter);

		// loading list
		showLoadMask(this.getResources().getString(R.string.txt_loding));
		// An empty JSON object is posted; flag and datalock are not sent with the load request,
		// only handed to the adapter.
		JSONObject params = new JSONObject();
		JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.dataLockStaffsUrl, params,
				new ClerkLockListResponseListener(this),
				new ClerkLockListErrorListener(this));

		VolleyManager.getRequestQueue().add(mJsonObjectRequest);
	}

}
