/*
 * Shows one customer's consumption summary and serves as a hub for that customer. The screen holds
 * a total, four per-type money and count rows, quick-add buttons per type, and shortcuts to call,
 * send a text, open WeChat, the record list, the add screen and the customer detail. onResume
 * calls loadConsumer, and handleConsumerInfo writes the parsed reply into the text views and into
 * mobile. A quick-add tap stores a type code on the amount field's tag, and the dialog's confirm
 * button posts the price with that code. handleAddResult then closes the dialog and reloads the
 * summary, while onClick dispatches every tap by view id.
 */
package com.telsavan.boss.data.consume.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.unit.Consumer;
import com.telsavan.boss.data.consume.unit.ConsumerDataInfo;
import com.telsavan.boss.data.consume.unit.ConsumerInfo;
import com.telsavan.boss.data.customer.activity.CustomerDetailActivity;
import com.telsavan.boss.main.unit.HttpResult;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeManageActivity extends ScreenLockActivity implements
		OnClickListener {
	private Button backButton, addButton;
	private TextView titleText;
	private String customerId;
	/**
	 * Total and per-type figures; each typeN row shows statics entry N, in the order the server
	 * returns them.
	 */
	private TextView totalMoneyText, totalNumText, type0MoneyText, type0NumText,
			type1MoneyText, type1NumText, type2MoneyText, type2NumText,
			type3MoneyText, type3NumText;
	private LinearLayout addLayout, listLayout, customerLayout, wechatLayout,
			messageLayout, callLayout;
	private ImageView recordImageFive, recordImageTwo, recordImageThree,
			recordImageOne;
	/**
	 * Per-type statistics from the last successful load, read by position 0 to 3.
	 */
	private List<Consumer> statics;
	private ConsumerDataInfo consumerInfo;
	/**
	 * callDialog and amountDialog are inflated from the same dialog layout, so each contains its
	 * own go_confirm and go_cancel views.
	 */
	LayoutDialog callDialog;
	AlertDialog alertDialog;
	private LayoutDialog amountDialog;
	/**
	 * Set by the quick-add cases of onClick; the go_confirm case reads its text and tag, and that
	 * button is only wired after one of those cases has run.
	 */
	private EditText amountEdit;
	Context context;
	/**
	 * Empty until handleConsumerInfo succeeds, so the call prompt shows no number before then.
	 */
	String mobile = "";

	/**
	 * Requests the summary for customerId, and the reply goes to listener objects built with this
	 * activity; it is called from onResume and after a successful add.
	 */
	private void loadConsumer() {
		JSONObject param = new JSONObject();
		try {
			param.put("customerid", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiUrls.consumeV2Url, param,
				new ConsumeQueryListener(this),
				new ConsumeQueryErrorListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	/**
	 * statics must hold at least four entries because indexes 0 to 3 are read directly; a shorter
	 * list throws before the later rows are filled. Any non-zero status only shows the server
	 * message.
	 */
	protected final void handleConsumerInfo(String result) {
		ConsumerInfo user = JSON.parseObject(result, ConsumerInfo.class);
		if (user.getStatus() == 0) {
			this.consumerInfo = user.getData();
			statics = consumerInfo.getStatics();
			mobile = consumerInfo.getMtel();
			totalMoneyText.setText(AppUtils.formatWanDouble(consumerInfo
					.getMoney().doubleValue()));
			totalNumText.setText(consumerInfo.getNum());
			type0MoneyText.setText(AppUtils.formatWanDouble(statics.get(0)
					.getMoney().doubleValue()));
			type0NumText.setText(statics.get(0).getNum());
			type1MoneyText.setText(AppUtils.formatWanDouble(statics.get(1)
					.getMoney().doubleValue()));
			type1NumText.setText(statics.get(1).getNum());
			type2MoneyText.setText(AppUtils.formatWanDouble(statics.get(2)
					.getMoney().doubleValue()));
			type2NumText.setText(statics.get(2).getNum());
			type3MoneyText.setText(AppUtils.formatWanDouble(statics.get(3)
					.getMoney().doubleValue()));
			type3NumText.setText(statics.get(3).getNum());
		} else {
			AppUtils.showToast(this, user.getMsg());
		}
	}

	/**
	 * Parses an add reply. On success, the dialog is closed and the summary reloaded only if the
	 * amount dialog is still showing, and the success toast appears either way; status 99 ends the
	 * session.
	 */
	protected final void handleAddResult(
			String result) {
		HttpResult user = JSON.parseObject(result,
				HttpResult.class);
		if (user.getStatus() == 0) {
			if (amountDialog != null) {
				if (amountDialog.isShowing()) {
					amountDialog.dismiss();
					loadConsumer();
				}
			}
			AppUtils.showToast(this, "添加成功");
		} else if (user.getStatus() == 99) {
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(this, user.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_layout:
			Intent addIntent = new Intent(this, ConsumeAddActivity.class);
			addIntent.putExtra("customerid", customerId);
			startActivity(addIntent);
			break;
		case R.id.main_back_bt:
			this.finish();
			break;
		// Each quick-add image opens the same amount dialog and stores its type code as an Integer
		// tag: images 1, 2, 3 and 5 give 1, 2, 3 and 5, and no image gives 4. The field is cleared
		// and the dialog's buttons are routed back to onClick.
		case R.id.record_image_1:
			amountDialog.show();
			amountEdit = (EditText) amountDialog
					.findViewById(R.id.edit_amount);
			amountEdit.setTag(1);
			amountEdit.setText("");
			TextView ConfirmTxt = (TextView) amountDialog
					.findViewById(R.id.go_confirm);
			TextView cancelTxt = (TextView) amountDialog
					.findViewById(R.id.go_cancel);
			ConfirmTxt.setOnClickListener(this);
			cancelTxt.setOnClickListener(this);
			break;
		case R.id.record_image_2:
			amountDialog.show();
			amountEdit = (EditText) amountDialog
					.findViewById(R.id.edit_amount);
			amountEdit.setTag(2);
			amountEdit.setText("");
			TextView ConfirmTxt2 = (TextView) amountDialog
					.findViewById(R.id.go_confirm);
			TextView cancelTxt2 = (TextView) amountDialog
					.findViewById(R.id.go_cancel);
			ConfirmTxt2.setOnClickListener(this);
			cancelTxt2.setOnClickListener(this);
			break;
		case R.id.record_image_3:
			amountDialog.show();
			amountEdit = (EditText) amountDialog
					.findViewById(R.id.edit_amount);
			amountEdit.setTag(3);
			amountEdit.setText("");
			TextView ConfirmTxt3 = (TextView) amountDialog
					.findViewById(R.id.go_confirm);
			TextView cancelTxt3 = (TextView) amountDialog
					.findViewById(R.id.go_cancel);
			ConfirmTxt3.setOnClickListener(this);
			cancelTxt3.setOnClickListener(this);
			break;
		case R.id.record_image_5:
			amountDialog.show();
			amountEdit = (EditText) amountDialog
					.findViewById(R.id.edit_amount);
			amountEdit.setTag(5);
			amountEdit.setText("");
			TextView ConfirmTxt5 = (TextView) amountDialog
					.findViewById(R.id.go_confirm);
			TextView cancelTxt5 = (TextView) amountDialog
					.findViewById(R.id.go_cancel);
			ConfirmTxt5.setOnClickListener(this);
			cancelTxt5.setOnClickListener(this);
			break;
		// Reached from the amount dialog's confirm button, since callDialog's confirm gets its own
		// listener. Input that is blank after trimming keeps the dialog open and sends nothing.
		case R.id.go_confirm:
			if (amountEdit.getText().toString().trim().length() == 0) {
				AppUtils.showToast(this, "请填写消费金额");
				amountEdit.requestFocus();
				return;
			}
			showLoadMask(getResources().getString(R.string.add_msg));
			JSONObject param = new JSONObject();
			try {
				param.put("customerid", customerId);
				param.put("price", amountEdit.getText().toString().trim());
				// The tag set by the chosen image becomes the type code; for example, tag 5 is
				// sent as "5".
				param.put("sevice", amountEdit.getTag().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			LogUtils.logError("jdoe", "json############" + param);
			JsonObjectRequest request = new JsonObjectRequest(Method.POST,
					ApiUrls.consumeAddUrl, param,
					new ConsumeRefreshListener(
							this), new ConsumeRefreshErrorListener(this));
			VolleyManager.getRequestQueue().add(request);
			break;
		case R.id.go_cancel:
			if (amountDialog != null) {
				if (amountDialog.isShowing()) {
					amountDialog.dismiss();
				}
			}
			break;
		// Reuses the shared dialog layout as a yes/no prompt by hiding its intro and edit parts;
		// its buttons get dedicated listener objects rather than this activity.
		case R.id.call_layout:
			callDialog.show();
			callDialog.findViewById(R.id.dialog_intro).setVisibility(
					View.GONE);
			callDialog.findViewById(R.id.dialog_edit).setVisibility(
					View.GONE);
			TextView contentText = (TextView) callDialog
					.findViewById(R.id.dialog_title);
			contentText.setTextColor(context.getResources().getColor(
					R.color.black));
			contentText.setText("是否拨打" + mobile);
			TextView ConfirmCallTxt = (TextView) callDialog
					.findViewById(R.id.go_confirm);
			TextView cancelCallTxt = (TextView) callDialog
					.findViewById(R.id.go_cancel);
			ConfirmCallTxt.setOnClickListener(new CallPhoneClickListener(this));
			cancelCallTxt.setOnClickListener(new CancelDialogClickListener(this));
			break;
		case R.id.message_layout:
			// A new AlertDialog is built on each tap. show() runs before setContentView on its
			// window because the dialog installs its own content when first shown, which would
			// replace a layout set earlier.
			Window window;
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.show();
			window = alertDialog.getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			// The dialog is anchored to the bottom-left at full screen width and uses the bottom
			// animation style.
			window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(wl);
			window.setWindowAnimations(R.style.bottom_anim_style);
			window.setContentView(R.layout.add_message_layout);
			Button help = (Button) window.findViewById(R.id.message_help);
			help.setOnClickListener(new DismissDialogClickListener(this));
			Button send = (Button) window.findViewById(R.id.message_send_bt);
			send.setText("直接发送");
			send.setOnClickListener(new SendSmsListener(this));
			Button recording = (Button) window
					.findViewById(R.id.message_recording_bt);
			recording.setText("短信模板");
			recording.setOnClickListener(new OpenMessageListener(this));
			break;
		case R.id.wechat_layout:
			// Starts WeChat by explicit component as a launcher entry in a new task; if that
			// component is not installed, ActivityNotFoundException is caught and a toast is
			// shown.
			Intent wechatIntent = new Intent();
			ComponentName cmp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			wechatIntent.setAction(Intent.ACTION_MAIN);
			wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			wechatIntent.setComponent(cmp);
			try {
				startActivityForResult(wechatIntent, 0);
			} catch (ActivityNotFoundException e) {
				AppUtils.showToast(this, "没有找到微信");
			}
			break;
		// The record list, customer detail and add screens all receive the customer id under the
		// key customerid.
		case R.id.list_layout:
			Intent recordIntent = new Intent(this, ConsumeListActivity.class);
			recordIntent.putExtra("customerid", customerId);
			startActivity(recordIntent);
			break;
		case R.id.customer_layout:
			Intent customerIntent = new Intent(this,
					CustomerDetailActivity.class);
			customerIntent.putExtra("customerid", customerId);
			startActivity(customerIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.consume_manage);
		context = this;
		customerId = getIntent().getStringExtra("customerid");
		addButton = (Button) findViewById(R.id.main_add_bt);
		backButton = (Button) findViewById(R.id.main_back_bt);
		// The header add button is hidden, and adding goes through add_layout or the quick-add
		// images.
		addButton.setVisibility(View.GONE);
		backButton.setText("返回");
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("消费管理");
		callDialog = new LayoutDialog(this, R.style.MyDialog, R.layout.dialog_layout);
		totalMoneyText = (TextView) findViewById(R.id.money_text);
		totalNumText = (TextView) findViewById(R.id.num_text);
		type0MoneyText = (TextView) findViewById(R.id.mtype_0_money);
		type0NumText = (TextView) findViewById(R.id.mtype_0_num);
		type3MoneyText = (TextView) findViewById(R.id.mtype_3_money);
		type3NumText = (TextView) findViewById(R.id.mtype_3_num);
		type1MoneyText = (TextView) findViewById(R.id.mtype_1_money);
		type1NumText = (TextView) findViewById(R.id.mtype_1_num);
		type2MoneyText = (TextView) findViewById(R.id.mtype_2_money);
		type2NumText = (TextView) findViewById(R.id.mtype_2_num);

		addLayout = (LinearLayout) findViewById(R.id.add_layout);
		listLayout = (LinearLayout) findViewById(R.id.list_layout);
		customerLayout = (LinearLayout) findViewById(R.id.customer_layout);
		wechatLayout = (LinearLayout) findViewById(R.id.wechat_layout);
		messageLayout = (LinearLayout) findViewById(R.id.message_layout);
		callLayout = (LinearLayout) findViewById(R.id.call_layout);
		recordImageFive = (ImageView) findViewById(R.id.record_image_5);
		recordImageTwo = (ImageView) findViewById(R.id.record_image_2);
		recordImageThree = (ImageView) findViewById(R.id.record_image_3);
		recordImageOne = (ImageView) findViewById(R.id.record_image_1);
		addLayout.setOnClickListener(this);
		listLayout.setOnClickListener(this);
		customerLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		recordImageFive.setOnClickListener(this);
		recordImageTwo.setOnClickListener(this);
		recordImageThree.setOnClickListener(this);
		recordImageOne.setOnClickListener(this);

		// Built once here and reused; the quick-add cases call show() on it without a null check,
		// so it must exist before any image is tapped.
		amountDialog = new LayoutDialog(this, R.style.MyDialog, R.layout.dialog_layout);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// The summary reloads on every resume, so the figures update after returning from the add
		// or list screens.
		showLoadMask(getResources().getString(R.string.loading_msg));
		loadConsumer();
		super.onResume();
	}
}
