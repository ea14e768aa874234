/*
 * Robolectric tests for the customer statistics screens after logging in to the Backend server.
 * One test reads the totals and the sex grid over all stored customers; the other opens one
 * customer's statistics screen and checks their spending and their call and message actions.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.data.customer.statistics.unit.GridItem;
import com.telsavan.boss.message.MessageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerStatisticsTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();


	@Before
	public void loggedIn() throws Exception {
		Backend.logIn();
	}

	/**
	 * Reads a TextView's text from the given screen by id.
	 */
	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void allCustomersAreCountedBySexCategoryAndAge() {
		CustomerStatisticsPagerActivity pager = Robolectric.buildActivity(CustomerStatisticsPagerActivity.class)
				.setup().get();
		// Waits until the total has been filled in from the server before comparing it.
		Backend.waitFor(() -> text(pager, R.id.total_num_view).length() > 0);
		assertEquals("4", text(pager, R.id.total_num_view));
		// Item 1 of the first grid is the women's share; 50.0 of four customers means two.
		GridItem women = (GridItem) ((AdapterView<?>) pager.findViewById(R.id.firstGridView)).getAdapter().getItem(1);
		assertEquals("女", women.getName());
		assertEquals("50.0", women.getPercent());
	}

	@Test
	public void oneCustomersConsumesAndTheirActionsHandOn() {
		Intent open = new Intent().putExtra("customerid", "101");
		CustomerPersionStatisticsActivity persion = Robolectric.buildActivity(CustomerPersionStatisticsActivity.class,
				open).setup().get();
		Backend.waitFor(() -> text(persion, R.id.consume_money_view).length() > 0);
		assertEquals("380.00", text(persion, R.id.consume_money_view));
		assertEquals("李娜", text(persion, R.id.operator_view));
		assertEquals("VIP", text(persion, R.id.sort_view));

		// The call goes through a confirm dialog held in loadMask, and only its ok button starts
		// the dial intent with customer 101's number.
		persion.findViewById(R.id.call_id).performClick();
		persion.loadMask.findViewById(R.id.ok_button).performClick();
		Intent dial = shadowOf(persion).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000001", dial.getDataString());

		// The message choice in the dialog opens MessageActivity and hands it the same number
		// under the mtel extra.
		persion.findViewById(R.id.sendMessage_id).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.message_text).performClick();
		Intent write = shadowOf(persion).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), write.getComponent().getClassName());
		assertEquals("13900000001", write.getStringExtra("mtel"));
	}
}
