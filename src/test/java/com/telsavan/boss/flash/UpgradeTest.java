/*
 * Checks the upgrade prompt that login shows once a newer version is stored. The @Before runs the
 * splash against a restarted back end until the version preference is filled. upgradeDialog then
 * sets up LoginActivity and takes the latest dialog. In that dialog the negative button upgrades
 * and the positive one postpones. Upgrading starts UpdateAPKService, whose run must end in a VIEW
 * intent for the downloaded package whose bytes equal the server's file.
 */
package com.telsavan.boss.flash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.telsavan.boss.Backend;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.login.activity.LoginActivity;
import com.telsavan.boss.upload.UpdateAPKService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();


	/** The splash stores the back end's version 2, newer than the installed 1; login asks. */
	@Before
	public void newerVersionStored() throws Exception {
		// The returned server is not kept, since no test here needs its address.
		Backend.restart();
		FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		Backend.waitFor(() -> AppUtils.getPrefString(splash, "version", "version").length() > 1);
	}

	/**
	 * Relies on LoginActivity showing the prompt during setup. The cast fails if the latest dialog
	 * is any other kind.
	 */
	private AlertDialog upgradeDialog() {
		Robolectric.buildActivity(LoginActivity.class).setup();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void upgradeDownloadsTheNewVersionFromTheBackEnd() throws Exception {
		// The package is saved under the external storage directory, so storage is reported as
		// mounted before the download starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		upgradeDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work the click posted to the main looper before the started service is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateAPKService.class.getName(), start.getComponent().getClassName());

		// The service is built from the very intent the dialog started and run with flags 0 and
		// start id 1.
		Robolectric.buildService(UpdateAPKService.class, start).create().startCommand(0, 1);
		// A one-element array lets the lambda keep the intent it found, since captured locals must
		// be effectively final.
		Intent[] install = new Intent[1];
		// Each poll removes one queued activity start, so any non-VIEW starts are skipped until
		// the install intent appears.
		Backend.waitFor(() -> {
			install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
		});
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "fxq/fxq-up.apk");
		assertEquals(apk.getAbsolutePath(), install[0].getData().getPath());
		// The downloaded file must match the server's package byte for byte, not just exist.
		assertArrayEquals(Files.readAllBytes(BossServer.DIR.resolve("files/boss-2.apk")), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void laterLeavesTheVersionAsItIs() {
		AlertDialog dialog = upgradeDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the postponing click and an idle looper, the dialog is closed and no service was
		// queued.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
