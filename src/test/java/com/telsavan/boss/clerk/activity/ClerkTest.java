/*
 * Drives the clerk screens against a freshly seeded back end. Each test logs in, opens
 * ClerkListActivty and waits for its three seeded clerks, then works on one clerk and checks both
 * the screen and the back end's stored rows. row builds a detached view through the adapter, so
 * its buttons run the same listeners as a row on screen.
 */
package com.telsavan.boss.clerk.activity;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.message.MessageActivity;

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
public class ClerkTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;
	private ClerkListActivty list;
	private ListView rows;

	@Before
	public void clerkList() throws Exception {
		server = Backend.logIn();
		list = Robolectric.buildActivity(ClerkListActivty.class).setup().get();
		rows = (ListView) list.findViewById(R.id.list);
		// Three seeded clerks. The count line always adds up to five: 2 added and 3 left after an
		// unbind, 4 and 1 after an add.
		Backend.waitFor(() -> rows.getAdapter().getCount() == 3);
	}

	private View row(String name) {
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (name.equals(((Clerk) rows.getAdapter().getItem(i)).getName())) {
				// getView with no view to reuse builds a new row, so the lookup works whether or
				// not the row is on screen; null comes back when no clerk has that name.
				return rows.getAdapter().getView(i, null, rows);
			}
		}
		return null;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void unbindingAClerkTakesItOffTheList() {
		row("张伟").findViewById(R.id.clerk_unbind).performClick();
		// The unbind goes ahead only after the confirm dialog's confirm is tapped.
		ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_confirm).performClick();
		Backend.waitFor(() -> rows.getAdapter().getCount() == 2);
		assertNull(row("张伟"));
		assertNull(server.find("clerks", "name", "张伟"));
		Backend.waitFor(() -> text(list, R.id.count).equals("您已经添加2位店员，还能再添加3位"));
	}

	@Test
	public void aReplyWithNoClerksLeftEmptiesTheList() throws Exception {
		// Empties the stored clerks, then feeds the back end's raw reply straight to
		// handleListResult, so the empty case is checked synchronously without going through
		// Volley.
		server.db.getJSONArray("clerks").clear();
		list.handleListResult(Backend.post("/boss/staff", "{}"));
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());
		assertEquals(0, rows.getCount());
	}

	@Test
	public void anAddedClerkIsStoredAndListed() {
		list.findViewById(R.id.confirm).performClick();
		ClerkAddActivity add = Robolectric.buildActivity(ClerkAddActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		type(add, R.id.editor_account, "xiaomei");
		type(add, R.id.editor_bindingcode, "4444");
		type(add, R.id.editor_name, "小美");
		type(add, R.id.editor_mtel, "13811110004");
		add.findViewById(R.id.clerk_submit).performClick();
		Backend.waitFor(add::isFinishing);
		// Calling onResume directly makes the list fetch again, as it would on returning from the
		// add screen.
		list.onResume();
		Backend.waitFor(() -> rows.getAdapter().getCount() == 4);
		assertEquals("13811110004", text(row("小美"), R.id.clerk_mtel));
		assertTrue(text(list, R.id.count).contains("还能再添加1位"));
	}

	@Test
	public void theAddFormChecksItsFieldsInOrderAndTheBackEndTheBindingCode() {
		ClerkAddActivity add = Robolectric.buildActivity(ClerkAddActivity.class).setup().get();
		type(add, R.id.editor_account, "xiaomei");
		type(add, R.id.editor_bindingcode, "4444");
		// Account and binding code are filled but the name is not, so the name check is the first
		// to fail.
		add.findViewById(R.id.clerk_submit).performClick();
		assertEquals("请填写姓名", text(add, R.id.clerk_error));
		type(add, R.id.editor_name, "小美");
		// Ten digits, one short of a mobile number, so the phone check fails next.
		type(add, R.id.editor_mtel, "1381111000");
		add.findViewById(R.id.clerk_submit).performClick();
		assertEquals("请填写正确的手机号", text(add, R.id.clerk_error));
		type(add, R.id.editor_mtel, "13811110004");
		// With every field valid locally, the wrong binding code is caught only by the back end,
		// so its error is waited for.
		type(add, R.id.editor_bindingcode, "0000");
		add.findViewById(R.id.clerk_submit).performClick();
		Backend.waitFor(() -> "账号或绑定码错误".equals(text(add, R.id.clerk_error)));
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theDetailShowsTheClerksFiguresAndTheEditorStoresChanges() {
		row("李娜").findViewById(R.id.clerk_content).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		ClerkDetailActivity detail = Robolectric.buildActivity(ClerkDetailActivity.class, open).setup().get();
		// 李娜: a cut of 80, a perm of 300 and a dye of 260, and one product sale of 120.
		Backend.waitFor(() -> "4".equals(text(detail, R.id.statistic_total_counts)));
		// Total money is 80 + 300 + 260 + 120 = 760 over the four records; the second figure is
		// the 300 record alone.
		assertEquals("760.00", text(detail, R.id.statistic_total_money));
		assertEquals("300.00", text(detail, R.id.statistic_second_money));
		android.graphics.drawable.Drawable placeholder = ((ImageView) detail.findViewById(R.id.clerk_photo)).getDrawable();
		// The photo view starts with a placeholder drawable; the wait ends once the loaded picture
		// replaces it.
		Backend.waitFor(() -> ((ImageView) detail.findViewById(R.id.clerk_photo)).getDrawable() != placeholder);

		detail.findViewById(R.id.clerk_action_message).performClick();
		// The second action in the dialog opens the message screen with the clerk's phone number.
		ShadowDialog.getLatestDialog().findViewById(R.id.action_layout_second).performClick();
		Intent write = shadowOf(detail).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), write.getComponent().getClassName());
		assertEquals("13811110001", write.getStringExtra("mtel"));

		detail.findViewById(R.id.base_title_bar_right).performClick();
		ClerkEditorActivity editor = Robolectric.buildActivity(ClerkEditorActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		type(editor, R.id.name, "李娜娜");
		editor.findViewById(R.id.confirm).performClick();
		Backend.waitFor(editor::isFinishing);
		assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
		// staffid 11 is the edited clerk's seeded id; the name change is checked in the stored
		// row.
		assertEquals("李娜娜", server.find("clerks", "staffid", "11").getString("name"));
	}

	@Test
	public void theMessageTemplateIsEditedSavedAndSentToTheClerksPhone() {
		Intent write = new Intent().putExtra("mtel", "13811110001");
		// Opened directly with only the phone extra, not through the detail screen.
		MessageActivity message = Robolectric.buildActivity(MessageActivity.class, write).setup().get();
		ListView templates = (ListView) message.findViewById(R.id.message_list);
		Backend.waitFor(() -> templates.getAdapter().getCount() == 2);
		// Picks position 1 with a null row view, which selects the second of the two templates;
		// the back end stores that one with id 2.
		templates.performItemClick(null, 1, 1);
		type(message, R.id.content_et, "您好，明天店休一天。");
		message.findViewById(R.id.base_title_bar_right).performClick();
		Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject saved = server.find("smstemplates", "id", 2);
		assertEquals("您好，明天店休一天。", saved.getString("template"));

		message.findViewById(R.id.message_send).performClick();
		// Sending hands off to an SMS app: a SENDTO intent to an smsto: URI, with the text in
		// sms_body.
		Intent sms = shadowOf(message).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13811110001", sms.getDataString());
		assertEquals("您好，明天店休一天。", sms.getStringExtra("sms_body"));
	}
}
