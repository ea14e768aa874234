/*
 * Drives the consume screens against a freshly seeded, logged-in back end. It covers the customer
 * list's search and category filter, the per-customer summary with its quick-amount dialog, and
 * the record list's service filter, swipe delete and reloads. It also covers the add screen in
 * both new and edit modes. The screens' fields are read directly to tell when a reply has landed.
 */
package com.telsavan.boss.data.consume.activity;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.data.consume.unit.Consume;
import com.telsavan.boss.data.consume.unit.Customer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class ConsumeTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;

	@Before
	public void loggedIn() throws Exception {
		server = Backend.logIn();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static Intent forCustomer(String id) {
		return new Intent().putExtra("customerid", id);
	}

	@Test
	public void customersWithTheirConsumesAreSearchedAndFilteredByCategory() {
		ConsumerListActivity customers = Robolectric.buildActivity(ConsumerListActivity.class).setup().get();
		// Waits until the replies have set both the four customers and the sort popup.
		Backend.waitFor(() -> customers.customers.size() == 4 && customers.sortPopup != null);
		type(customers, R.id.txt_keyword, "周");
		customers.findViewById(R.id.buttonSearch).performClick();
		Backend.waitFor(() -> customers.customers.size() == 1);
		assertEquals("周杰", customers.customers.get(0).getName());

		// An empty keyword searches again and brings back all four.
		type(customers, R.id.txt_keyword, "");
		customers.findViewById(R.id.buttonSearch).performClick();
		Backend.waitFor(() -> customers.customers.size() == 4);
		customers.findViewById(R.id.bar_sort).performClick();
		Backend.tapItem(customers.sortListView, 2);
		// Position 2 in the sort list keeps two customers and sets the sort label to that
		// category's name.
		Backend.waitFor(() -> customers.customers.size() == 2 && "普通".equals(text(customers, R.id.label_sort)));
		for (Customer customer : customers.customers) {
			assertTrue("钱多多 周杰".contains(customer.getName()));
		}
	}

	@Test
	public void theSummaryAddsAQuickAmountAndRefusesAWrongOne() {
		ConsumeManageActivity manage = Robolectric.buildActivity(ConsumeManageActivity.class, forCustomer("101"))
				.setup().get();
		Backend.waitFor(() -> "2".equals(text(manage, R.id.num_text)));
		// Customer 101 starts with two records totalling 380, of which 80 is type 0.
		assertEquals("380.0", text(manage, R.id.money_text));
		assertEquals("80.0", text(manage, R.id.mtype_0_money));

		manage.findViewById(R.id.record_image_1).performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		// A negative amount is refused, and the same dialog object is used again for the valid
		// amount below.
		amount(dialog, "-5");
		dialog.findViewById(R.id.go_confirm).performClick();
		Backend.waitFor(() -> "消费金额有误".equals(ShadowToast.getTextOfLatestToast()));

		amount(dialog, "50");
		dialog.findViewById(R.id.go_confirm).performClick();
		Backend.waitFor(() -> "3".equals(text(manage, R.id.num_text)));
		// 50 becomes a third record: 380 + 50 = 430, and type 0 now counts two records.
		assertEquals("430.0", text(manage, R.id.money_text));
		assertEquals("2", text(manage, R.id.mtype_0_num));

		// A phone without WeChat says so.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		manage.findViewById(R.id.wechat_layout).performClick();
		assertEquals("没有找到微信", ShadowToast.getTextOfLatestToast());
	}

	private static void amount(android.app.Dialog dialog, String amount) {
		((TextView) dialog.findViewById(R.id.edit_amount)).setText(amount);
	}

	@Test
	public void recordsAreFilteredByServiceAndDeletedBySwipe() {
		ConsumeListActivity records = Robolectric.buildActivity(ConsumeListActivity.class, forCustomer("101"))
				.setup().get();
		Backend.waitFor(() -> records.consumes.size() == 2);
		assertEquals("300.00", records.consumes.get(0).getPrice());

		records.findViewById(R.id.filter_layout).performClick();
		AdapterView<?> types = (AdapterView<?>) records.popupWindow.getContentView().findViewById(R.id.sort_view);
		// Position 2 in the service popup keeps only records with service 2.
		Backend.tapItem(types, 2);
		Backend.waitFor(() -> records.consumes.size() == 1 && records.consumes.get(0).getSevice() == 2);

		AdapterView<?> list = (AdapterView<?>) records.findViewById(R.id.list_view);
		// Tapping the row's delete button and confirming removes record 1002 on the back end, and
		// then the list empties.
		list.getAdapter().getView(0, null, list).findViewById(R.id.button_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		Backend.waitFor(() -> server.find("consumes", "consumeid", "1002") == null);
		Backend.waitFor(() -> records.consumes.isEmpty());
	}

	@Test
	public void aReturnAndADeleteEmptyTheShownRecordsAtOnceThenReloadThem() {
		ActivityController<ConsumeListActivity> screen = Robolectric.buildActivity(ConsumeListActivity.class,
				forCustomer("101")).setup();
		AdapterView<?> list = (AdapterView<?>) screen.get().findViewById(R.id.list_view);
		Backend.waitFor(() -> list.getCount() == 2);
		// Pause and resume clear the shown rows at once; the reload then brings both back.
		screen.pause().resume();
		assertEquals(0, list.getCount());
		Backend.waitFor(() -> list.getCount() == 2);
		// What a successful delete sends.
		new RefreshHandler(screen.get()).handleMessage(Message.obtain(null, 0));
		assertEquals(0, list.getCount());
		Backend.waitFor(() -> list.getCount() == 2);
	}

	@Test
	public void aConsumeIsAddedWithServiceStyleAmountAndDateThenEditedFromItsDetail() throws Exception {
		ConsumeAddActivity add = Robolectric.buildActivity(ConsumeAddActivity.class, forCustomer("104")).setup().get();
		// Clears the activities started during setup, so the null below shows that the gallery
		// result itself started nothing.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		add.onActivityResult(5, Activity.RESULT_OK, Backend.missingGalleryPick(add));
		assertNull(shadowOf(add).getNextStartedActivity());
		add.findViewById(R.id.save_button).performClick();
		assertEquals("请填写消费金额", ShadowToast.getTextOfLatestToast());
		type(add, R.id.price_edit, "99");
		add.findViewById(R.id.service_text).performClick();
		// One list serves both pickers: position 1 under service is stored as service 2, and
		// position 2 under style is stored as style 3.
		Backend.tapItem(add.styleListView, 1);
		add.findViewById(R.id.style_text).performClick();
		Backend.tapItem(add.styleListView, 2);
		assertEquals("长发", text(add, R.id.style_text));
		add.findViewById(R.id.save_button).performClick();
		Backend.waitFor(add::isFinishing);
		// The typed 99 is stored with two decimals.
		JSONObject added = server.find("consumes", "price", "99.00");
		assertEquals(2, added.getIntValue("sevice"));
		assertEquals(3, added.getIntValue("style"));

		// Reads the new record back through the back end's list call for customer 104 and service
		// 2.
		Consume stored = JSON.parseObject(Backend.post("/bossdata/consume/getconsumelistV2",
				"{\"customerid\":\"104\",\"sevice\":\"2\"}")).getJSONArray("data").getObject(0, Consume.class);
		ConsumeAddActivity detail = Robolectric.buildActivity(ConsumeAddActivity.class,
				forCustomer("104").putExtra("consume", JSON.toJSONString(stored))).setup().get();
		assertEquals("烫发", text(detail, R.id.service_text));
		assertEquals("编辑", text(detail, R.id.save_button));
		// The first tap switches to editing, and the second, after the new price, saves it.
		detail.findViewById(R.id.save_button).performClick();
		type(detail, R.id.price_edit, "109");
		detail.findViewById(R.id.save_button).performClick();
		Backend.waitFor(detail::isFinishing);
		assertEquals("109.00", server.find("consumes", "consumeid", added.getString("consumeid")).getString("price"));
	}
}
