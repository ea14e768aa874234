/*
 * Process-wide upload service. One lazily created instance holds the listener and the timeouts
 * that every upload reads. uploadFileByPath checks the path and file, then starts an
 * UploadFileTask thread that calls uploadFile, which PUTs the raw file bytes. uploadImage does the
 * same checks but starts an ImageUploadTask instead. Both paths report progress and results to the
 * single listener on the upload thread, so setListener must come before any upload. Results from
 * different uploads are told apart only by their tag.
 */
package com.telsavan.boss.upload;

import com.telsavan.boss.common.LogUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public final class UploadManager {
	/**
	 * A random UUID made once when the class loads, so every request in the process announces the
	 * same boundary.
	 */
	static final String BOUNDARY = UUID.randomUUID().toString();
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Fields
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////

	private static UploadManager instance = null;

	/**
	 * Shared by all uploads, including those already running.
	 */
	UploadListener listener = null;

	/**
	 * Milliseconds, applied to each new connection; 30000 is 30 seconds.
	 */
	int readTimeout = 30000;

	int connectTimeout = 30000;

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Static Methods
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////

	public static UploadManager getInstance() {
		if (instance == null) {
			instance = new UploadManager();
		}
		return instance;
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Private Methods
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	private UploadManager() {
	}

	void notifyListener(int responseType, String content, String tag) {
		// Throws NullPointerException if setListener was never called.
		listener.onResult(responseType, content, tag);
	}

	private void startUpload(final File file, final String fileKey, final String url, final Map<String, String> params, final String tag) {
		// A missing file is reported on the caller's thread with ERROR_FILE_NOT_EXISTS, and no
		// thread is started.
		if (file == null || !file.exists()) {
			notifyListener(UploadListener.ERROR_FILE_NOT_EXISTS, "文件不存在", tag);
		} else {
			LogUtils.logError("UploadUtil", "请求的URL=" + url);
			LogUtils.logError("UploadUtil", "请求的fileName=" + file.getName());
			LogUtils.logError("UploadUtil", "请求的fileKey=" + fileKey);

			// Each upload gets its own new Thread, with no limit on how many run at once.
			final Thread thread = new Thread(new UploadFileTask(this, file, fileKey, url, params, tag));
			thread.start();
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Methods
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void setListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * @param file
	 *            要上传的文件
	 * @param URL
	 *            请求的地址
	 */
	public final void uploadFile(File file, String URL, final String tag) {
		try {

			// Blocks the calling thread until the reply is read; startUpload calls this on its own
			// thread.
			URL url = new URL(URL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			conn.setReadTimeout(readTimeout);
			conn.setConnectTimeout(connectTimeout);
			// Fixed to type jpg with resize 0, whatever kind of file is sent.
			conn.addRequestProperty("midooo", "{\"type\":\"jpg\",\"resize\":\"0\"}");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("PUT");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			FileInputStream fis = new FileInputStream(file);
			UploadListener listener = this.listener;


			int nCount = 0;
			byte[] buffer = new byte[1024];
			int count;
			// Same chunked copy as ImageUploadTask: progress is the running total of bytes
			// written, not a percentage.
			while ((count = fis.read(buffer)) != -1) {
				nCount = nCount + count;

				LogUtils.logError("wangcp", "bytes###########" + buffer.length);
				dos.write(buffer, 0, count);

				// 显示已上传的文件大小
				listener.onProgress(nCount);
			}
			fis.close();

			dos.flush();
			dos.close();

			int res = conn.getResponseCode();
			LogUtils.logError("UploadUtil", "response code:" + res);
			// Only 200 counts as success, and the whole UTF-8 reply becomes the content passed to
			// the listener.
			if (res == 200) {
				LogUtils.logError("UploadUtil", "request success");
				InputStreamReader input = new InputStreamReader(conn.getInputStream(), "UTF-8");
				StringBuffer sb1 = new StringBuffer();
				int ss;
				while ((ss = input.read()) != -1) {
					sb1.append((char) ss);
				}
				input.close();
				String result = sb1.toString();
				LogUtils.logError("UploadUtil", "result : " + result);
				notifyListener(UploadListener.SUCCESS, result, tag);
			} else {
				LogUtils.logError("UploadUtil", "request error");
				notifyListener(UploadListener.ERROR, "上传失败：code=" + res, tag);
			}
			conn.disconnect();
		} catch (MalformedURLException e) {
			notifyListener(UploadListener.ERROR, "上传失败：error=" + e.getMessage(), tag);
			e.printStackTrace();
		} catch (IOException e) {
			notifyListener(UploadListener.ERROR, "上传失败：error=" + e.getMessage(), tag);
			e.printStackTrace();
		}
	}

	/*
	 * 上传指定路径的文件
	 */
	public final void uploadFileByPath(String actionUrl, final String fileKey, final String url, final Map<String, String> params, final String tag) {
		// actionUrl is used as the local file path and url as the upload address. A null path is
		// reported without starting a thread.
		final String srcPath = actionUrl;
		if (srcPath == null) {
			notifyListener(UploadListener.ERROR_FILE_NOT_EXISTS, "文件不存在", tag);
		} else {
			try {
				final File file = new File(srcPath);
				startUpload(file, fileKey, url, params, tag);
			} catch (Exception e) {
				notifyListener(UploadListener.ERROR_FILE_NOT_EXISTS, "文件不存在", tag);
				e.printStackTrace();
			}
		}
	}

	/**
	 * i becomes the style index that picks the resize header in ImageUploadTask. Every result from
	 * this method carries the tag "1".
	 */
	public final void uploadImage(String path, final String fileKey, final String url, final Map<String, String> params, final int i) {

		if (path == null) {
			notifyListener(UploadListener.ERROR_FILE_NOT_EXISTS, "文件不存在", "1");
		} else {
			try {

				final File file = new File(path);
				// Fills the type field of the header that ImageUploadTask sends.
				String style="jpg";
				boolean flag = style != null && !"".equals(style) && !"null".equals(style);
				if (!flag) {
					startUpload(file, fileKey, url, params, "1");
				} else {
					// Same existence check as startUpload, but the thread runs an ImageUploadTask
					// carrying the style and index.
					if (file == null || !file.exists()) {
						notifyListener(UploadListener.ERROR_FILE_NOT_EXISTS, "文件不存在", "1");
					} else {

						LogUtils.logError("UploadUtil", "请求的URL=" + url);
						LogUtils.logError("UploadUtil", "请求的fileName=" + file.getName());
						LogUtils.logError("UploadUtil", "请求的fileKey=" + fileKey);

						final Thread thread = new Thread(new ImageUploadTask(this, file, fileKey, url,params,style , i ,"1"));
						thread.start();
					}
				}
			} catch (Exception e) {
				notifyListener(UploadListener.ERROR_FILE_NOT_EXISTS, "文件不存在", "1");
				e.printStackTrace();
			}
		}
	}
}
