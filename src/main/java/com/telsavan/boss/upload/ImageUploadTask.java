/*
 * Uploads one image file to a URL with an HTTP PUT on a worker thread. The request body is the raw
 * file bytes, and a "midooo" header carries the style as its type plus, for some style indexes, a
 * resize resolution. UploadManager.uploadImage builds the task and starts it on a new Thread. When
 * it runs, it reads the manager's timeouts and listener. After each chunk the listener gets the
 * running byte total. The outcome goes back through manager.notifyListener with the task's tag:
 * success with the response text, or an error message.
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

final class ImageUploadTask implements Runnable {
	private UploadManager manager;
	private final File file;
	private final String fileKey;
	private final String url;
	private final Map params;
	private final String style;
	private final String tag;
	/**
	 * Selects which "midooo" header value run sends.
	 */
	private final int styleIndex;

	ImageUploadTask(final UploadManager manager, final File file, final String fileKey, final String url, final Map<String, String> params, final String style, final int styleIndex, final String tag) {
		this.manager = manager;
		this.file = file;
		this.fileKey = fileKey;
		this.url = url;
		this.params = params;
		this.style = style;
		this.styleIndex = styleIndex;
		this.tag = tag;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(this.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			conn.setReadTimeout(manager.readTimeout);
			conn.setConnectTimeout(manager.connectTimeout);
			// Index 0 asks for 120x120, 1 and 4 for 240x300, and 2 for 180x180. Any other index
			// sends resize 0 with no resolution. In every case style fills the type field.
			switch (styleIndex) {
			case 0:
				conn.addRequestProperty("midooo", ("{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"120x120\",\"mode\":\"0\"}"));
				LogUtils.logError("toUploadFile", "style 0= " + "{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"120x120\",\"mode\":\"0\"}");
				break;
			case 4:
				conn.addRequestProperty("midooo", ("{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"240x300\",\"mode\":\"0\"}"));
				LogUtils.logError("toUploadFile", " 4444444444--------------------------------");
				break;
			case 1:
				conn.addRequestProperty("midooo", ("{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"240x300\",\"mode\":\"0\"}"));
				LogUtils.logError("toUploadFile", "style 1= " + "{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"240x300\",\"mode\":\"0\"}");
				break;
			case 2:
				conn.addRequestProperty("midooo", ("{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"180x180\",\"mode\":\"0\"}"));
				LogUtils.logError("toUploadFile", "style 2= " + "{\"type\":\"" + style + "\",\"resize\":\"1\",\"resolution_ratio\":\"180x180\",\"mode\":\"0\"}");
				break;
			default:
				conn.addRequestProperty("midooo", "{\"type\":\"" + style + "\",\"resize\":\"0\"}");
				LogUtils.logError("toUploadFile", "default = " + "{\"type\":\"" + style + "\",\"resize\":\"0\"}");
				break;
			}
			// Output must be enabled and the method and headers set before getOutputStream opens
			// the connection, because HttpURLConnection rejects changes to them after that.
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("PUT");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			// The boundary is UploadManager's random per-process value, and the body written below
			// is the file's bytes alone.
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + UploadManager.BOUNDARY);

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			FileInputStream fis = new FileInputStream(file);
			// Read once when the upload starts, so a later setListener changes only where
			// notifyListener delivers results.
			UploadListener listener = this.manager.listener;


			int nCount = 0;
			byte[] buffer = new byte[1024];
			int count;
			// Only count bytes of each read are written, so a short last chunk is not padded.
			// Example: a 2500-byte file gives writes of 1024, 1024 and 452, and progress values
			// 1024, 2048 and 2500.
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

			// getResponseCode waits for the server's reply after the body is closed. Only exactly
			// 200 counts as success; any other code, including other 2xx codes, is reported as
			// ERROR with the code in the text.
			int res = conn.getResponseCode();
			LogUtils.logError("UploadUtil", "response code:" + res);
			if (res == 200) {
				LogUtils.logError("UploadUtil", "request success");
				InputStreamReader input = new InputStreamReader(conn.getInputStream(), "UTF-8");
				StringBuffer sb1 = new StringBuffer();
				int ss;
				// Reads one char at a time through a UTF-8 decoder, so multi-byte characters
				// arrive whole before being appended.
				while ((ss = input.read()) != -1) {
					sb1.append((char) ss);
				}
				input.close();
				String result = sb1.toString();
				LogUtils.logError("UploadUtil", "result : " + result);
				manager.notifyListener(UploadListener.SUCCESS, result, tag);
			} else {
				LogUtils.logError("UploadUtil", "request error");
				manager.notifyListener(UploadListener.ERROR, "上传失败：code=" + res, tag);
			}
			conn.disconnect();
		} catch (MalformedURLException e) {
			manager.notifyListener(UploadListener.ERROR, "上传失败：error=" + e.getMessage(), tag);
			e.printStackTrace();
		} catch (IOException e) {
			manager.notifyListener(UploadListener.ERROR, "上传失败：error=" + e.getMessage(), tag);
			e.printStackTrace();
		}
	}
}
