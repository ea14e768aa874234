/*
 * Tests phone binding against a logged-in back end that records sent texts in server.sms. submit()
 * enters PHONE, asks for a code, and checks that the button switched to its resend countdown. It
 * then types either the texted code or a given one, submits, and confirms in the dialog. The cases
 * cover a right code, a wrong code, a malformed number refused before any request, the change path
 * that also asks for the login password, and a session already ended on the back end.
 */
package com.telsavan.boss.login;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.login.activity.BindingPhoneActivity;
import com.telsavan.boss.login.activity.IsBindingPhoneActivity;
import com.telsavan.boss.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private static final String PHONE = "13912345678";
	private BossServer server;
	private BindingPhoneActivity bind;

	@Before
	public void bindScreen() throws Exception {
		server = Backend.logIn();
		bind = Robolectric.buildActivity(BindingPhoneActivity.class).setup().get();
	}

	/** Asks for a code for PHONE and submits code, confirming in the dialog. */
	private void submit(String code) {
		type(bind, R.id.phone_edit, PHONE);
		bind.findViewById(R.id.commit_phone_view).performClick();
		// The code can only be read once the text is recorded, so this wait also orders the steps.
		Backend.waitFor(() -> !server.sms.isEmpty());
		// The "重新获取(" prefix shows the resend countdown has started.
		assertTrue(((TextView) bind.findViewById(R.id.commit_phone_view)).getText().toString().startsWith("重新获取("));
		// A null code means the texted one. replaceAll strips every non-digit, so only the number
		// from the message remains.
		type(bind, R.id.code_edit, code == null ? Backend.lastSms(server, PHONE).replaceAll("\\D", "") : code);
		bind.findViewById(R.id.submit_phone_view).performClick();
		// The submit only goes out after the confirm view in the dialog is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.commit_view).performClick();
	}

	@Test
	public void theTextedCodeBindsThePhone() {
		submit(null);
		Backend.waitFor(bind::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals(PHONE, server.db.getJSONObject("boss").getString("mtel"));
	}

	@Test
	public void aWrongCodeIsRefused() {
		// Ends in a letter, so it cannot match the texted code.
		submit("000000x");
		Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The bound phone stays the empty string it had after log-in.
		assertEquals("", server.db.getJSONObject("boss").getString("mtel"));
	}

	@Test
	public void aWrongPhoneNumberAsksForNoCode() {
		// "12345" is too short to be a phone number. It is refused right after the click, and no
		// text is sent.
		type(bind, R.id.phone_edit, "12345");
		bind.findViewById(R.id.commit_phone_view).performClick();
		assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
		assertTrue(server.sms.isEmpty());
	}

	@Test
	public void theBindingScreenOpensTheChangeWhichAsksForTheLoginPassword() {
		IsBindingPhoneActivity status = Robolectric.buildActivity(IsBindingPhoneActivity.class).setup().get();
		status.findViewById(R.id.submit_phone_view).performClick();
		Intent change = shadowOf(status).getNextStartedActivity();
		// isBind true puts the binding screen into change mode, which has a password field.
		assertTrue(change.getBooleanExtra("isBind", false));
		bind = Robolectric.buildActivity(BindingPhoneActivity.class, change).setup().get();
		type(bind, R.id.phone_edit, PHONE);
		type(bind, R.id.pwd_edit, "wrong");
		bind.findViewById(R.id.submit_phone_view).performClick();
		// Checked right after the click with no wait, so the wrong password is refused without
		// waiting on a back-end answer.
		assertEquals("请填写正确的登录密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLapsedLoginClosesEveryScreenAndOpensLogin() throws Exception {
		// The session ends elsewhere, as when the boss logs out on another phone.
		Backend.post("/boss/login/logout", "{}");
		submit("123456");
		Backend.waitFor(bind::isFinishing);
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		// The login screen is started from the application context rather than from the binding
		// screen.
		assertEquals(LoginActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
