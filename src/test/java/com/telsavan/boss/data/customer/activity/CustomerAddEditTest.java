/*
 * Drives customer add and edit against a freshly seeded, logged-in back end, including the screens
 * the add screen opens for a result. picker builds the requested screen from the pending
 * for-result intent without consuming it. returnTo then consumes that intent and delivers the
 * result, so picker must come before returnTo for each pick. editor reaches CustomerEditorActivity
 * for customer 101 through its detail screen.
 */
package com.telsavan.boss.data.customer.activity;

import static com.telsavan.boss.Backend.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.crop.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import net.simonvt.numberpicker.NumberPicker;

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
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerAddEditTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;

	@Before
	public void loggedIn() throws Exception {
		server = Backend.logIn();
	}

	/** Opens the screen from's tap asked for, lets a person act there, and hands its result back. */
	private static <T extends Activity> T picker(Activity from, Class<T> screen) {
		// peek leaves the intent queued so that returnTo can still take it.
		return Robolectric.buildActivity(screen, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
	}

	private static void returnTo(Activity from, Activity picker) {
		ShadowActivity done = shadowOf(picker);
		// receiveResult matches the request by its intent and calls from's onActivityResult with
		// the picker's result code and intent.
		shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, done.getResultCode(),
				done.getResultIntent());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aCustomerAddedWithBirthdayHobbyJobAndStyleIsStored() {
		CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
		// The view with id phone takes the name, and customer_phone takes the number.
		type(add, R.id.phone, "吴昊");
		type(add, R.id.customer_phone, "13900000009");
		// One tap sets the sex label, which is stored below as 1.
		add.findViewById(R.id.customer_sex).performClick();
		assertEquals("男", text(add, R.id.customer_sex));

		add.findViewById(R.id.birthday_layout).performClick();
		BirthdayActivity birthday = picker(add, BirthdayActivity.class);
		NumberPicker year = (NumberPicker) birthday.findViewById(R.id.birthdaySelectYear);
		// A person scrolls the year wheel to 1992.
		ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, year, "setValueInternal",
				ClassParameter.from(int.class, 1992), ClassParameter.from(boolean.class, true));
		birthday.findViewById(R.id.save).performClick();
		returnTo(add, birthday);
		assertEquals("1992-1-1(公历)", text(add, R.id.customer_birthday));

		add.findViewById(R.id.hobby_layout).performClick();
		CustomerHobbyActivity hobby = picker(add, CustomerHobbyActivity.class);
		Backend.tapItem((AdapterView<?>) hobby.findViewById(R.id.hobbygrid), 0);
		// Waited for, since the tapped hobby reaches the edit field only after the looper runs.
		Backend.waitFor(() -> text(hobby, R.id.hobbyedit).length() > 0);
		hobby.findViewById(R.id.savebutton).performClick();
		returnTo(add, hobby);

		add.findViewById(R.id.profession_layout).performClick();
		CustomerJobListActivity job = picker(add, CustomerJobListActivity.class);
		Backend.tapItem((AdapterView<?>) job.findViewById(R.id.joblist), 1);
		returnTo(add, job);

		add.findViewById(R.id.customer_style).performClick();
		assertTrue(add.styleList.isShown());
		// Position 3 in the style list is stored as style 4.
		Backend.tapItem(add.styleList, 3);

		add.findViewById(R.id.save).performClick();
		Backend.waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		JSONObject stored = server.find("customers", "mtel", "13900000009");
		assertEquals("吴昊", stored.getString("name"));
		assertEquals(1, stored.getIntValue("sex"));
		assertEquals("1992-1-1", stored.getString("birthday"));
		// The chosen hobby is stored with a trailing slash.
		assertEquals("旅游/", stored.getString("hobby"));
		assertEquals("白领", stored.getString("profession"));
		assertEquals(4, stored.getIntValue("style"));
	}

	@Test
	public void aWrongPhoneNumberIsRefused() {
		CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
		type(add, R.id.phone, "吴昊");
		// Seven digits, so the phone check refuses it and the screen stays open.
		type(add, R.id.customer_phone, "1390000");
		add.findViewById(R.id.save).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertTrue(!add.isFinishing());
	}

	private CustomerEditorActivity editor() {
		Intent open = new Intent().putExtra("customerid", "101").putExtra("flag", true);
		CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, open).setup().get();
		// The detail's name field fills only after the back end replies.
		Backend.waitFor(() -> text(detail, R.id.nameedit).length() > 0);
		// On the detail screen this button starts the editor.
		detail.findViewById(R.id.savebutton).performClick();
		return Robolectric.buildActivity(CustomerEditorActivity.class, shadowOf(detail).getNextStartedActivity())
				.setup().get();
	}

	@Test
	public void anEditedCustomerKeepsTheChangesAndCancelAsksFirst() {
		CustomerEditorActivity edit = editor();
		assertEquals("赵敏", text(edit, R.id.nameedit));
		assertEquals("13900000001", text(edit, R.id.mobileedit));
		type(edit, R.id.nameedit, "赵敏敏");
		edit.findViewById(R.id.savebutton).performClick();
		Backend.waitFor(edit::isFinishing);
		assertEquals("赵敏敏", server.find("customers", "customerid", "101").getString("name"));

		CustomerEditorActivity again = editor();
		again.findViewById(R.id.cancelbutton).performClick();
		// Cancel asks for confirmation; tapping the dialog's button with this id lets the editor
		// finish.
		ShadowDialog.getLatestDialog().findViewById(R.id.outofprint_download_dialog_cancel).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void aGalleryPickWithNoRowStartsNoCrop() {
		CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
		CustomerEditorActivity edit = editor();
		// Clears the activities started by editor(), so the null below reflects only the two
		// gallery results.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		add.onActivityResult(5, Activity.RESULT_OK, Backend.missingGalleryPick(add));
		edit.onActivityResult(5, Activity.RESULT_OK, Backend.missingGalleryPick(edit));
		assertNull(shadowOf(add).getNextStartedActivity());
	}

	@Test
	public void aPickedCroppedPhotoIsUploadedAndShownFromTheBackEnd() throws Exception {
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		// A 200 by 200 PNG with a filled square, written to a temp file that is returned as the
		// picked picture.
		image.createGraphics().fillRect(20, 20, 100, 100);
		File picked = File.createTempFile("picked", ".png");
		ImageIO.write(image, "png", picked);

		CustomerEditorActivity edit = editor();
		// Remembered so the upload can be detected by photoUrl changing.
		String shown = edit.photoUrl;
		edit.findViewById(R.id.photoview).performClick();
		// The camera_camera item starts an ACTION_PICK for a result, which is checked below.
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_camera).performClick();
		Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// The picked file's Uri comes back as the gallery result, which starts the crop screen.
		shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		CropImageActivity crop = picker(edit, CropImageActivity.class);
		crop.findViewById(R.id.crop_image_btn_finish).performClick();
		Backend.waitFor(crop::isFinishing);
		// Waits for the crop to finish before handing its result back; the upload then changes
		// photoUrl.
		returnTo(edit, crop);
		Backend.waitFor(() -> !edit.photoUrl.equals(shown));

		edit.findViewById(R.id.savebutton).performClick();
		Backend.waitFor(edit::isFinishing);
		String address = server.find("customers", "customerid", "101").getString("photo");
		// Saving stores the uploaded address on customer 101, the same one the screen shows.
		assertEquals(edit.photoUrl, address);
		byte[] cropped = new URL(address).openStream().readAllBytes();
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		java.nio.file.Files.copy(new File(shadowOf(crop).getResultIntent().getStringExtra("path")).toPath(), expected);
		// The bytes served at that address must equal the file the crop wrote, whose path it
		// returned in the path extra.
		assertArrayEquals(expected.toByteArray(), cropped);
	}
}
