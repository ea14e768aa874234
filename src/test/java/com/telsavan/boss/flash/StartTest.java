/*
 * Drives the launch screens under Robolectric against a restarted back end. FlashActivity stores
 * the back end's version data, then opens GuideActivity on a first launch or Flash2Activity once
 * the "user" preference "isflash" is true. Touching the guide's last page sets that flag itself.
 * Flash2Activity saves the served picture's paths and then opens login, and Flash3Activity's
 * button opens the stored jump address. Every check of where a screen went reads the queued
 * started intent, mostly through next.
 */
package com.telsavan.boss.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.flash.unit.Version;
import com.telsavan.boss.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	/**
	 * Kept from setup so expected addresses can be built from the running server's address instead
	 * of a fixed host.
	 */
	private BossServer server;

	@Before
	public void backEnd() throws Exception {
		server = Backend.restart();
	}

	/**
	 * Returns the class name of the next activity the given one started, or null when none is
	 * queued. Robolectric removes the intent it returns, so a second call sees the following
	 * start, not the same one.
	 */
	static String next(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void splashStoresTheVersionThenOpensTheGuideOnAFirstLaunch() {
		FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		// The version JSON arrives asynchronously, so the test waits until the stored preference
		// has content before parsing it.
		Backend.waitFor(() -> AppUtils.getPrefString(splash, "version", "version").length() > 1);
		Version version = JSON.parseObject(AppUtils.getPrefString(splash, "version", "version"), Version.class);
		assertEquals(2, version.getNumber());
		// Built from the live server address, so the stored download link has to point at this
		// test server.
		assertEquals("http://" + server.address() + "/files/boss-2.apk", version.getVerurl());

		// Right after setup nothing has been started yet. The hand-off comes only once the splash
		// is finishing, which is why the guide is looked for after the wait.
		assertNull(next(splash));
		Backend.waitFor(splash::isFinishing);
		assertEquals(GuideActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashOpensTheWelcomeOnceTheGuideWasSeen() {
		// Only built, not set up: this instance just serves as a context for writing the
		// preference before the real splash runs.
		FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).get();
		AppUtils.putPrefBoolean(splash, "user", "isflash", true);
		// This second splash starts with isflash already true, so it must skip the guide.
		FlashActivity again = Robolectric.buildActivity(FlashActivity.class).setup().get();
		Backend.waitFor(again::isFinishing);
		assertEquals(Flash2Activity.class.getName(), next(again));
	}

	@Test
	public void touchingTheGuidesLastPageMarksItSeenAndOpensTheWelcome() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
		// The guide has exactly two pages. Selecting index 1, the last, must mark the second
		// indicator child selected.
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		assertTrue(guide.indicatorLayout.getChildAt(1).isSelected());

		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10) with no ACTION_UP is enough to set the flag and leave
		// the guide.
		guide.pages.get(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(AppUtils.getPrefBoolean(guide, "user", "isflash"));
		assertEquals(Flash2Activity.class.getName(), next(guide));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void welcomeShowsTheServedPictureThenOpensLogin() {
		Flash2Activity welcome = Robolectric.buildActivity(Flash2Activity.class).setup().get();
		ImageView ad = (ImageView) welcome.findViewById(R.id.ad_tup);
		Backend.waitFor(() -> ad.getDrawable() != null);
		// The "url" preference keeps the relative path, while "jump_url" holds the full address
		// built from the server.
		assertEquals("files/welcome_720.png", AppUtils.getPrefString(welcome, "login", "url"));
		assertEquals("http://" + server.address() + "/files/welcome_720.png",
				AppUtils.getPrefString(welcome, "login", "jump_url"));

		Backend.waitFor(welcome::isFinishing);
		assertEquals(LoginActivity.class.getName(), next(welcome));
	}

	@Test
	public void storedWelcomeJumpButtonOpensTheStoredAddress() {
		Flash2Activity welcome = Robolectric.buildActivity(Flash2Activity.class).setup().get();
		// Flash3Activity reads the stored jump address, so the test waits until Flash2Activity has
		// written it.
		Backend.waitFor(() -> AppUtils.getPrefString(welcome, "login", "jump_url").length() > 1);

		// The phone has no stock browser, only another app that views links.
		String link = "http://" + server.address() + "/files/welcome_720.png";
		// With activity checking on, starting an intent that no activity resolves fails. The
		// resolve info registered below is therefore what lets the VIEW intent go through.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "org.example.browser.Browser";
		// The viewer is registered only for ACTION_VIEW on exactly this link, so any other action
		// or address would not resolve.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);

		Flash3Activity stored = Robolectric.buildActivity(Flash3Activity.class).setup().get();
		stored.findViewById(R.id.bg_tup).performClick();
		Intent open = shadowOf(stored).getNextStartedActivity();
		assertNotNull(open);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(link, open.getDataString());
	}
}
