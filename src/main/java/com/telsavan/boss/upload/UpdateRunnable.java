/*
 * Worker-thread body for the download. It makes sure the target directory and file exist, calls
 * downloadFile, and sends the single preobtained message to the service's handler with what 0 on
 * success or 1 on any exception.
 */
package com.telsavan.boss.upload;

import android.os.Message;

final class UpdateRunnable implements Runnable {
	private Message message;
	private UpdateAPKService service;

	UpdateRunnable(UpdateAPKService service) {
		this.service = service;
		// Obtained once in the constructor and sent at most once; a Message must not be sent
		// twice.
		this.message = service.handler.obtainMessage();
	}

	@Override
	public void run() {
		// Assumes success first; the catch block switches it to 1.
		message.what = 0;
		try {

			// If external storage was not mounted, apkDir is null, so this throws and the failure
			// branch runs.
			if (!service.apkDir.exists()) {
				service.apkDir.mkdirs();
			}
			if (!service.apkFile.exists()) {
				service.apkFile.createNewFile();
			}

			long apkTotal = service.downloadFile(service.url, service.apkFile);
			// When zero bytes arrive, no message is sent, so the handler does not run for this
			// download.
			if (apkTotal > 0) {
				service.handler.sendMessage(message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			message.what = 1;
			service.handler.sendMessage(message);
		}
	}
}
