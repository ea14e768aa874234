/*
 * Base activity that tracks every live screen and puts up a four-digit lock dialog when the app
 * comes back to the foreground. onStop clears isActive once no foreground process of this package
 * remains. The next onResume reloads the stored user, re-sends the login POST, and shows the
 * dialog if a lock code is stored and enabled. In the dialog, keypad listeners call inPut and
 * delPut to move digits and focus across four one-character boxes. The text watchers then call
 * handData, which compares the joined code and either dismisses the dialog or clears the boxes for
 * another try.
 */
package com.telsavan.boss.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.kirin.StatUpdateAgent;
import com.baidu.mobstat.StatService;
import com.telsavan.boss.R;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.login.unit.User;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenLockActivity extends Activity {
	/**
	 * Static registry of every ScreenLockActivity still alive. onCreate adds the activity and
	 * onDestroy removes it; finishAll and exit walk this list.
	 */
	public static LinkedList<Activity> sAllActivitys = new LinkedList<Activity>();
	public ProgressDialog loadMask ;

	private ImageView del_t9_num;

	private LayoutDialog dialog;
	private ImageView  eight , five , four , nine , one , seven , six , three , two ,zero ;

	/**
	 * Package-visible so the PwdN touch listeners can reach these boxes. They stay null until
	 * showPwdDialog has run.
	 */
	EditText pwd1_et ,  pwd2_et , pwd3_et , pwd4_et ;
	private TextView dialog_tv;
	/**
	 * Starts true, so the first resume after launch never shows the lock dialog. Only onStop sets
	 * it false, and only when the app has left the foreground.
	 */
	private boolean isActive = true;
	/**
	 * With the empty default, the length check in onResume fails and no dialog appears until a
	 * stored code is loaded.
	 */
	private String screenlockpwd = "";
	private boolean screenlockpwdON;
	private User user;
	/**
	 * Used both as the preferences file name and as the key suffix. For a user "abc", the code key
	 * is "abcscreenlockpwd" and the switch key is "abcscreenlockpwdon".
	 */
	private final String tag = "screenlockpwd";

	/**
	 * Each setText fires that box's watcher. handData then sees at least one empty box and returns
	 * without comparing, so clearing cannot loop back into itself.
	 */
	private void cleanEditText() {

		pwd1_et.setText("");
		pwd2_et.setText("");
		pwd3_et.setText("");
		pwd4_et.setText("");

	}
	
	/**
	 * When the focused box holds a digit, only that box is cleared. When it is empty, focus steps
	 * back one box and that box is cleared. Example: after typing 1 and 2, focus sits on the empty
	 * third box, and delete moves to the second box and removes the 2. The first box has no
	 * previous box, so delete only clears it. If no box has focus, nothing changes.
	 */
	final void delPut() {

		if (pwd1_et.hasFocus()) {
			pwd1_et.setText("");
		}else 
		if (pwd2_et.hasFocus()) {
			if (pwd2_et.getText().length()==1) {
				pwd2_et.setText("");

			}else {
				pwd1_et.requestFocus();
				pwd1_et.setText("");
			}
		}else 
		if (pwd3_et.hasFocus()) {
			if (pwd3_et.getText().length()==1) {
				pwd3_et.setText("");

			}else {

				pwd2_et.requestFocus();
				pwd2_et.setText("");
			}

		}else if (pwd4_et.hasFocus()) {
			if (pwd4_et.getText().length()==1) {
				pwd4_et.setText("");

			}else {

				pwd3_et.requestFocus();
				pwd3_et.setText("");

			}
		}

	}
	/**
	 * Finishes every tracked activity, then ends the process with status 0.
	 */
	public static void exit() {
		finishAll();
		System.exit(0);
	}
	public static void finishAll() {
		 // Each activity is asked to finish. The list is then cleared in one step rather than
		 // waiting for each onDestroy to remove its entry.
		 Iterator<Activity> iterator = sAllActivitys.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				sAllActivitys.clear();
				break;
			}
			iterator.next().finish();
		}
	}
	/**
	 * Writes the digit into the focused box and moves focus to the next box. The fourth box wraps
	 * back to the first. setText runs before the focus change, so on the fourth digit the watcher
	 * has already compared, and cleared on a mismatch, before focus returns to box one. Example:
	 * keys 1, 2, 3, 4 make handData compare "1234".
	 */
	final void inPut(int i) {

		if (pwd1_et.hasFocus()) {
			pwd1_et.setText(i+"");
			pwd2_et.requestFocus();
		}else 
		if (pwd2_et.hasFocus()) {
			pwd2_et.setText(i+"");
			pwd3_et.requestFocus();
		}else 
		if (pwd3_et.hasFocus()) {
			pwd3_et.setText(i+"");
			pwd4_et.requestFocus();
		}else if (pwd4_et.hasFocus()) {
			pwd4_et.setText(i+"");
			pwd1_et.requestFocus();
		} 

	}

	/**
	 * The dialog object is created once and reused on later calls. The view lookups and listener
	 * setup below run on every call.
	 */
	private void showPwdDialog() {

		if (dialog == null) {
			dialog = new LayoutDialog(this, R.style.MyDialog, R.layout.dialog_screenlockpwd);
		}
		// Not cancelable, so the back key cannot dismiss the lock; only a matching code reaches
		// dialog.cancel in handData.
		dialog.setCancelable(false);

		dialog.show();
		// The size and gravity are applied after show, stretching the dialog window to cover the
		// whole screen.
		final android.view.WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
		final Window d = dialog.getWindow();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;
		wl.gravity = Gravity.CENTER;
		d.setAttributes(wl);

		pwd1_et = (EditText) dialog.findViewById(R.id.pwd1_et);
		pwd2_et = (EditText) dialog.findViewById(R.id.pwd2_et);
		pwd3_et = (EditText) dialog.findViewById(R.id.pwd3_et);
		pwd4_et = (EditText) dialog.findViewById(R.id.pwd4_et);

		dialog_tv  =  (TextView) dialog.findViewById(R.id.dialog_tv);

		// The touch listeners keep the system keyboard away from the boxes, and the watchers run
		// the code check after each change.
		pwd2_et.setOnTouchListener(new Pwd2TouchListener(this));
		pwd1_et.setOnTouchListener(new Pwd1TouchListener(this));
		pwd3_et.setOnTouchListener(new Pwd3TouchListener(this));
		pwd4_et.setOnTouchListener(new Pwd4TouchListener(this));
		pwd1_et.addTextChangedListener(new Pwd1TextWatcher(this));
		pwd2_et.addTextChangedListener(new Pwd2TextWatcher(this));
		pwd3_et.addTextChangedListener(new Pwd3TextWatcher(this));
		pwd4_et.addTextChangedListener(new Pwd4TextWatcher(this));

		one = (ImageView) dialog.findViewById(R.id.one);
		two = (ImageView) dialog.findViewById(R.id.two);
		three = (ImageView) dialog.findViewById(R.id.three);
		four = (ImageView) dialog.findViewById(R.id.four);
		five = (ImageView) dialog.findViewById(R.id.five);
		six = (ImageView) dialog.findViewById(R.id.six);
		seven = (ImageView) dialog.findViewById(R.id.seven);
		eight = (ImageView) dialog.findViewById(R.id.eight);
		nine = (ImageView) dialog.findViewById(R.id.nine);
		zero = (ImageView) dialog.findViewById(R.id.zero);
		del_t9_num = (ImageView)dialog.findViewById(R.id.del_t9_num);

		one.setOnClickListener(new Digit1ClickListener(this));
		two.setOnClickListener(new Digit2ClickListener(this));
		three.setOnClickListener(new Digit3ClickListener(this));
		four.setOnClickListener(new Digit4ClickListener(this));
		five.setOnClickListener(new Digit5ClickListener(this));
		six.setOnClickListener(new Digit6ClickListener(this));
		seven.setOnClickListener(new Digit7ClickListener(this));
		eight.setOnClickListener(new Digit8ClickListener(this));
		nine.setOnClickListener(new Digit9ClickListener(this));
		zero.setOnClickListener(new Digit0ClickListener(this));
		del_t9_num.setOnClickListener(new DeleteClickListener(this));


	}
	/**
	 * Builds a JSON body of username and pwd from the user loaded in onResume. It posts that body
	 * to ApiUrls.loginUrl on the shared Volley queue, with this activity's success and error
	 * callbacks.
	 */
	protected void HttpLogIn() {

		LogUtils.logError("jdoe" , "HttpLogIn#############");
		JSONObject object = new JSONObject();
		try {
			object.put("username", user.getUsername());
			object.put("pwd", user.getPwd());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestQueue requestQueue = VolleyManager.getRequestQueue();
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.loginUrl, object,
				new LoginSuccessListener(this), new LoginErrorListener(this));
		requestQueue.add(jsonObjectRequest);

	}

	/**
	 * Acts only when all four boxes hold exactly one character each. Any partial entry, including
	 * the intermediate states while cleanEditText empties the boxes, returns without action.
	 */
	protected void handData() {

		String pwd1 = pwd1_et.getText().toString();
		String pwd2 = pwd2_et.getText().toString();
		String pwd3 = pwd3_et.getText().toString();
		String pwd4 = pwd4_et.getText().toString();
		if (pwd1.length()==1 && pwd2.length()==1 && 
				pwd3.length()==1 &&pwd4.length()==1) {
			String pwd=pwd1+pwd2+pwd3+pwd4;
			// On a match the boxes are emptied and the dialog closes. On a mismatch the message is
			// set and the boxes are emptied, so the user retypes all four digits.
			if (pwd.equals(screenlockpwd)) {
				cleanEditText();
				dialog.cancel();
			}else {
				dialog_tv.setText("密码错误，请重新输入");
				cleanEditText();

			}
		}


	}

	/**
	 * Does nothing when no mask has been shown yet.
	 */
	public void hideLoadMask() {
		if (this.loadMask != null)
		{
			this.loadMask.cancel();
			return;
		}
	}

	/**
	 * Returns true only when some running process has this package's name and
	 * IMPORTANCE_FOREGROUND. A null process list, or no such entry, gives false.
	 */
	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes != null) {
			Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
			ActivityManager.RunningAppProcessInfo processInfo;
			// The loop skips processes until it finds one matching both the name and the
			// foreground importance. It returns false as soon as the iterator runs out.
			do {
				if (!iterator.hasNext())
					return false;
				processInfo = iterator.next();
			}
			while ((!processInfo.processName.equals(packageName)) || (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
			return true;
		}
		return false;
	}

	/**
	 * Registers the activity in both BaseActivityManager and sAllActivitys. onDestroy undoes both,
	 * so the two stay in step.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseActivityManager.addActivity(this);	
		sAllActivitys.add(this);
		// Configures Baidu mobile statistics with the "testmarket" channel and debug output on
		// every creation. onResume reports the page through StatService.onResume.
		StatService.setAppChannel(this, "testmarket", true);  
		StatService.setOn(this, 1);
		StatService.setDebugOn(true);
		StatUpdateAgent.setTestMode();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		BaseActivityManager.removeActivity(this);
		sAllActivitys.remove(this);

	}

	@Override
	protected void onResume() {
		StatService.onResume(this);

		LogUtils.logError("jdoe" , "onResume#############"+isAppOnForeground());

		// The stored user and lock settings are read only on the first resume after the app went
		// to the background. isActive is reset first, so later resumes skip this block until
		// onStop clears it again.
		if (!isActive) {
			isActive = true;


			String userjson = AppUtils.getPrefString(this, "login", "user");
			// A length of 1 or less is treated as "no stored user", and the lock settings are not
			// loaded.
			if (userjson.length()>1) {
				user = JSON.parseObject(AppUtils.getPrefString(this, "login", "user"),User.class);

				screenlockpwd = AppUtils.getPrefString(this, tag, user.getUsername()+tag);
				screenlockpwdON = AppUtils.getPrefBoolean(this, tag, user.getUsername()+"screenlockpwdon");
				if(user!=null)
					HttpLogIn();

			}
			LogUtils.logError("jdoe" , "screenlockpwd#############");
			// The dialog appears only when a code longer than one character was loaded and its
			// stored switch is on.
			if(screenlockpwd!=null && screenlockpwd.length()>1 && screenlockpwdON )
				showPwdDialog();
		}

		super.onResume();

	}

	@Override
	protected void onStop()  {
		super.onStop();

		LogUtils.logError("jdoe" , "onStop#############"+isAppOnForeground());
		// isActive is cleared only when the whole app has left the foreground. Moving between this
		// app's own activities keeps it true, so no lock appears.
		if (!isAppOnForeground())
			isActive = false;



	}
	/**
	 * Lets a subclass mark the app active so the next onResume skips the reload and the lock
	 * dialog.
	 */
	protected void setActive() {
		isActive = true;

	}

	/**
	 * A new ProgressDialog is created on every call, and loadMask keeps only the latest one.
	 * hideLoadMask cancels just that one.
	 */
	public void showLoadMask(String text)
	{
		this.loadMask = new ProgressDialog(this);
		this.loadMask.setMessage(text);
		this.loadMask.show();
	}

}
