/*
 * Screen that shows and toggles the data lock. onCreate posts an empty JSON body to the
 * lock-status URL, and DataLockInfoListener feeds the reply to applyLockInfo, which stores the
 * password and sets the master switch and sub-panel. Every switch or row tap opens
 * CheckPwdActivity with the stored password and a flag from 1 to 5, and only flags 1 and 5 return
 * a result to onActivityResult. After a verified flag-1 result the switch is flipped locally and
 * the new state is posted to the save URL. The master switch's tag, "0" or "1", holds whether the
 * lock is on and is read by every row tap and by the save body.
 */
package com.telsavan.boss.lock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.MenuActivity;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.lock.unit.DataLock;
import com.telsavan.boss.lock.unit.Lock;
import com.telsavan.boss.lock.unit.LockInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据锁
 */
public class DataLockActivity extends MenuActivity {
	Context context;
	private Button menuButton;
	private TextView titleText;
	private Button rightButton;
	private LinearLayout subPanel;
	private Button masterSwitch;
	private RelativeLayout customerRow;
	private RelativeLayout consumeRow;
	private RelativeLayout productRow;

	/**
	 * Isexists value from the last status reply; 0 hides and 1 shows the sub-panel, and the
	 * starting 3 matches neither case.
	 */
	private int lockExists = 3;
	/**
	 * Password handed to every CheckPwdActivity launch; filled from the status reply and replaced
	 * by the datalock extra of any RESULT_OK return.
	 */
	private String lockPassword = "";
	/**
	 * Time of the last back press in milliseconds; onBackPressed exits only if the next press
	 * comes within exitIntervalMillis of it.
	 */
	private long lastBackTime = 0;
	private long exitIntervalMillis = 2000;
	/**
	 * Lock settings from the status reply; only its masterswitch value is read in this class.
	 */
	private DataLock dataLock;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		LogUtils.logError("devlog", "requestCode####" + requestCode + "resultCode#####" + resultCode);
		// Results other than RESULT_OK, such as backing out of CheckPwdActivity, are ignored, so
		// the password and the switch stay as they were.
		if (resultCode == RESULT_OK) {
			// Any OK result, whatever its request code, replaces the stored password with the
			// returned datalock extra, which is null when the extra is absent.
			lockPassword = data.getStringExtra("datalock");
			boolean isRight = data.getBooleanExtra("isRight", false);
			switch (requestCode) {
			case 1:
				// The switch flips only when CheckPwdActivity reports isRight; a missing extra
				// counts as false.
				if (isRight) {
					// The flip reads the tag: "1" becomes "0" and hides the sub-panel, and any
					// other tag becomes "1" and shows it.
					if (masterSwitch.getTag().toString().equals("1")) {
						masterSwitch.setBackgroundResource(R.drawable.lock_off);
						masterSwitch.setTag("0");
						subPanel.setVisibility(View.GONE);
					} else {
						masterSwitch.setBackgroundResource(R.drawable.lock_on);
						masterSwitch.setTag("1");
						subPanel.setVisibility(View.VISIBLE);
					}

					JSONObject json = new JSONObject();
					try {
						json.put("pwd", lockPassword);
						JSONObject dataLockObj = new JSONObject();
						// All four settings carry the new tag value, so switching on sends
						// masterswitch, customer, consume and product all as "1", and switching
						// off sends them all as "0".
						dataLockObj.put("masterswitch", masterSwitch.getTag().toString());
						dataLockObj.put("customer", masterSwitch.getTag().toString());
						dataLockObj.put("consume", masterSwitch.getTag().toString());
						dataLockObj.put("product", masterSwitch.getTag().toString());
						json.put("datalock", dataLockObj);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// The mask is hidden by DataLockSaveResponseListener or
					// DataLockSaveErrorListener when the request ends.
					this.showLoadMask(this.getResources().getString(R.string.submiting));
					// the password stays out of the log
					LogUtils.logError("devlog", "json###########" + json.optJSONObject("datalock"));
					JsonObjectRequest jsObj = new JsonObjectRequest(Method.POST, ApiUrls.setDataLockUrl, json,
							new DataLockSaveResponseListener(this), new DataLockSaveErrorListener(this));

					VolleyManager.getRequestQueue().add(jsObj);
				}
				break;
			// A sub-panel result changes nothing but the stored password.
			case 5:
				lockPassword = data.getStringExtra("datalock");
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_datalock);
		super.onCreate(savedInstanceState);
		setMenuMode(SlidingMenu.LEFT);
		setTouchMode(1);
		// The mask stays up until DataLockInfoListener or DataLockInfoErrorListener hides it.
		this.showLoadMask(this.getResources().getString(R.string.check_status));
		JSONObject json = new JSONObject();
		JsonObjectRequest jsObj = new JsonObjectRequest(Method.POST, ApiUrls.dataLockInfoUrl, json, new DataLockInfoListener(
				this), new DataLockInfoErrorListener(this));

		VolleyManager.getRequestQueue().add(jsObj);
	}

	@Override
	public final void initContent() {
		menuButton = (Button) findViewById(R.id.button_menu);
		menuButton.setText("菜单");
		rightButton = (Button) findViewById(R.id.button_right);
		rightButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("数据锁");
		menuButton.setOnClickListener(this);
		// This is the Context that onClick, applyLockInfo and the lock error listeners use for
		// toasts and intents.
		this.context = this;
		subPanel = (LinearLayout) findViewById(R.id.sub_panel);
		subPanel.setOnClickListener(this);
		masterSwitch = (Button) findViewById(R.id.master_switch);
		// Tag "0" means off until a status reply or a verified toggle changes it; the row taps
		// open nothing while the tag is not "1".
		masterSwitch.setTag("0");
		customerRow = (RelativeLayout) findViewById(R.id.customer_row);
		consumeRow = (RelativeLayout) findViewById(R.id.consume_row);
		productRow = (RelativeLayout) findViewById(R.id.product_row);
		masterSwitch.setOnClickListener(this);
		customerRow.setOnClickListener(this);
		consumeRow.setOnClickListener(this);
		productRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button_menu:
			menu.toggle();
			break;
		case R.id.master_switch:
			// The master switch does not flip here; it only opens the password check, and the flip
			// happens in onActivityResult on request code 1.
			Intent intent_switch = new Intent(context, CheckPwdActivity.class);
			intent_switch.putExtra("datalock", lockPassword);
			intent_switch.putExtra("flag", 1);
			startActivityForResult(intent_switch, 1);
			break;
		case R.id.customer_row:
			// Customer, consume and product rows open the check with flags 2 to 4 and no result
			// callback, and only while the master tag is "1"; otherwise a toast asks to turn the
			// master switch on first.
			if (masterSwitch.getTag().toString().equals("1")) {
				Intent intent_customer = new Intent(context, CheckPwdActivity.class);
				intent_customer.putExtra("datalock", lockPassword);
				intent_customer.putExtra("flag", 2);
				startActivity(intent_customer);
			} else {
				AppUtils.showToast(context, "请先打开总开关");
			}
			break;
		case R.id.consume_row:
			if (masterSwitch.getTag().toString().equals("1")) {
				Intent intent_consume = new Intent(context, CheckPwdActivity.class);
				intent_consume.putExtra("datalock", lockPassword);
				intent_consume.putExtra("flag", 3);
				startActivity(intent_consume);
			} else {
				AppUtils.showToast(context, "请先打开总开关");
			}
			break;
		case R.id.product_row:
			if (masterSwitch.getTag().toString().equals("1")) {
				Intent intent_product = new Intent(context, CheckPwdActivity.class);
				intent_product.putExtra("datalock", lockPassword);
				intent_product.putExtra("flag", 4);
				startActivity(intent_product);
			} else {
				AppUtils.showToast(context, "请先打开总开关");
			}
			break;
		case R.id.sub_panel:
			Intent intent_sub_panel = new Intent(context, CheckPwdActivity.class);
			intent_sub_panel.putExtra("datalock", lockPassword);
			intent_sub_panel.putExtra("flag", 5);
			startActivityForResult(intent_sub_panel, 5);
			break;

		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * Parses the status reply with fastjson: status 0 applies it, 99 logs out and redirects, and
	 * any other status toasts the reply's msg.
	 */
	protected final void applyLockInfo(String response) {
		LockInfo lockInfo = JSON.parseObject(response, LockInfo.class);

		if (lockInfo.getStatus() == 0) {
			Lock lock = lockInfo.getData();
			lockExists = lock.getIsexists();
			lockPassword = lock.getDatalockpwd();
			dataLock = lock.getDatalock();
			masterSwitch.setEnabled(true);

			if (lockExists == 0) {// 不存在
				subPanel.setVisibility(View.GONE);
			} else if (lockExists == 1) {// 存在
				subPanel.setVisibility(View.VISIBLE);
			}

			// The master value has the last word: with masterswitch "0" the sub-panel is hidden
			// even when isexists is 1, while with "1" the panel keeps what isexists chose.
			if (dataLock.getMasterswitch().equals("1")) {
				masterSwitch.setBackgroundResource(R.drawable.btn_lock_on);
				masterSwitch.setTag("1");
			} else {
				subPanel.setVisibility(View.GONE);
				masterSwitch.setBackgroundResource(R.drawable.btn_lock_off);
				masterSwitch.setTag("0");
			}
		} else if (lockInfo.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, lockInfo.getMsg());
		}

	}

	@Override
	public void onBackPressed() {
		// Example: presses at 10000 and 11500 ms differ by 1500, under 2000, so the app exits; a
		// press at 12500 after one at 10000 differs by 2500, so it only toasts and becomes the new
		// lastBackTime. The first press always toasts because lastBackTime starts at 0.
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastBackTime < exitIntervalMillis) {
			BaseActivityManager.exit(this);
		} else {
			AppUtils.showToast(this, "再按一次退出");
			lastBackTime = currentTime;
		}
	}

}
