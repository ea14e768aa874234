/*
 * Runs UploadManager.uploadFile for one file, passing on only the file, URL and tag. startUpload
 * wraps it in a new Thread so the blocking upload stays off the caller's thread.
 */
package com.telsavan.boss.upload;

import java.io.File;
import java.util.Map;

final class UploadFileTask implements Runnable {
	private UploadManager manager;
	private final File file;
	private final String fileKey;
	private final String url;
	private final Map params;
	private final String tag;

	UploadFileTask(final UploadManager manager, final File file, final String fileKey, final String url, final Map<String, String> params, final String tag) {
		this.manager = manager;
		this.file = file;
		this.fileKey = fileKey;
		this.url = url;
		this.params = params;
		this.tag = tag;
	}

	@Override
	public final void run() {
		manager.uploadFile(file, url, tag);
	}
}
