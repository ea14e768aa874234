/*
 * Started service that downloads an APK from the "url" intent extra and shows progress in
 * notification id 0. onStartCommand prepares the target file under external storage and posts a 0%
 * notification. It then starts UpdateRunnable on a new thread, which calls downloadFile and
 * reports success (what 0) or failure (what 1) to UpdateHandler. Its package-visible fields are
 * the shared state that the runnable and the handler read. The handler installs the file or shows
 * the failure, then stops the service.
 */
package com.telsavan.boss.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.telsavan.boss.R;
import com.telsavan.boss.common.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAPKService extends Service {
	/**
	 * apkDir and apkFile stay null unless external storage is mounted when onStartCommand runs.
	 */
	File apkDir = null;
	File apkFile = null;
	String url = null;
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent pendingIntent;
	Intent serviceIntent = null;
	/**
	 * Created during field initialisation; services are constructed on the main thread, so this
	 * handler posts there.
	 */
	Handler handler = new UpdateHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The download source comes only from this extra; a missing extra leaves url null.
		url = intent.getStringExtra("url");
		LogUtils.logError("启动下载", "启动下载   :" + url);
		// 判断SD卡是否存在，并且是否具有读写权限
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 获得存储卡的路径
			apkDir = new File(Environment.getExternalStorageDirectory(), "fxq");
			apkFile = new File(apkDir, "fxq-up.apk");
			// Removes any earlier download, so the file written later is always a fresh copy.
			if (apkFile.exists()) {
				apkFile.delete();
			}
		}
		// Intent naming this service, kept so the handler can stop the service once the download
		// ends.
		serviceIntent = new Intent(this, UpdateAPKService.class);

		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.logo, "星橙掌柜", System.currentTimeMillis());
		// Tapping the notification runs this PendingIntent, which wraps an Intent with an empty
		// action.
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(""), 0);
		notification.contentView = new RemoteViews(this.getApplication().getPackageName(), R.layout.widget_download);
		notification.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
		notification.contentView.setTextViewText(R.id.tv_progress, "进度0%");
		notification.contentIntent = pendingIntent;
		// Id 0 is reused for every progress update and by the handler, so each post replaces the
		// same notification.
		notificationManager.notify(0, notification);
		// The download runs on its own thread because network I/O on the main thread throws
		// NetworkOnMainThreadException.
		new Thread(new UpdateRunnable(this)).start();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 下载文件
	 * 
	 * @param httpUrl
	 *            文件链接
	 * @param file
	 *            生成文件路径
	 * @return 已下载的字节数
	 * @throws Exception
	 *            下载失败时抛出
	 */
	public final long downloadFile(String httpUrl, File file) throws Exception {
		URL url;
		int contentLength;
		long total = 0;
		// These start as null so the finally block closes only what was actually opened.
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		int count = 0;
		url = new URL(httpUrl);
		int cur = 0;
		int temp = 0;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
			// Connect timeout of 10 s and read timeout of 20 s; a stalled transfer throws and is
			// reported as a failure.
			urlConnection.setConnectTimeout(10 * 1000);
			urlConnection.setReadTimeout(20 * 1000);
			// 判断请求Url是否成功
			contentLength = urlConnection.getContentLength();
			// Only HTTP 404 is turned into an exception here; other error codes fail later, when
			// getInputStream throws.
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new Exception("fail!");
			}
			inputStream = urlConnection.getInputStream();
			outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉
			// 4 KB read buffer; each loop pass writes exactly the count bytes just read.
			byte buffer[] = new byte[4 * 1024];

			// read returns -1 at end of stream, which ends the loop.
			while ((count = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, count);
				total = total + count;
				// Whole percent downloaded; for example, 250,000 of 1,000,000 bytes gives 25.
				cur = (int) (total * 100 / contentLength);
				// Throttles updates: the first chunk always posts and sets temp to 10. A later
				// update needs cur above temp + 10, e.g. 21 when temp is 10, and each update
				// raises temp by 10, so updates come at about 10-point steps.
				if (temp == 0 || cur - 10 > temp) {
					temp += 10;
					notification.contentView.setProgressBar(R.id.progressBar1, 100, (int) total * 100 / contentLength,
							false);
					notification.contentView.setTextViewText(R.id.tv_progress, "进度" + (int) total * 100 / contentLength + "%");
					notification.contentIntent = pendingIntent;
					// Posting again with id 0 refreshes the existing notification in place.
					notificationManager.notify(0, notification);
				}
			}

		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}
		// Total bytes written; UpdateRunnable treats 0 as nothing downloaded.
		return total;
	}
}
