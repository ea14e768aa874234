/*
 * Covers password recovery through FindPwdActivity on a restarted back end whose boss account has
 * PHONE bound. A matching name and phone get a new password by text. The test reads it from
 * server.sms and logs in with it, and the old "123456" is then refused. A stopped server must give
 * the network failure toast with the load mask hidden. A phone other than the bound one leaves
 * both the password and the sent texts unchanged.
 */
package com.telsavan.boss.login;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.login.activity.FindPwdActivity;
import com.telsavan.boss.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class FindPwdTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private static final String PHONE = "13912345678";
	private BossServer server;
	private FindPwdActivity find;

	@Before
	public void boundPhone() throws Exception {
		server = Backend.restart();
		// The binding is written straight into the server's data before the screen is built.
		server.db.getJSONObject("boss").put("mtel", PHONE);
		find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
	}

	@Test
	public void theTextedNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
		type(find, R.id.username_edit, "boss");
		type(find, R.id.phone_edit, PHONE);
		find.findViewById(R.id.next_button).performClick();
		Backend.waitFor(() -> "密码已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(((Button) find.findViewById(R.id.next_button)).getText().toString().startsWith("重新获取("));
		// Only the digits of the last text to PHONE are kept as the new password.
		String pwd = Backend.lastSms(server, PHONE).replaceAll("\\D", "");

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username_edit, "boss");
		type(login, R.id.code_edit, pwd);
		login.findViewById(R.id.login_button).performClick();
		Backend.waitFor(login::isFinishing);
		// Status 1 is the answer the settings test also expects for a stale password.
		assertTrue(Backend.post("/boss/login", "{\"username\":\"boss\",\"pwd\":\"123456\"}").contains("\"status\":1"));
	}

	@Test
	public void aRequestThatFailsHidesTheMaskAndSaysSo() {
		// Stopped before the request, so the request must fail.
		server.stop();
		type(find, R.id.username_edit, "boss");
		type(find, R.id.phone_edit, PHONE);
		find.findViewById(R.id.next_button).performClick();
		Backend.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(find.loadMask.isShowing());
	}

	@Test
	public void aPhoneThatIsNotTheBoundOneGetsNoPassword() {
		type(find, R.id.username_edit, "boss");
		type(find, R.id.phone_edit, "13900000000");
		find.findViewById(R.id.next_button).performClick();
		Backend.waitFor(() -> "用户名与绑定手机号不符".equals(ShadowToast.getTextOfLatestToast()));
		// The stored password is still the original "123456".
		assertEquals("123456", server.db.getJSONObject("boss").getString("pwd"));
		assertTrue(server.sms.isEmpty());
	}
}
