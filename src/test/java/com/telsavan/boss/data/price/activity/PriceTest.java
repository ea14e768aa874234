/*
 * Robolectric tests for the price sheet screens against the BossServer from Backend.logIn.
 * sheets() opens the main screen, taps a category tile and builds the list screen from the intent
 * that tap started, then waits for its 50 slots. Tests then check that stored sheets fill slots by
 * position, upload a picked picture into an empty slot and delete one, handle bad picks, page
 * through the viewer and open and close the help screen. networkThreads() counts Volley dispatcher
 * threads to show that the grids start no queue of their own.
 */
package com.telsavan.boss.data.price.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;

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
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;

	@Before
	public void loggedIn() throws Exception {
		server = Backend.logIn();
	}

	/**
	 * Checks the nine tiles, taps one, builds the list from the started intent and waits until all
	 * 50 slots exist and the load mask is hidden.
	 */
	private PriceListActivity sheets(int tile) {
		PriceMainActivity main = Robolectric.buildActivity(PriceMainActivity.class).setup().get();
		AdapterView<?> tiles = (AdapterView<?>) main.findViewById(R.id.price_item);
		assertEquals(9, tiles.getAdapter().getCount());
		Backend.tapItem(tiles, tile);
		PriceListActivity list = Robolectric.buildActivity(PriceListActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		Backend.waitFor(() -> list.prices.size() == 50 && !list.loadMask.isShowing());
		return list;
	}

	/**
	 * Counts live threads that are Volley NetworkDispatchers.
	 */
	private static long networkThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	@Test
	public void eachTileOpensItsCategorysFiftySlotsFilledByPosition() {
		// Taken before any grid is built, so that two grids can then be compared with it.
		long threads = networkThreads();
		PriceListActivity cut = sheets(0);
		assertEquals("剪发", ((TextView) cut.findViewById(R.id.title)).getText().toString());
		// Slots follow the stored positions: sheets 501 and 502 sit at positions 0 and 2, slot 1
		// stays empty with an empty address, and the next tile's first slot is 503.
		assertEquals("501", cut.prices.get(0).getId());
		assertEquals("", cut.prices.get(1).getJiamubiao());
		assertEquals("502", cut.prices.get(2).getId());
		assertEquals("503", sheets(1).prices.get(0).getId());
		// The grids load through the app's one queue and start none of their own.
		assertTrue(networkThreads() <= threads);
	}

	@Test
	public void aPickedPictureIsUploadedIntoAnEmptySlotAndADeleteClearsOne() throws Exception {
		BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
		// A filled square makes the picture more than one flat colour.
		image.createGraphics().fillRect(10, 10, 50, 50);
		File picked = File.createTempFile("sheet", ".png");
		ImageIO.write(image, "png", picked);

		PriceListActivity cut = sheets(0);
		// The extra button turns on edit mode, where tapping empty slot 1 offers the photo choice
		// dialog instead of the viewer.
		cut.findViewById(R.id.extra_button).performClick();
		assertTrue(cut.adapter.isEditMode());
		Backend.tapItem(cut.gridView, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo).performClick();
		Intent gallery = shadowOf(cut).getNextStartedActivityForResult().intent;
		shadowOf(cut).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The slot gets an id only once the upload has been stored.
		Backend.waitFor(() -> cut.prices.get(1).getId() != null && cut.prices.get(1).getId().length() > 0);
		String address = server.find("pricesheets", "position", 1).getString("jiamubiao");
		assertEquals(cut.prices.get(1).getJiamubiao(), address);
		assertTrue(address.startsWith("http://" + server.address() + "/files/"));

		cut.gridView.getAdapter().getView(0, null, cut.gridView).findViewById(R.id.delete).performClick();
		// The delete empties slot 0 on screen at once, before the server drops row 501.
		assertEquals("", cut.prices.get(0).getJiamubiao());
		Backend.waitFor(() -> server.find("pricesheets", "id", "501") == null);
	}

	@Test
	public void aPickWithNoRowIsDroppedAndOneThatIsNoPictureFails() throws Exception {
		PriceListActivity cut = sheets(0);
		// A gallery result whose row is missing is ignored, with no load mask left showing.
		cut.onActivityResult(5, Activity.RESULT_OK, Backend.missingGalleryPick(cut));
		assertFalse(cut.loadMask.isShowing());

		// As on a phone, a file that is no picture decodes to nothing.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// An empty temp file fails to decode, which ends in the failure toast with the mask hidden
		// again.
		File notAPicture = File.createTempFile("sheet", ".png");
		cut.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture)));
		Backend.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(cut.loadMask.isShowing());
	}

	@Test
	public void theViewerPagesThroughTheImagedSlotsFromTheOneTapped() {
		PriceListActivity cut = sheets(0);
		// Tapping slot 2 opens the viewer over the slots that hold pictures, 0 and 2 here, so the
		// tapped slot is the second of two.
		Backend.tapItem(cut.gridView, 2);
		ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class,
				shadowOf(cut).getNextStartedActivity()).setup().get();
		assertEquals("2/2", ((TextView) viewer.findViewById(R.id.counter)).getText().toString());
		// The pager is taken as the last child of the container.
		SafeViewPager pager = (SafeViewPager) ((android.view.ViewGroup) viewer.findViewById(R.id.container))
				.getChildAt(((android.view.ViewGroup) viewer.findViewById(R.id.container)).getChildCount() - 1);
		assertEquals(1, pager.getCurrentItem());
		// Moving the pager to page 0 updates the counter to 1/2.
		pager.setCurrentItem(0);
		assertEquals("1/2", ((TextView) viewer.findViewById(R.id.counter)).getText().toString());
	}

	@Test
	public void theHelpOpensFromTheCategoriesAndCloses() {
		PriceMainActivity main = Robolectric.buildActivity(PriceMainActivity.class).setup().get();
		// The main screen's extra button opens the help screen, and its back button finishes it.
		main.findViewById(R.id.extra_button).performClick();
		PriceDirectionsActivity help = Robolectric.buildActivity(PriceDirectionsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		help.findViewById(R.id.back).performClick();
		assertTrue(help.isFinishing());
	}
}
