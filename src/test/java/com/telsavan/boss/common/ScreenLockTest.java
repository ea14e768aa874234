/*
 * Checks the screen-lock keypad that appears when the app returns from the background. Setup
 * writes a logged-in user, a lock code of 1234 and the lock switch into preferences. It then makes
 * the activity manager report the app's process as backgrounded and runs the activity through stop
 * and restart. press then types digits on the keypad dialog.
 */
package com.telsavan.boss.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.login.activity.IsBindingPhoneActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private Dialog keypad;

	/** The lock is on with code 1234; the app goes to the background and comes back. */
	@Before
	public void comeBackToTheApp() throws Exception {
		// Built but not set up; it serves only as a Context for the preference writes and the
		// package name.
		ScreenLockActivity screen = Robolectric.buildActivity(IsBindingPhoneActivity.class).get();
		AppUtils.putPrefString(screen, "login", "user", "{\"username\":\"boss\",\"pwd\":\"123456\",\"mtel\":\"\"}");
		AppUtils.putPrefString(screen, "screenlockpwd", "bossscreenlockpwd", "1234");
		AppUtils.putPrefBoolean(screen, "screenlockpwd", "bossscreenlockpwdon", true);
		Backend.restart();
		ActivityController<IsBindingPhoneActivity> controller = Robolectric.buildActivity(IsBindingPhoneActivity.class).setup();
		ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
				screen.getPackageName(), 1, null);
		background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		ActivityManager manager = (ActivityManager) screen.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		// The app's process is the only one reported, at background importance, when the activity
		// next stops.
		shadowOf(manager).setProcesses(Collections.singletonList(background));
		// A full leave-and-return cycle, after which the keypad dialog must be showing.
		controller.pause().stop().restart().start().resume();
		keypad = ShadowDialog.getLatestDialog();
		assertTrue(keypad.isShowing());
	}

	private void press(int... digits) {
		// Indexed by digit, so keys[3] is the button for 3.
		int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
				R.id.eight, R.id.nine};
		// Focus goes to the first box before typing, so the digits fill the boxes from the start.
		keypad.findViewById(R.id.pwd1_et).requestFocus();
		for (int digit : digits) {
			keypad.findViewById(keys[digit]).performClick();
		}
	}

	@Test
	public void theRightCodeClosesTheKeypad() {
		press(1, 2, 3, 4);
		assertFalse(keypad.isShowing());
	}

	@Test
	public void aWrongCodeClearsTheBoxesAndSaysSo() {
		press(1, 2, 3);
		// After 1, 2 and 3 the delete key removes the 3, leaving 12 across the first three boxes.
		keypad.findViewById(R.id.del_t9_num).performClick();
		assertEquals("12", ((EditText) keypad.findViewById(R.id.pwd1_et)).getText().toString()
				+ ((EditText) keypad.findViewById(R.id.pwd2_et)).getText()
				+ ((EditText) keypad.findViewById(R.id.pwd3_et)).getText());
		press(4, 4, 4, 4);
		assertTrue(keypad.isShowing());
		assertEquals("密码错误，请重新输入", ((TextView) keypad.findViewById(R.id.dialog_tv)).getText().toString());
		// The error clears the boxes, so the fourth box is empty again.
		assertEquals("", ((EditText) keypad.findViewById(R.id.pwd4_et)).getText().toString());
	}
}
