/*
 * Four-digit lock screen that checks a stored password, sets a first one, or changes it, driven by
 * the intent extras datalock (current password) and flag (mode). Keypad taps go through onClick
 * into inputDigit, which fills the four EditText boxes in order by moving focus, and handData acts
 * only when each box holds one character. A match finishes through finishWithResult, while new or
 * changed passwords are posted with Volley. onPwdResult and onPwdChangeResult parse server replies
 * and either finish or reset the entry state. savedPwd, oldPwdInput, firstEntry and secondEntry
 * carry the progress between attempts.
 */
package com.telsavan.boss.lock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.unit.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPwdActivity extends ScreenLockActivity implements
		View.OnClickListener {
	/**
	 * Current password; empty or a single character means no lock is set yet (see the length > 1
	 * checks). It is overwritten with the new password once two entries match, and restored from
	 * the datalock extra when a reply reports failure.
	 */
	String savedPwd = "";
	/**
	 * Old password typed in mode 5; empty means the old-password step is still pending, so the
	 * next four digits are compared with savedPwd.
	 */
	String oldPwdInput = "";
	/**
	 * First of the two new-password entries; empty means the next four digits start a new pair,
	 * and secondEntry holds the confirming entry.
	 */
	String firstEntry = "";
	String secondEntry = "";

	private Button backButton;
	private Button rightButton;
	private TextView titleView;
	Context activity;
	/**
	 * Taken from the flag extra: 1 and 5 return a result to the caller, 5 also runs the change
	 * steps, and any other value opens ClerkLockListActivty with this value once verified.
	 */
	private int mode = 0;
	/**
	 * Set true only when typed digits match savedPwd or a reply reports status 0 in onPwdResult;
	 * it decides isRight in the returned intent and whether the clerk list opens.
	 */
	private boolean verified = false;

	EditText pwdBox1;
	EditText pwdBox2;
	EditText pwdBox3;
	EditText pwdBox4;
	TextView tipView;

	public CheckPwdActivity() {
		super();
	}

	/**
	 * Always finishes the activity. In modes 1 and 5 it returns RESULT_OK with datalock and
	 * isRight even when verification failed, so the caller must read isRight. In other modes it
	 * opens the clerk list only if verified, passing mode on as flag.
	 */
	private void finishWithResult() {
		LogUtils.logError("devuser", "isRight#########" + verified);
		if (mode == 1 || mode == 5) {
			Intent intent = new Intent();
			intent.putExtra("datalock", savedPwd);
			intent.putExtra("isRight", verified);
			this.setResult(RESULT_OK, intent);
		} else if (verified) {
			Intent intent = new Intent(this, ClerkLockListActivty.class);
			intent.putExtra("datalock", savedPwd);
			intent.putExtra("flag", mode);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * Writes the digit into the focused box and moves focus to the next, so the boxes fill left to
	 * right and focus wraps to the first after the fourth. Nothing happens when no box has focus.
	 */
	private void inputDigit(int digit) {
		if (pwdBox1.hasFocus()) {
			pwdBox1.setText(digit + "");
			pwdBox2.requestFocus();
		} else if (pwdBox2.hasFocus()) {
			pwdBox2.setText(digit + "");
			pwdBox3.requestFocus();
		} else if (pwdBox3.hasFocus()) {
			pwdBox3.setText(digit + "");
			pwdBox4.requestFocus();
		} else if (pwdBox4.hasFocus()) {
			pwdBox4.setText(digit + "");
			pwdBox1.requestFocus();
		}

	}

	/**
	 * Emptying the boxes makes the all-boxes-full check in handData fail until four new digits are
	 * typed.
	 */
	private void clearInputs() {
		pwdBox1.setText("");
		pwdBox2.setText("");
		pwdBox3.setText("");
		pwdBox4.setText("");
	}

	/**
	 * Status 0 marks success and finishes, and 99 logs out. Any other status drops both entries
	 * and restores savedPwd from the extra, so the user starts the two-entry flow over.
	 */
	protected final void onPwdResult(String result) {
		HttpResult httpResult = JSON.parseObject(result, HttpResult.class);
		if (httpResult.getStatus() == 0) {
			tipView.setText("密码设置成功");

			verified = true;
			AppUtils.showToast(activity, "密码设置成功");
			finishWithResult();
		} else if (httpResult.getStatus() == 99) {
			AppUtils.logoutAndRedirect(activity);
		} else {
			firstEntry = "";
			secondEntry = "";
			savedPwd = this.getIntent().getStringExtra("datalock");
			tipView.setText("");
			AppUtils.showToast(activity, httpResult.getMsg());
		}
	}

	/**
	 * Same status split as onPwdResult, but failure also clears oldPwdInput, which sends a change
	 * back to the old-password step. Success finishes without touching verified.
	 */
	protected final void onPwdChangeResult(String result) {
		HttpResult httpResult = JSON.parseObject(result, HttpResult.class);
		if (httpResult.getStatus() == 0) {
			tipView.setText("密码修改成功");

			AppUtils.showToast(activity, "密码修改成功");
			finishWithResult();
		} else if (httpResult.getStatus() == 99) {
			oldPwdInput = "";
			firstEntry = "";
			secondEntry = "";
			savedPwd = this.getIntent().getStringExtra("datalock");
			tipView.setText("请验证密码");
			AppUtils.logoutAndRedirect(activity);
		} else {
			oldPwdInput = "";
			firstEntry = "";
			secondEntry = "";
			savedPwd = this.getIntent().getStringExtra("datalock");
			tipView.setText("请验证密码");

			AppUtils.showToast(activity, httpResult.getMsg());
		}
	}

	/**
	 * Acts only once all four boxes hold exactly one character; shorter input is ignored. With a
	 * lock set it either verifies or, in mode 5, walks through old password, new entry and
	 * confirmation. With no lock it collects two matching entries and posts them.
	 */
	@Override
	protected void handData() {
		String char1 = pwdBox1.getText().toString();
		String char2 = pwdBox2.getText().toString();
		String char3 = pwdBox3.getText().toString();
		String char4 = pwdBox4.getText().toString();

		if (char1.length() == 1 && char2.length() == 1 && char3.length() == 1
				&& char4.length() == 1) {
			if (savedPwd.length() > 1) {// lock set
				if (mode == 5) {// change pwd
					// Example with saved 1234: typing 1234 stores it and asks for the new
					// password, then typing 5678 twice sends pwd 1234 and newpwd 5678. A wrong old
					// password is cleared so this step repeats.
					if (oldPwdInput.length() == 0) {
						oldPwdInput = char1 + char2 + char3 + char4;
						if (oldPwdInput.equals(savedPwd)) {
							tipView.setText("请输入新密码");
							clearInputs();
						} else {
							oldPwdInput = "";
							tipView.setText("密码错误，请重新输入");
							clearInputs();
						}
					} else {
						if (firstEntry.length() == 0) {
							firstEntry = char1 + char2 + char3 + char4;
							tipView.setText("请确认密码");
						} else {
							secondEntry = char1 + char2 + char3 + char4;
							if (firstEntry.equals(secondEntry)) {
								// savedPwd takes the new value before the request, and a failed
								// reply restores it from the extra.
								this.savedPwd = secondEntry;

								JSONObject params = new JSONObject();
								try {
									// pwd comes from the original datalock extra rather than
									// savedPwd, because savedPwd already holds the new password
									// here.
									params.put(
											"pwd",
											this.getIntent().getStringExtra(
													"datalock"));
									params.put("newpwd", this.savedPwd);
								} catch (JSONException e) {
									e.printStackTrace();
								}

								showLoadMask(getResources().getString(
										R.string.dialog_loading));

								JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(
										Request.Method.POST,
										ApiUrls.editDataLockPwdUrl, params,
										new CheckPwdResponseListener(this),
										new CheckPwdRetryErrorListener(this));

								VolleyManager.getRequestQueue().add(mJsonObjectRequest);
							} else {
								// Only firstEntry is reset on a mismatch, so the next four digits
								// start a fresh pair; oldPwdInput is kept and the old-password
								// step is not repeated.
								firstEntry = "";
								tipView.setText("密码不一致，请重新输入");
							}
						}
						// Runs after both the first entry and the confirmation, so the boxes are
						// empty for the next step.
						clearInputs();
					}

				} else {
					// Plain verification in every mode except 5: a match finishes at once, and a
					// miss clears the boxes and leaves savedPwd unchanged.
					String input = char1 + char2 + char3 + char4;
					if (input.equals(savedPwd)) {
						verified = true;
						finishWithResult();
					} else {
						tipView.setText("密码错误，请重新验证");
						clearInputs();
					}
				}
			} else {
				// No lock yet: the first four digits are kept, and the next four must match them
				// before the password is posted.
				if (firstEntry.length() == 0) {
					firstEntry = char1 + char2 + char3 + char4;
					tipView.setText("请确认密码");
				} else {
					secondEntry = char1 + char2 + char3 + char4;
					if (firstEntry.equals(secondEntry)) {
						this.savedPwd = secondEntry;

						JSONObject params = new JSONObject();
						try {
							// Only the new password is sent, since there is no old one to prove.
							params.put("pwd", this.savedPwd);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						showLoadMask(getResources().getString(
								R.string.dialog_loading));

						JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(
								Request.Method.POST,
								ApiUrls.setDataLockPwdUrl,
								params,
								new CheckPwdLockInfoListener(this),
								new CheckPwdErrorListener(this));

						VolleyManager.getRequestQueue().add(mJsonObjectRequest);
					} else {
						firstEntry = "";
						tipView.setText("密码不一致，请重新输入");
					}
				}
				clearInputs();

			}
		}
	}

	private ImageView keyDigit1;
	private ImageView keyDigit2;
	private ImageView keyDigit3;
	private ImageView keyDigit4;
	private ImageView keyDigit5;
	private ImageView keyDigit6;
	private ImageView keyDigit7;
	private ImageView keyDigit8;
	private ImageView keyDigit9;
	private ImageView keyDigit0;
	private ImageView keyDelete;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.key_digit_0:
			inputDigit(0);
			break;
		case R.id.key_digit_1:
			inputDigit(1);
			break;
		case R.id.key_digit_2:
			inputDigit(2);
			break;
		case R.id.key_digit_3:
			inputDigit(3);
			break;
		case R.id.key_digit_4:
			inputDigit(4);
			break;
		case R.id.key_digit_5:
			inputDigit(5);
			break;
		case R.id.key_digit_6:
			inputDigit(6);
			break;
		case R.id.key_digit_7:
			inputDigit(7);
			break;
		case R.id.key_digit_8:
			inputDigit(8);
			break;
		case R.id.key_digit_9:
			inputDigit(9);
			break;
		case R.id.key_digit_del:
			// Delete clears the focused box when it holds a digit; when it is empty, focus steps
			// back one box and that box is cleared. The first box is only ever cleared, since
			// nothing comes before it.
			if (pwdBox1.hasFocus()) {
				pwdBox1.setText("");
			} else if (pwdBox2.hasFocus()) {
				if (pwdBox2.getText().length() == 1) {
					pwdBox2.setText("");
				} else {
					pwdBox1.requestFocus();
					pwdBox1.setText("");
				}
			} else if (pwdBox3.hasFocus()) {
				if (pwdBox3.getText().length() == 1) {
					pwdBox3.setText("");
				} else {
					pwdBox2.requestFocus();
					pwdBox2.setText("");
				}
			} else if (pwdBox4.hasFocus()) {
				if (pwdBox4.getText().length() == 1) {
					pwdBox4.setText("");
				} else {
					pwdBox3.requestFocus();
					pwdBox3.setText("");
				}
			}

			break;
		// Back also goes through finishWithResult, so modes 1 and 5 still return a result, with
		// isRight false unless verified.
		case R.id.toolbar_left_btn:
			finishWithResult();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_screenlock);

		super.onCreate(savedInstanceState);

		backButton = (Button) this.findViewById(R.id.toolbar_left_btn);
		backButton.setText("返回");
		rightButton = (Button) this.findViewById(R.id.toolbar_right_btn);
		rightButton.setVisibility(View.GONE);
		titleView = (TextView) this.findViewById(R.id.toolbar_title);
		titleView.setText("密码");
		backButton.setOnClickListener(this);

		activity = this;

		// savedPwd must be non-null here, because its length is read just below.
		this.savedPwd = this.getIntent().getStringExtra("datalock");
		mode = this.getIntent().getIntExtra("flag", 0);

		tipView = (TextView) this.findViewById(R.id.screen_tip_text);
		if (savedPwd.length() > 1) {
			tipView.setText("验证密码");
		}

		pwdBox1 = (EditText) this.findViewById(R.id.char1);
		pwdBox2 = (EditText) this.findViewById(R.id.char2);
		pwdBox3 = (EditText) this.findViewById(R.id.char3);
		pwdBox4 = (EditText) this.findViewById(R.id.char4);
		pwdBox2.setOnTouchListener(new NoKeyboardTouchListener2(this));
		pwdBox1.setOnTouchListener(new NoKeyboardTouchListener1(this));
		pwdBox3.setOnTouchListener(new NoKeyboardTouchListener3(this));
		pwdBox4.setOnTouchListener(new NoKeyboardTouchListener4(this));

		pwdBox1.addTextChangedListener(new PwdChangeWatcher1(this));
		pwdBox2.addTextChangedListener(new PwdChangeWatcher2(this));
		pwdBox3.addTextChangedListener(new PwdChangeWatcher3(this));
		pwdBox4.addTextChangedListener(new PwdChangeWatcher4(this));

		keyDigit1 = (ImageView) this.findViewById(R.id.key_digit_1);
		keyDigit1.setOnClickListener(this);

		keyDigit2 = (ImageView) this.findViewById(R.id.key_digit_2);
		keyDigit2.setOnClickListener(this);

		keyDigit3 = (ImageView) this.findViewById(R.id.key_digit_3);
		keyDigit3.setOnClickListener(this);

		keyDigit4 = (ImageView) this.findViewById(R.id.key_digit_4);
		keyDigit4.setOnClickListener(this);

		keyDigit5 = (ImageView) this.findViewById(R.id.key_digit_5);
		keyDigit5.setOnClickListener(this);

		keyDigit6 = (ImageView) this.findViewById(R.id.key_digit_6);
		keyDigit6.setOnClickListener(this);

		keyDigit7 = (ImageView) this.findViewById(R.id.key_digit_7);
		keyDigit7.setOnClickListener(this);

		keyDigit8 = (ImageView) this.findViewById(R.id.key_digit_8);
		keyDigit8.setOnClickListener(this);

		keyDigit9 = (ImageView) this.findViewById(R.id.key_digit_9);
		keyDigit9.setOnClickListener(this);

		keyDigit0 = (ImageView) this.findViewById(R.id.key_digit_0);
		keyDigit0.setOnClickListener(this);

		keyDelete = (ImageView) this.findViewById(R.id.key_digit_del);
		keyDelete.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
