/*
 * Runnable the splash Handler posts; each run repeats FlashActivity's timeout check.
 */
package com.telsavan.boss.flash;

final class FlashTimeoutRunnable implements Runnable {
	
	private FlashActivity flashActivity;
	
	FlashTimeoutRunnable(final FlashActivity flashActivity) {
		super();
		this.flashActivity = flashActivity;
	}

	@Override
	public final void run() {
		flashActivity.tryFinishSplash();
	}
}
