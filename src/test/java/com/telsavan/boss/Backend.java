/*
 * Helpers shared by the screen tests. restart and logIn give each test a freshly seeded BossServer
 * and a logged-in app. The tap, drag, typing and gallery helpers drive screens, post reaches the
 * back end directly, and waitFor pumps the main looper until an asynchronous Volley reply has
 * landed. cancelRequestsAfter is used as a JUnit rule.
 */
package com.telsavan.boss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.volley.VolleyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.telsavan.boss.login.activity.LoginActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;

import server.BossServer;

/** The stand-in back end for the tests, started in-process, and a wait for Volley's replies. */
public final class Backend {
	/**
	 * The one running server; only restart replaces it, stopping the old one first so the port is
	 * free for the new one.
	 */
	private static BossServer server;

	/**
	 * Cancels the test's requests when it ends. Robolectric runs the main looper while it sets up
	 * the next test, so a late reply would otherwise reach that test's start.
	 */
	public static TestRule cancelRequestsAfter() {
		return new ExternalResource() {
			@Override
			protected void after() {
				RequestQueue queue = VolleyManager.getRequestQueue();
				// A predicate that is always true cancels every request; stop then halts the
				// queue's dispatchers.
				queue.cancelAll(request -> true);
				queue.stop();
			}
		};
	}

	/** A fresh back end with the seed data, on the port in BOSS_PORT. */
	public static synchronized BossServer restart() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = new BossServer().start(BossServer.port());
		return server;
	}

	/**
	 * Logs the boss in through the login screen, as a person would, and returns the back end.
	 * The app then holds the user in its preferences.
	 */
	public static BossServer logIn() throws Exception {
		BossServer fresh = restart();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username_edit, "boss");
		type(login, R.id.code_edit, "123456");
		login.findViewById(R.id.login_button).performClick();
		// Waits for the login screen to finish, which marks the back end's successful reply as
		// handled.
		waitFor(login::isFinishing);
		return fresh;
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** A tap on the row at position of list, with the row view the list shows there. */
	public static void tapItem(AdapterView<?> list, int position) {
		// Runs pending main-thread work first so the list's children reflect the latest adapter
		// data.
		shadowOf(Looper.getMainLooper()).idle();
		// Children are indexed from the first visible row: position 5 with row 3 first on screen
		// is child 2.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) {
			// A row that is scrolled off or never laid out has no child, so the adapter makes a
			// fresh view for the click.
			row = list.getAdapter().getView(position, null, list);
		}
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** A finger drags across view, down (a pull from the top) or up (a pull from the bottom). */
	public static void pull(View view, boolean down) {
		long now = SystemClock.uptimeMillis();
		// Down starts at 50 and ends at 400 (450 - 50); up starts at 400 and ends at 50; both pass
		// 225 halfway.
		float from = down ? 50 : 400;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 225, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 450 - from, 0));
	}

	/** A gallery pick of a picture that the media store, asked through screen, has no row for. */
	public static Intent missingGalleryPick(Activity screen) {
		Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
		RoboCursor noRow = new RoboCursor();
		noRow.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
		// Zero rows, so any query for this picture's data column comes back empty.
		noRow.setResults(new Object[0][]);
		shadowOf(screen.getContentResolver()).setCursor(picture, noRow);
		return new Intent().setData(picture);
	}

	/** The addresses of the requests waiting in the app's queue. */
	public static List<String> queuedUrls() {
		List<String> urls = new ArrayList<String>();
		// cancelAll is used only to visit each queued request: the predicate records its URL and
		// returns false, so nothing is cancelled.
		VolleyManager.getRequestQueue().cancelAll(request -> {
			urls.add(request.getUrl());
			return false;
		});
		return urls;
	}

	/** Posts body to the back end's path, as another client of it would, and returns the answer. */
	public static String post(String path, String body) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + BossServer.port() + path)
				.openConnection();
		// Turning on output makes the connection send a POST; the reply is read whole as UTF-8.
		http.setDoOutput(true);
		http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The latest text the SMS stand-in sent to mtel. */
	public static String lastSms(BossServer server, String mtel) {
		// Scans from the newest record back, so the most recent SMS to that number wins; no match
		// is an assertion failure.
		for (int i = server.sms.size() - 1; i >= 0; i--) {
			if (mtel.equals(server.sms.get(i).getString("mtel"))) {
				return server.sms.get(i).getString("text");
			}
		}
		throw new AssertionError("no SMS to " + mtel);
	}

	/**
	 * Runs the main looper until done holds, for at most ten seconds. Its clock moves with real
	 * time, as the app's timers read both.
	 */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the back end");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// Sleeping 10 ms and then advancing the looper 10 ms keeps the two clocks roughly
			// level on each round.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		// A last idle runs whatever the final step posted before the caller checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
