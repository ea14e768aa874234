/*
 * Checks log paging in LogManageActivty for a logged-in boss. The first load gives 10 entries.
 * Pulling at the bottom adds the remaining 2 for 12, after which only pulling from the start is
 * allowed. A back-end write and then a pull at the top reload one page of 10, with the new entry
 * first and both pull directions allowed again.
 */
package com.telsavan.boss.log.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();


	@Test
	public void logsComeAPageAtATimeNewestFirstAndReloadWithNewWrites() throws Exception {
		Backend.logIn();
		LogManageActivty logs = Robolectric.buildActivity(LogManageActivty.class).setup().get();
		ListView list = logs.listView.getRefreshableView();
		Backend.waitFor(() -> logs.logs.size() == 10);

		// Moves to the last loaded row and lets layout settle before the pull at the bottom.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		Backend.pull(logs.listView, false);
		Backend.waitFor(() -> logs.logs.size() == 12);
		assertEquals(Mode.PULL_FROM_START, logs.listView.getMode());
		assertEquals("添加顾客赵敏", logs.logs.get(11).getMessage());

		// Unbinding staff 12 writes a new log entry, which must lead the list after the reload.
		Backend.post("/boss/staff/unbinding", "{\"staffid\":\"12\"}");
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		Backend.pull(logs.listView, true);
		Backend.waitFor(() -> logs.logs.size() == 10);
		assertEquals("解绑店员张伟", logs.logs.get(0).getMessage());
		assertEquals(Mode.BOTH, logs.listView.getMode());
	}
}
