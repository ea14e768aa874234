/*
 * Robolectric tests drive the customer list screen, and once its detail screen, against the
 * BossServer that Backend.logIn returns, checking both what the screen holds and the server's
 * stored rows. Setup logs in, builds CustomerListActivity and waits for its first load of four
 * customers, so every test starts from that loaded list. The helpers names() and reloadedTo() read
 * that shared list and wait for a reload to settle. Tests then act through clicks, popups and
 * dialogs and wait for the list or the server tables to change.
 */
package com.telsavan.boss.data.customer.activity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.volley.VolleyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.data.consume.unit.Customer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
	/**
	 * Built by Backend.cancelRequestsAfter and applied by JUnit around every test in this class.
	 */
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	/**
	 * Server from logIn; tests read and change its stored tables through find and address.
	 */
	private BossServer server;
	private CustomerListActivity list;

	@Before
	public void customerList() throws Exception {
		server = Backend.logIn();
		list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
		// The later counts and expected orders all assume this first load of four.
		Backend.waitFor(() -> list.customers.size() == 4);
	}

	/**
	 * Joins the names in list order with one space each and trims the last, so four customers make
	 * one string with three spaces, compared whole against the expected order.
	 */
	private String names() {
		StringBuilder out = new StringBuilder();
		for (Customer customer : list.customers) {
			out.append(customer.getName()).append(' ');
		}
		return out.toString().trim();
	}

	/**
	 * Needs both the row count and a hidden load mask, so a list that has the right count while a
	 * load is still running does not pass as reloaded.
	 */
	private void reloadedTo(int rows) {
		Backend.waitFor(() -> list.customers.size() == rows && !list.loadMask.isShowing());
	}

	/**
	 * Nine added customers plus the four already stored make 13, more than one page of ten, so a
	 * reload must stop at ten and a second pull must fetch the other three.
	 */
	@Test
	public void theListPagesTenAtATimeAndPullDownReloads() throws Exception {
		for (int i = 0; i < 9; i++) {
			Backend.post("/bossdata/customer/add", "{\"name\":\"新客" + i + "\",\"mtel\":\"1370000000" + i
					+ "\",\"sex\":\"1\",\"birthday\":\"2000-1-1\",\"style\":\"1\",\"photo\":\"files/customer.png\"}");
		}
		ListView rows = list.customerListView.getRefreshableView();
		rows.setSelection(0);
		// Runs pending main-thread work so the new selection is in place before the pull.
		shadowOf(Looper.getMainLooper()).idle();
		// The pull with true, made from the top row, reloads the first page only.
		Backend.pull(list.customerListView, true);
		reloadedTo(10);
		// The count label shows all 13 stored customers even though only ten rows are loaded.
		assertEquals("共13位用户", ((TextView) list.findViewById(R.id.tv_count)).getText().toString());
		rows.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		// The pull with false, made with the tenth row (index 9) selected, brings in the last
		// three rows.
		Backend.pull(list.customerListView, false);
		Backend.waitFor(() -> list.customers.size() == 13);
		// With all 13 loaded, the list is back to allowing only the pull-down refresh.
		assertEquals(Mode.PULL_DOWN_TO_REFRESH, list.customerListView.getMode());
	}

	@Test
	public void aNewCategoryListEmptiesTheShownRowsAtOnceThenReloadsThem() throws Exception {
		ListView rows = list.customerListView.getRefreshableView();
		// Feeds the screen the server's category list by hand; right after the call the ListView's
		// own count must already match its adapter, before any reload has ended.
		list.onCategoryListResult(Backend.post("/bossdata/customercate/getcatelist", "{}"));
		assertEquals(rows.getAdapter().getCount(), rows.getCount());
		reloadedTo(4);
	}

	@Test
	public void aPhotoAtASecureAddressIsAskedForAtThatAddress() {
		server.find("customers", "customerid", "101").put("photo", "https://" + server.address() + "/files/customer.png");
		list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
		Backend.waitFor(() -> list.customers.size() == 4);
		// The stopped queue keeps what the photo popup asks for, to be read here.
		VolleyManager.getRequestQueue().stop();
		ListView rows = list.customerListView.getRefreshableView();
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.itemCustomerPhotoIv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.photoPopup.isShowing());
		for (String url : Backend.queuedUrls()) {
			assertFalse(url, url.startsWith("http://https"));
		}
	}

	@Test
	public void searchClerkFilterAndOrderNarrowAndSortTheList() {
		// The first load's order; tapping the order control then moves the last of these four to
		// the front.
		assertEquals("赵敏 钱多多 孙丽 周杰", names());
		list.findViewById(R.id.tv_order).performClick();
		Backend.waitFor(() -> "周杰 赵敏 钱多多 孙丽".equals(names()));

		// A search by phone number narrows the list to one customer; an empty search afterwards
		// reloads all four.
		Backend.type(list, R.id.et_search, "13900000003");
		list.findViewById(R.id.btn_do_search).performClick();
		Backend.waitFor(() -> "孙丽".equals(names()));
		Backend.type(list, R.id.et_search, "");
		list.findViewById(R.id.btn_do_search).performClick();
		reloadedTo(4);

		// Opening the filter shows the clerk list, and its item 1 keeps the two customers served
		// by that clerk.
		list.findViewById(R.id.filter_layout).performClick();
		assertTrue(list.clerkFilterView.isShown());
		Backend.tapItem(list.clerkFilterView, 1);
		Backend.waitFor(() -> "赵敏 孙丽".equals(names()));
	}

	@Test
	public void categoriesAreChosenAddedRenamedAndDeletedInThePopup() {
		// Category item 1 keeps two customers and puts that category's name, VIP, in the title.
		list.findViewById(R.id.filter_anchor_layout).performClick();
		assertTrue(list.categoryPopup.isShowing());
		Backend.tapItem(list.sortListView, 1);
		Backend.waitFor(() -> "赵敏 孙丽".equals(names()));
		assertEquals("VIP", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

		list.findViewById(R.id.filter_anchor_layout).performClick();
		list.categoryPopupView.findViewById(R.id.ll_popup_bottom).performClick();
		// Saving with no name only shows the toast and adds nothing.
		list.categoryDialog.findViewById(R.id.sort_filter_text).performClick();
		assertEquals("请输入分组名", ShadowToast.getTextOfLatestToast());
		type(list.categoryDialog, R.id.sort_name_entry, "学生卡");
		type(list.categoryDialog, R.id.sort_varable_entry, "1");
		type(list.categoryDialog, R.id.sort_alter_entry, "100");
		// A filled dialog creates a fourth category, stored on the server under cateid 3.
		list.categoryDialog.findViewById(R.id.sort_filter_text).performClick();
		Backend.waitFor(() -> list.sorts.size() == 4 && "学生卡".equals(list.sorts.get(3).getSort()));
		assertEquals("学生卡", server.find("customercates", "cateid", "3").getString("catename"));

		// Reopens the popup and picks the new category (item 3) to rename it in the same dialog.
		list.categoryPopupView.findViewById(R.id.ll_popup_layout).performClick();
		Backend.tapItem(list.sortListView, 3);
		type(list.categoryDialog, R.id.sort_name_entry, "学生");
		list.categoryDialog.findViewById(R.id.sort_filter_text).performClick();
		Backend.waitFor(() -> "学生".equals(server.find("customercates", "cateid", "3").getString("catename")));

		// Waits for the screen's own list to show the new name before the next tap, so item 3 is
		// the renamed category.
		Backend.waitFor(() -> list.sorts.size() == 4 && "学生".equals(list.sorts.get(3).getSort()));
		list.categoryPopupView.findViewById(R.id.ll_popup_layout).performClick();
		Backend.tapItem(list.sortListView, 3);
		// The header text of the category dialog asks for a delete, which takes effect only after
		// the confirm button of the action dialog.
		list.categoryDialog.findViewById(R.id.title_header_text).performClick();
		list.actionDialog.findViewById(R.id.tv_confirm).performClick();
		Backend.waitFor(() -> server.find("customercates", "cateid", "3") == null);
	}

	/**
	 * Sets the text straight on the dialog's view, with no key events.
	 */
	private static void type(android.app.Dialog dialog, int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	@Test
	public void aSwipedRowsDeleteRemovesTheCustomer() {
		ListView rows = list.customerListView.getRefreshableView();
		// Deleting row 1 needs the confirm button of the dialog it opens.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.itemDeleteCustomerBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.exitOKBtn).performClick();
		Backend.waitFor(() -> list.customers.size() == 3);
		// The server keeps the customer and sets isdelete to 1, while the list drops the row.
		assertEquals(1, server.find("customers", "customerid", "102").getIntValue("isdelete"));
		// Passes the name when present, so a failure shows the deleted name in the message.
		assertNull(names().contains("钱多多") ? "钱多多" : null);
	}

	@Test
	public void addingFromContactsOpensThePhonesContacts() {
		list.findViewById(R.id.btn_add).performClick();
		// Of the add dialog's choices, btn_confirm_2 starts a pick for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_2).performClick();
		Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
	}

	@Test
	public void theDetailShowsTheStoredCustomer() {
		// Opens the detail screen for stored customer 103 with flag set.
		Intent open = new Intent().putExtra("customerid", "103").putExtra("flag", true);
		CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, open).setup().get();
		TextView birthday = (TextView) detail.findViewById(R.id.birthdayedit);
		Backend.waitFor(() -> birthday.getText().length() > 0);
		// The birthday is shown with its suffix, and the style as its text name.
		assertEquals("1995-2-20(阴历)", birthday.getText().toString());
		assertEquals("卷发", ((TextView) detail.findViewById(R.id.styleedit)).getText().toString());
	}
}
