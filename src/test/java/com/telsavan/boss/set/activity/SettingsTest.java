/*
 * Covers the settings screens for a logged-in boss. The menu rows open their screens in order, and
 * a password change needs the right old password, after which only the new one logs in. Blank
 * feedback is not sent and new feedback leads the list. Every share button reports success, and
 * WXEntryActivity toasts the text it is given. The about page loads the agreement address, the
 * screen lock code is entered twice and then toggled, and logging out ends the session on the back
 * end.
 */
package com.telsavan.boss.set.activity;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.login.activity.BindingPhoneActivity;
import com.telsavan.boss.login.activity.LoginActivity;
import com.telsavan.boss.set.unit.Suggest;
import com.telsavan.boss.share.WXEntryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;

	@Before
	public void loggedIn() throws Exception {
		server = Backend.logIn();
	}

	/**
	 * Like next in StartTest, but throws a NullPointerException when nothing was started, which
	 * fails the test.
	 */
	private static String opened(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theSettingsMenuOpensEachScreen() {
		SetMainActivity settings = Robolectric.buildActivity(SetMainActivity.class).setup().get();
		AdapterView<?> menu = (AdapterView<?>) settings.findViewById(R.id.set_sub_menu);
		// The order of the menu rows, from position 0.
		Class<?>[] screens = {ChangePwdActivity.class, ScreenLockONActivity.class, BindingPhoneActivity.class,
				SuggestActivity.class, ShareActivity.class, AboutMiDoActivity.class};
		for (int i = 0; i < screens.length; i++) {
			Backend.tapItem(menu, i);
			assertEquals(screens[i].getName(), opened(settings));
		}
	}

	@Test
	public void thePasswordChangesOnlyWithTheRightOldOne() throws Exception {
		ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
		// "000000" is not the account's password, so the first submit is refused.
		type(change, R.id.set_edit_old_pwd, "000000");
		type(change, R.id.set_edit_new_pwd, "654321");
		type(change, R.id.set_edit_confirm_new_pwd, "654321");
		change.findViewById(R.id.set_submit_button).performClick();
		Backend.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// Only the old password is retyped; the new and confirm fields still hold "654321".
		type(change, R.id.set_edit_old_pwd, "123456");
		change.findViewById(R.id.set_submit_button).performClick();
		Backend.waitFor(change::isFinishing);
		// Status 0 means the new password logs in, and status 1 means the old one is refused.
		assertTrue(Backend.post("/boss/login", "{\"username\":\"boss\",\"pwd\":\"654321\"}").contains("\"status\":0"));
		assertTrue(Backend.post("/boss/login", "{\"username\":\"boss\",\"pwd\":\"123456\"}").contains("\"status\":1"));
	}

	@Test
	public void aNewFeedbackShowsFirstInTheListAndAnEmptyOneIsNotSent() {
		SuggestActivity feedback = Robolectric.buildActivity(SuggestActivity.class).setup().get();
		AdapterView<?> list = feedback.suggestList.getRefreshableView();
		Backend.waitFor(() -> list.getAdapter().getCount() == 2);
		// Two spaces count as empty. Nothing reaches the server, so it still has 2 feedback
		// entries.
		type(feedback, R.id.suggest_content, "  ");
		feedback.findViewById(R.id.suggest_submit_button).performClick();
		assertEquals(2, server.db.getJSONArray("feedback").size());
		type(feedback, R.id.suggest_content, "希望增加预约功能");
		feedback.findViewById(R.id.suggest_submit_button).performClick();
		// Waits both for the third row and for the new text to be first.
		Backend.waitFor(() -> list.getAdapter().getCount() == 3
				&& "希望增加预约功能".equals(((Suggest) list.getAdapter().getItem(0)).getContent()));

		// A pull-down empties the shown rows at once, not only when the reload answers.
		Backend.pull(feedback.suggestList, true);
		// Checked before any wait, so the view must match its adapter as soon as the pull happens.
		// The reload then brings the count back to 3.
		assertEquals(list.getAdapter().getCount(), list.getCount());
		Backend.waitFor(() -> list.getCount() == 3);
	}

	@Test
	public void eachPlatformButtonSharesAndReportsItsResult() {
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
		type(share, R.id.share_input, "新店开业，欢迎光临");
		int[] platforms = {R.id.share_tencent_weibo, R.id.share_qzone, R.id.share_sina_weibo, R.id.share_wechat,
				R.id.share_wechat_moments};
		for (int platform : platforms) {
			// Clears toasts so each button is judged by its own success toast, not the previous
			// one's.
			ShadowToast.reset();
			share.findViewById(platform).performClick();
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		}
		for (ShadowLog.LogItem shared : ShadowLog.getLogsForTag("onComplete")) {
			// Each logged share carries the typed text with a fixed download phrase appended.
			assertTrue(shared.msg.contains("新店开业，欢迎光临打开链接即可下载"));
		}
		// WXEntryActivity toasts the extInfo text it is given with action "show".
		Intent fromWechat = new Intent().putExtra("action", "show").putExtra("extInfo", "来自微信的消息");
		Robolectric.buildActivity(WXEntryActivity.class, fromWechat).setup();
		assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutOpensTheAgreementPageFromTheBackEnd() {
		AboutMiDoActivity about = Robolectric.buildActivity(AboutMiDoActivity.class).setup().get();
		about.findViewById(R.id.set_agreement_layout).performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		// The agreement page address is built from ApiUrls.baseUrl.
		assertEquals(ApiUrls.baseUrl + "/bossxieyi.html", page.getStringExtra("url"));
		WebViewShowActivity web = Robolectric.buildActivity(WebViewShowActivity.class, page).setup().get();
		assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.about_web)).getLastLoadedUrl());
		web.findViewById(R.id.mybutton_left).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void theScreenLockCodeIsSetTwiceThenTheLockTurnsOnAndOff() {
		ScreenLockONActivity lock = Robolectric.buildActivity(ScreenLockONActivity.class).setup().get();
		lock.findViewById(R.id.screen_lock_switch).performClick();
		ScreenLockActivity code = Robolectric.buildActivity(ScreenLockActivity.class,
				shadowOf(lock).getNextStartedActivity()).setup().get();
		// Keys 1 to 4 produce the code "1234". Pressing them in two rounds sets the code and then
		// confirms it.
		int[] keys = {R.id.screen_lock_key1, R.id.screen_lock_key2, R.id.screen_lock_key3, R.id.screen_lock_key4};
		// A person touches the first box before using the keys.
		code.findViewById(R.id.screen_lock_pwd_box1).requestFocus();
		for (int round = 0; round < 2; round++) {
			for (int key : keys) {
				code.findViewById(key).performClick();
			}
		}
		// The second round ends the code screen and stores both the code and the on flag.
		assertTrue(code.isFinishing());
		assertEquals("1234", AppUtils.getPrefString(lock, "screenlockpwd", "bossscreenlockpwd"));
		assertTrue(AppUtils.getPrefBoolean(lock, "screenlockpwd", "bossscreenlockpwdon"));

		// A second tap on the switch turns the lock off right away, with no code entry.
		lock.findViewById(R.id.screen_lock_switch).performClick();
		assertFalse(AppUtils.getPrefBoolean(lock, "screenlockpwd", "bossscreenlockpwdon"));
	}

	@Test
	public void logOutEndsTheSessionAndOpensLoginWhileCancelStays() throws Exception {
		SetMainActivity settings = Robolectric.buildActivity(SetMainActivity.class).setup().get();
		settings.findViewById(R.id.set_main_logout).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// The reset button only closes the dialog; the settings screen stays.
		confirm.findViewById(R.id.confirm_dialog_reset).performClick();
		assertFalse(confirm.isShowing());
		assertFalse(settings.isFinishing());

		settings.findViewById(R.id.set_main_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_submit).performClick();
		assertEquals(LoginActivity.class.getName(), opened(settings));
		assertTrue(settings.isFinishing());
		// Waits until a request for staff data gets status 99, the answer once the session is
		// gone. The lambda turns checked exceptions into an AssertionError, since the condition
		// cannot throw them.
		Backend.waitFor(() -> {
			try {
				return Backend.post("/boss/staff", "{}").contains("\"status\":99");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}
}
