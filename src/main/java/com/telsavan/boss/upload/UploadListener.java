/*
 * Receives upload outcomes as one of three result codes with text and tag, plus the cumulative
 * count of bytes sent.
 */
package com.telsavan.boss.upload;

public interface UploadListener {
	public static final int SUCCESS = 1;

	public static final int ERROR_FILE_NOT_EXISTS = 2;

	public static final int ERROR = 3;

	public void onResult(int responseType, String content, String tag);

	public void onProgress(int totalSize);

}
