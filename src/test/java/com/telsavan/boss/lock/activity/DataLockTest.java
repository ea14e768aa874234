/*
 * Exercises the data lock screens against a logged-in back end. The tests edit the server's
 * "boss"/"datalock" JSON object directly and read it back. keypad() taps a row and opens
 * CheckPwdActivity from the intent that row started, press() enters digits, and tip() reads the
 * prompt. The keypad's result is handed back to the data lock screen by hand with receiveResult.
 * The clerk lock list is driven directly and checked against the server's clerk records.
 */
package com.telsavan.boss.lock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class DataLockTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;
	private JSONObject lock;
	private DataLockActivity dataLock;

	@Before
	public void dataLockScreen() throws Exception {
		server = Backend.logIn();
		// This is the live server-side object. Values put here before an activity is built are
		// what that activity loads, and the server's writes appear here.
		lock = server.db.getJSONObject("boss").getJSONObject("datalock");
		dataLock = Robolectric.buildActivity(DataLockActivity.class).setup().get();
		// The master switch is enabled only after the lock state has loaded, so every test starts
		// from a loaded screen.
		Backend.waitFor(() -> dataLock.findViewById(R.id.master_switch).isEnabled());
	}

	/**
	 * Each character is mapped to its key by subtracting '0', so "1234" clicks keys 1, 2, 3, 4. A
	 * non-digit would index outside the array.
	 */
	private static void press(CheckPwdActivity keypad, String digits) {
		int[] keys = {R.id.key_digit_0, R.id.key_digit_1, R.id.key_digit_2, R.id.key_digit_3, R.id.key_digit_4,
				R.id.key_digit_5, R.id.key_digit_6, R.id.key_digit_7, R.id.key_digit_8, R.id.key_digit_9};
		for (char digit : digits.toCharArray()) {
			keypad.findViewById(keys[digit - '0']).performClick();
		}
	}

	private static String tip(CheckPwdActivity keypad) {
		return ((TextView) keypad.findViewById(R.id.screen_tip_text)).getText().toString();
	}

	/** Taps view on the data lock screen and opens the keypad screen it asks for. */
	private CheckPwdActivity keypad(int view) {
		dataLock.findViewById(view).performClick();
		// Building the keypad from the started intent gives it exactly the extras the data lock
		// screen chose for that row.
		return Robolectric.buildActivity(CheckPwdActivity.class, shadowOf(dataLock).getNextStartedActivity())
				.setup().get();
	}

	@Test
	public void theFirstSwitchSetsThePasswordAndTurnsTheLockOn() {
		CheckPwdActivity keypad = keypad(R.id.master_switch);
		press(keypad, "1234");
		// The first four digits switch the prompt to confirmation. Entering the same digits again
		// saves them as "pwd".
		assertEquals("请确认密码", tip(keypad));
		press(keypad, "1234");
		Backend.waitFor(keypad::isFinishing);
		assertEquals("1234", lock.getString("pwd"));

		ShadowActivity shadow = shadowOf(keypad);
		// Delivers the keypad's result code and intent as the answer to the data lock screen's
		// startActivityForResult request. That is what then sets "masterswitch" to "1" at the back
		// end and tags the switch.
		shadowOf(dataLock).receiveResult(shadowOf(dataLock).getNextStartedActivityForResult().intent,
				shadow.getResultCode(), shadow.getResultIntent());
		Backend.waitFor(() -> "1".equals(lock.getString("masterswitch")));
		assertEquals("1", dataLock.findViewById(R.id.master_switch).getTag());
	}

	@Test
	public void changingThePasswordChecksTheOldOne() {
		// The password is stored before a fresh DataLockActivity is built, replacing the screen
		// from setup.
		lock.put("pwd", "1234");
		dataLock = Robolectric.buildActivity(DataLockActivity.class).setup().get();
		Backend.waitFor(() -> dataLock.findViewById(R.id.master_switch).isEnabled());
		CheckPwdActivity keypad = keypad(R.id.sub_panel);
		press(keypad, "4321");
		// The wrong old code "4321" keeps the keypad showing an error. The right "1234" moves on
		// to the new-code prompt, where "5678" is entered twice.
		assertEquals("密码错误，请重新输入", tip(keypad));
		press(keypad, "1234");
		assertEquals("请输入新密码", tip(keypad));
		press(keypad, "5678");
		press(keypad, "5678");
		Backend.waitFor(keypad::isFinishing);
		assertEquals("5678", lock.getString("pwd"));
	}

	@Test
	public void theClerksLocksOpenOnlyBehindThePassword() {
		lock.put("pwd", "1234");
		lock.put("masterswitch", "1");
		dataLock = Robolectric.buildActivity(DataLockActivity.class).setup().get();
		Backend.waitFor(() -> "1".equals(dataLock.findViewById(R.id.master_switch).getTag()));
		CheckPwdActivity keypad = keypad(R.id.customer_row);
		// Clears earlier starts so the check below sees only what the keypad itself starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// Leaving through the toolbar's left button finishes the keypad without opening the clerk
		// list.
		keypad.findViewById(R.id.toolbar_left_btn).performClick();
		assertTrue(keypad.isFinishing());
		assertNull(shadowOf(keypad).getNextStartedActivity());

		keypad = keypad(R.id.customer_row);
		press(keypad, "1234");
		Intent clerks = shadowOf(keypad).getNextStartedActivity();
		assertEquals(ClerkLockListActivty.class.getName(), clerks.getComponent().getClassName());
		// The customer row passes flag 2 through to the clerk list, the same value the next test
		// opens it with.
		assertEquals(2, clerks.getIntExtra("flag", 0));
	}

	@Test
	public void eachClerksLockTogglesAndTheBackEndKeepsIt() {
		lock.put("pwd", "1234");
		lock.put("masterswitch", "1");
		// Opens the clerk list directly with the extras the keypad passes: the password and flag
		// 2.
		Intent open = new Intent().putExtra("datalock", "1234").putExtra("flag", 2);
		ClerkLockListActivty clerks = Robolectric.buildActivity(ClerkLockListActivty.class, open).setup().get();
		ListView list = (ListView) clerks.findViewById(R.id.openarea_list);
		Backend.waitFor(() -> list.getAdapter().getCount() == 3);
		// Passing null as convertView makes each getView call inflate a fresh row. Toggling row 0
		// sets staff 11's "customer" to 1, while staff 12 stays 0.
		list.getAdapter().getView(0, null, list).findViewById(R.id.isloto).performClick();
		Backend.waitFor(() -> server.find("clerks", "staffid", "11").getIntValue("customer") == 1);
		assertTrue(server.find("clerks", "staffid", "12").getIntValue("customer") == 0);

		// A toggle the back end never got goes back.
		server.stop();
		list.getAdapter().getView(1, null, list).findViewById(R.id.isloto).performClick();
		Backend.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		// A freshly built row for index 1 still carries tag 0 after the failed request, so the
		// toggle was rolled back in the data behind the adapter.
		assertEquals(0, list.getAdapter().getView(1, null, list).findViewById(R.id.isloto).getTag());
	}

}
