/*
 * Lets the user edit one clerk's name and mobile number. onCreate rebuilds the Clerk from JSON in
 * the "clerk" intent extra, fills the fields, loads the photo and makes its frame a square as wide
 * as the screen. On confirm, the input is checked, a loading mask is shown and the edited values
 * are posted to the staff edit URL. ClerkEditorListener sends the reply to handleUpdateResult,
 * ClerkEditorErrorListener shows a failure toast, and each of them hides the mask.
 */
package com.telsavan.boss.clerk.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ClerkEditorActivity extends ScreenLockActivity implements
		View.OnClickListener {

	private TextView titleView;
	private Button backButton;
	private Button confirmButton;
	private EditText nameEdit;
	private EditText mtelEdit;
	private ImageView photoView;
	private RelativeLayout photoLayout;
	private Clerk clerk;
	/**
	 * Package-visible so the editor's two response listeners can show toasts against this
	 * activity.
	 */
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.clerk_editor);
		super.onCreate(savedInstanceState);
		context = this;
		// The clerk must arrive as a JSON string in the "clerk" extra, because every later step in
		// onCreate reads from it.
		clerk = JSON.parseObject(getIntent().getStringExtra("clerk"),
				Clerk.class);

		nameEdit = (EditText) findViewById(R.id.name);
		mtelEdit = (EditText) findViewById(R.id.mtel);
		photoView = (ImageView) findViewById(R.id.photo);
		photoLayout = (RelativeLayout) findViewById(R.id.photoLayout);
		if (clerk.getPhoto().contains("://")) {
			VolleyManager.loadImage(clerk.getPhoto(), photoView);
		} else {
			VolleyManager.loadImage("http://" + clerk.getPhoto(), photoView);
		}
		nameEdit.setText(clerk.getName());
		mtelEdit.setText(clerk.getMtel());

		backButton = (Button) findViewById(R.id.back);
		confirmButton = (Button) findViewById(R.id.confirm);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(clerk.getName());
		backButton.setText("返回");
		confirmButton.setText("完成");
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// Width and height are both set to the screen width in pixels, e.g. 1080 x 1080 on a
		// display 1080 pixels wide. The cast requires photoLayout to sit inside a LinearLayout.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoLayout
				.getLayoutParams();
		layoutParams.height = screenWidth;
		layoutParams.width = screenWidth;
		photoLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Status 0 confirms the change and closes the editor. Status 99 does nothing here, and any
	 * other status shows the server's message.
	 */
	protected final void handleUpdateResult(String msg) {
		HttpResult result = JSON.parseObject(msg, HttpResult.class);
		if (result.getStatus() == 0) {
			AppUtils.showToast(context, "更改成功");
			finish();
		} else if (result.getStatus() == 99) {
		} else {
			AppUtils.showToast(context, result.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.confirm:
			// Checks stop at the first failing field and move focus to it. Only the name is
			// trimmed before its empty check.
			if (nameEdit.getText().toString().trim().length() == 0) {
				AppUtils.showToast(context, "请填写姓名");
				nameEdit.requestFocus();
			} else if (!AppUtils.isValidPhone(mtelEdit.getText().toString())) {
				AppUtils.showToast(context, "请填写正确的手机号");
				mtelEdit.requestFocus();
			} else {
				showLoadMask(getResources()
						.getString(R.string.clerk_editor_tips));
				JSONObject json = new JSONObject();
				try {
					// The staff id taken from the passed-in clerk tells the server which record to
					// change. Name and mobile are sent trimmed.
					json.put("staffid", clerk.getStaffid());
					json.put("name", nameEdit.getText().toString().trim());
					json.put("mtel", mtelEdit.getText().toString().trim());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				RequestQueue requestQueue = VolleyManager.getRequestQueue();
				// Both listeners keep a reference to this activity and hide the mask when the
				// reply or the error arrives.
				ClerkEditorListener listener = new ClerkEditorListener(this);
				ClerkEditorErrorListener errorListener = new ClerkEditorErrorListener(
						this);
				JsonObjectRequest request = new JsonObjectRequest(
						JsonObjectRequest.Method.POST, ApiUrls.staffEditUrl, json, listener, errorListener);
				requestQueue.add(request);
			}
			break;
		default:
			break;
		}
	}
}
