/*
 * Runnable the splash Handler posts; each run repeats Flash2Activity's timeout check.
 */
package com.telsavan.boss.flash;

final class Flash2TimeoutRunnable implements Runnable {

	private Flash2Activity activity;

	Flash2TimeoutRunnable(final Flash2Activity flash2Activity) {
		super();
		this.activity = flash2Activity;
	}

	@Override
	public final void run() {
		activity.tryFinishSplash();
	}

}
