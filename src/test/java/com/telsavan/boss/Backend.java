package com.telsavan.boss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BossServer;

/** The stand-in back end for the tests, started in-process, and a wait for Volley's replies. */
public final class Backend {
	private static BossServer server;

	/** A fresh back end with the seed data, on the port in BOSS_PORT. */
	public static synchronized BossServer restart() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = new BossServer().start(BossServer.port());
		return server;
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
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
