/*
 * Robolectric tests for the goods screens, each against the BossServer from Backend.logIn: the
 * menu's three tiles, the product list with filter, edit and delete, adding a product with a
 * cropped picture, one customer's goods being taken or destroyed, and purchase history and logs. A
 * screen that another screen starts is built here from the recorded intent by next(), so data
 * passes between screens only through intent extras. Checks wait first on the screen's lists and
 * then on the server's stored rows, which the actions change.
 */
package com.telsavan.boss.data.goods.activity;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.crop.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;

	@Before
	public void loggedIn() throws Exception {
		server = Backend.logIn();
	}

	/**
	 * Takes a View, not an Activity, so it serves both decor views and list rows.
	 */
	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the activity that `from` last started, from that recorded intent, so it gets the same
	 * extras; it takes that intent off the queue, so a second call reads the next one.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theGoodsMenuOpensCustomersGoodsAndLogs() {
		GoodsMainActivity menu = Robolectric.buildActivity(GoodsMainActivity.class).setup().get();
		// Tiles and expected screens are paired by index.
		int[] tiles = {R.id.data_main_customer, R.id.data_main_goods, R.id.data_main_logs};
		Class<?>[] screens = {GoodsCustomerListActivity.class, GoodsListActivity.class, GoodsLogsListActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			menu.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theProductListFiltersByCategoryAndDeletesAProduct() {
		GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
		// The adapter is fetched once, and the later waits read this same object, so they see the
		// list's updates only if the screen keeps this adapter.
		android.widget.Adapter products = list.listView.getRefreshableView().getAdapter();
		Backend.waitFor(() -> products.getCount() == 2);
		assertEquals("全部(2)", text(list.getWindow().getDecorView(), R.id.nav_com_headerTxt));
		list.findViewById(R.id.data_main_list_filter).performClick();
		// The filter popup's list is read from the private field popupListView; its item 2 leaves
		// one product, with the name shown.
		Backend.tapItem(ReflectionHelpers.getField(list, "popupListView"), 2);
		Backend.waitFor(() -> products.getCount() == 1
				&& "定型发蜡".equals(((com.telsavan.boss.data.goods.unit.Goods) products.getItem(0)).getProname()));

		// This row view is built once and used again for the delete after the edit.
		View row = list.listView.getRefreshableView().getAdapter().getView(0, null, list.listView.getRefreshableView());
		row.findViewById(R.id.modify).performClick();
		GoodsEditActivity edit = next(list, GoodsEditActivity.class);
		// Waits for the edit screen to load its two styles before saving.
		Backend.waitFor(() -> edit.styles.size() == 2);
		type(edit, R.id.goods_count, "3");
		edit.findViewById(R.id.common_title_right_btn).performClick();
		Backend.waitFor(edit::isFinishing);
		// The edit screen was built on its own, so the list is never paused; calling onResume by
		// hand is what makes it reload and show the new count of 3.
		list.onResume();
		Backend.waitFor(() -> products.getCount() == 1 && ((com.telsavan.boss.data.goods.unit.Goods) products.getItem(0)).getCounts() == 3);
		// The stored picture address is the server address and path, with no scheme in front.
		assertEquals(server.address() + "/files/product.png", ((com.telsavan.boss.data.goods.unit.Goods) products.getItem(0)).getPropic());
		row.findViewById(R.id.deleteing).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.returnBtn).performClick();
		Backend.waitFor(() -> server.find("products", "id", "202") == null);
		// Only the product that was filtered out is left on the server.
		assertEquals(1, server.db.getJSONArray("products").size());
	}

	@Test
	public void aProductIsAddedWithItsPictureThenEditedAndShownInDetail() throws Exception {
		GoodsEditActivity edit = Robolectric.buildActivity(GoodsEditActivity.class).setup().get();
		// Saving checks the name first and the picture second, and shows a toast for each gap.
		edit.findViewById(R.id.common_title_right_btn).performClick();
		assertEquals("请填写产品名字", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.goods_name, "洗发露");
		edit.findViewById(R.id.common_title_right_btn).performClick();
		assertEquals("请上传产品图片", ShadowToast.getTextOfLatestToast());

		// Clears every started activity of the application, so that nothing started earlier can
		// satisfy the check that follows.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// A gallery result whose row is missing, under request code 5, must start nothing, not
		// even the crop screen.
		edit.onActivityResult(5, Activity.RESULT_OK, Backend.missingGalleryPick(edit));
		assertNull(shadowOf(edit).getNextStartedActivity());

		// A real 100 by 100 PNG on disk, so the crop screen has an image it can decode.
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		File picked = File.createTempFile("goods", ".png");
		ImageIO.write(image, "png", picked);
		edit.findViewById(R.id.img_container).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_galery).performClick();
		// Answers the gallery request started by the dialog's gallery button with the temp file's
		// address.
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));
		// peek leaves the crop start on the queue, so the get further down can answer that same
		// request.
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class,
				shadowOf(edit).peekNextStartedActivityForResult().intent).setup().get();
		crop.findViewById(R.id.crop_image_btn_finish).performClick();
		Backend.waitFor(crop::isFinishing);
		ShadowActivity cropped = shadowOf(crop);
		// Passes the crop screen's own result code and intent back to the edit screen.
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
				cropped.getResultCode(), cropped.getResultIntent());
		// Waits for the upload to finish, when picUrl holds the server's files path.
		Backend.waitFor(() -> edit.picUrl.contains("/files/"));

		Backend.waitFor(() -> edit.styles.size() == 2);
		edit.findViewById(R.id.goods_category2).performClick();
		// Category item 0 is stored as cateid 1, which the detail screen later shows by its name.
		Backend.tapItem(edit.categoryList, 0);
		type(edit, R.id.goods_code, "P003");
		type(edit, R.id.goods_price, "45");
		type(edit, R.id.goods_count, "5");
		type(edit, R.id.goods_cycle, "7");
		type(edit, R.id.goods_expire, "90");
		edit.findViewById(R.id.common_title_right_btn).performClick();
		Backend.waitFor(edit::isFinishing);
		JSONObject added = server.find("products", "proname", "洗发露");
		assertEquals(1, added.getIntValue("cateid"));
		assertEquals(edit.picUrl, added.getString("propic"));

		// The detail screen takes the product as a JSON string in the goods extra, built here from
		// the stored id and picture; the code it shows comes back from the server.
		Intent detailIntent = new Intent().putExtra("goods", "{\"id\":\"" + added.getString("id") + "\",\"proname\":\"洗发露\","
				+ "\"propic\":\"" + added.getString("propic") + "\",\"price\":\"45\",\"diedays\":\"90\"}");
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, detailIntent).setup().get();
		Backend.waitFor(() -> "护理".equals(text(detail.getWindow().getDecorView(), R.id.goods_cate)));
		assertEquals("P003", text(detail.getWindow().getDecorView(), R.id.goods_no));
	}

	@Test
	public void aCustomersProductIsTakenAwayOrDestroyedAndLeavesTheirList() {
		GoodsCustomerListActivity customers = Robolectric.buildActivity(GoodsCustomerListActivity.class).setup().get();
		// The goods customer list holds two customers, and row 0 opens that customer's own goods.
		Backend.waitFor(() -> customers.goodsList.size() == 2);
		ListView rows = customers.listView.getRefreshableView();
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.item).performClick();
		CustomerGoodsListActivity held = next(customers, CustomerGoodsListActivity.class);
		Backend.waitFor(() -> held.customerGoods.size() == 1);
		// Units left are counts minus consumecounts, which is 9 for the stored item.
		assertEquals(9, held.customerGoods.get(0).getCounts() - held.customerGoods.get(0).getConsumecounts());

		ListView list = held.listView.getRefreshableView();
		// The adapter of a ListView with headers counts the header rows too, so the first data row
		// sits at getHeaderViewsCount().
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.container).performClick();
		GoodsDetailActivity detail = next(held, GoodsDetailActivity.class);
		Backend.waitFor(() -> "P001".equals(text(detail.getWindow().getDecorView(), R.id.goods_no)));
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.first_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// The first button with the dialog's ok removes the item from the list at once, before the
		// server sets status 2.
		assertTrue(held.customerGoods.isEmpty());
		Backend.waitFor(() -> server.find("customerproducts", "consumeproductid", "301").getIntValue("status") == 2);

		// Opened directly for customer 102; the second button with ok sets that item's status to
		// 3.
		CustomerGoodsListActivity other = Robolectric.buildActivity(CustomerGoodsListActivity.class,
				new Intent().putExtra("customerid", "102")).setup().get();
		Backend.waitFor(() -> other.customerGoods.size() == 1);
		list = other.listView.getRefreshableView();
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.second_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Backend.waitFor(() -> server.find("customerproducts", "consumeproductid", "302").getIntValue("status") == 3);
	}

	@Test
	public void historyAndLogsPageThroughTheStoredPurchasesAndUses() {
		// Raising the stored product price to 130.00 must not change the history, which keeps the
		// purchase price of 120.00.
		server.find("products", "id", "201").put("price", "130.00");
		GoodsHistoryActivity history = Robolectric.buildActivity(GoodsHistoryActivity.class,
				new Intent().putExtra("customerid", "101")).setup().get();
		Backend.waitFor(() -> history.goodsList.size() == 1);
		assertEquals("120.00", text(history.getWindow().getDecorView(), R.id.money_text));
		assertEquals("120.00", history.goodsList.get(0).getPrice());

		GoodsLogsListActivity logs = Robolectric.buildActivity(GoodsLogsListActivity.class).setup().get();
		// Logs come in the stored order: the first entry is a normal use, the last a product being
		// added.
		Backend.waitFor(() -> logs.logs.size() == 3);
		assertEquals("正常消费", logs.logs.get(0).getOperationContent());
		assertEquals("新产品添加", logs.logs.get(2).getOperationContent());
		assertEquals("赵敏", logs.logs.get(0).getCustomername());
	}
}
