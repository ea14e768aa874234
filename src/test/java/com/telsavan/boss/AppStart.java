/*
 * Walks the app's start-up as a user would. It makes sure a back end answers on BossServer.port(),
 * finds the launcher activity the manifest declares, and then repeatedly builds the current screen
 * with the intent that opened it, prints its name and follows the next activity that screen
 * starts. The loop ends normally only at LoginActivity. A screen that starts nothing within
 * Backend.waitFor's ten seconds fails the run, and GuideActivity first gets a touch on its last
 * page.
 */
package com.telsavan.boss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.telsavan.boss.flash.GuideActivity;
import com.telsavan.boss.login.activity.LoginActivity;

import java.net.BindException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BossServer;

/**
 * The start of the app (README: the command that starts the app): the launcher from the manifest
 * runs under Robolectric against the stand-in back end (the one already running on BOSS_PORT, or
 * one started here), and each screen it opens is followed and printed, up to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		try {
			// A BindException means the port is taken, which is read as a back end already running
			// there; the run then uses that one.
			new BossServer().start(BossServer.port());
		} catch (BindException alreadyRunning) {
			System.out.println("using the stand-in back end already on port " + BossServer.port());
		}
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		Intent intent = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		while (true) {
			Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			System.out.println("screen: " + screen.getClass().getSimpleName());
			if (screen instanceof LoginActivity) {
				return;
			}
			if (screen instanceof GuideActivity) {
				// A person swipes to the guide's last page and touches it.
				ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_view_pager);
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				long now = SystemClock.uptimeMillis();
				pager.getChildAt(pager.getChildCount() - 1)
						.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
			}
			Intent[] next = new Intent[1];
			// getNextStartedActivity removes the intent it returns, so the lambda keeps the first
			// non-null one in the array for use after the wait.
			Backend.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
			intent = next[0];
		}
	}
}
