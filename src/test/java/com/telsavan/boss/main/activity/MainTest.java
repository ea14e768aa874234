/*
 * Checks MainActivity for a logged-in boss, whose setup waits until the consume count is filled.
 * One test reads today's totals, then picks a clerk from the popup ranking and sees the figures
 * reload for that clerk. Others check the extras sent to the consume statistics screen, walk the
 * side menu, test ProgressWheel padding across layouts, and check DataMainActivity's tiles.
 */
package com.telsavan.boss.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.clerk.activity.ClerkListActivty;
import com.telsavan.boss.data.DataMainActivity;
import com.telsavan.boss.lock.activity.DataLockActivity;
import com.telsavan.boss.log.activity.LogManageActivty;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.set.activity.SetMainActivity;
import com.telsavan.boss.statistics.activity.StatisticsConsumeActivity;
import com.telsavan.boss.wight.ProgressWheel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private MainActivity main;

	@Before
	public void mainScreen() throws Exception {
		Backend.logIn();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The consume count is filled only once the day's figures have arrived, so the tests start
		// from loaded numbers.
		Backend.waitFor(() -> text(R.id.Consume_count).length() > 0);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void todaysFiguresComeFromTheStoredConsumesAndFollowTheChosenClerk() {
		// Totals before any clerk is picked are ￥660.00 over 4 consumes.
		assertEquals("￥660.00", text(R.id.sender));
		assertEquals("4", text(R.id.Consume_count));
		assertEquals("3", text(R.id.store_maxs));
		assertEquals("3", text(R.id.hair_maxs));

		main.findViewById(R.id.store_filter).performClick();
		assertTrue(main.popupWindow.isShowing());
		GridView ranking = (GridView) main.popupContentView.findViewById(R.id.lv_partner_list);
		assertEquals("李娜", ((Clerk) ranking.getAdapter().getItem(1)).getName());
		// Clicking position 1 picks the second clerk in the ranking. The screen shows that clerk's
		// name and reloads, dropping to 2 consumes and ￥560.00.
		ranking.performItemClick(null, 1, 1);
		assertEquals("李娜", text(R.id.shop_name));
		Backend.waitFor(() -> "2".equals(text(R.id.Consume_count)));
		assertEquals("￥560.00", text(R.id.sender));
	}

	@Test
	public void theConsumeButtonOpensItsStatisticsForTheShownRange() {
		main.findViewById(R.id.store_consume).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(StatisticsConsumeActivity.class.getName(), open.getComponent().getClassName());
		// The start extra equals the date shown in beg_nq, so the statistics cover the shown
		// range.
		assertEquals(text(R.id.beg_nq), open.getStringExtra("start"));
		// The sort extra is a JSON array holding the 4 clerks.
		assertEquals(4, JSON.parseArray(open.getStringExtra("sort"), Clerk.class).size());
	}

	@Test
	public void theSideMenuShowsTheDaysLeftAndOpensEachPart() {
		main.findViewById(R.id.menu_exit).performClick();
		assertEquals("300", ((TextView) main.menu.findViewById(R.id.dakuanCount)).getText().toString());
		assertEquals("82%", ((TextView) main.menu.findViewById(R.id.dakuanLoyal_tv)).getText().toString());
		// Parallel arrays: items[i] must open screens[i].
		int[] items = {R.id.shujuManageLayout, R.id.data_lock_bt, R.id.clerkManageLayout, R.id.logManageLayout,
				R.id.settingLayout};
		Class<?>[] screens = {DataMainActivity.class, DataLockActivity.class, ClerkListActivty.class,
				LogManageActivty.class, SetMainActivity.class};
		for (int i = 0; i < items.length; i++) {
			main.menu.findViewById(items[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// After the menu items are tapped, the main screen is finishing.
		assertTrue(main.isFinishing());
	}

	@Test
	public void theDaysLeftWheelStaysCentredAsItsSizeChanges() {
		ProgressWheel wheel = (ProgressWheel) main.menu.findViewById(R.id.pw_spinner);
		// On a 300 by 200 layout, the left padding is 55 and the top padding is 5. The difference
		// of 50 equals (300 − 200) / 2, which centres the wheel across the wider side.
		wheel.layout(0, 0, 300, 200);
		assertEquals(55, wheel.getPaddingLeft());
		// The phone turns and turns back.
		wheel.layout(0, 0, 200, 300);
		wheel.layout(0, 0, 300, 200);
		// The same 55 after a 200 by 300 layout in between shows the padding is worked out afresh
		// on each layout, not added up.
		assertEquals(55, wheel.getPaddingLeft());
		assertEquals(5, wheel.getPaddingTop());
	}

	@Test
	public void theDataHubOpensCustomersConsumesPricesAndGoods() {
		DataMainActivity hub = Robolectric.buildActivity(DataMainActivity.class).setup().get();
		int[] tiles = {R.id.customer, R.id.consumer, R.id.price, R.id.goods};
		// Only class name endings are compared, so the package of each screen is not checked.
		String[] screens = {"CustomerListActivity", "ConsumerListActivity", "PriceMainActivity", "GoodsMainActivity"};
		for (int i = 0; i < tiles.length; i++) {
			hub.findViewById(tiles[i]).performClick();
			assertTrue(shadowOf(hub).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
		}
	}
}
