/*
 * Drives LoginActivity against a freshly restarted back end, with logIn typing a name and password
 * and tapping the button. A correct pair finishes the screen, starts MainActivity with isBind
 * true, and stores the user JSON under "login"/"user". A wrong password leaves the screen open and
 * shows the back end's message. A blank password is refused before any request and moves focus to
 * the password field.
 */
package com.telsavan.boss.login;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.login.activity.LoginActivity;
import com.telsavan.boss.login.unit.User;
import com.telsavan.boss.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private LoginActivity login;

	@Before
	public void loginScreen() throws Exception {
		Backend.restart();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private void logIn(String user, String pwd) {
		type(login, R.id.username_edit, user);
		type(login, R.id.code_edit, pwd);
		login.findViewById(R.id.login_button).performClick();
	}

	@Test
	public void logInStoresTheUserAndOpensTheMainScreenAskingToBindAPhone() {
		logIn("boss", "123456");
		Backend.waitFor(login::isFinishing);
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// isBind is true here, and the stored user's mtel below is empty.
		assertTrue(main.getBooleanExtra("isBind", false));
		User user = JSON.parseObject(AppUtils.getPrefString(login, "login", "user"), User.class);
		assertEquals("boss", user.getUsername());
		assertEquals("", user.getMtel());
	}

	@Test
	public void wrongPasswordShowsTheBackEndsMessageAndStays() {
		logIn("boss", "654321");
		Backend.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyRequest() {
		// A password of only a space is refused. The toast is read with no wait, since no request
		// is made.
		logIn("boss", " ");
		assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
		assertTrue(login.findViewById(R.id.code_edit).hasFocus());
	}
}
