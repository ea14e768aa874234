/*
 * Main-thread receiver for the download outcome sent by UpdateRunnable. On what 0 it opens the
 * package installer for the downloaded file. On what 1 it turns the progress notification into a
 * failure notice. Every branch stops the service through the service's stored serviceIntent.
 */
package com.telsavan.boss.upload;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
	private UpdateAPKService service;

	UpdateHandler(UpdateAPKService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

		// Success: hands the APK file URI to the installer, removes the progress notification and
		// stops the service.
		case 0:
			// 下载完毕后安装并停止服务
			// 转换成为URI
			Uri uri = Uri.fromFile(service.apkFile);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Required because the activity is started from a Service context, which has no task
			// of its own.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			service.startActivity(intent);
			service.notificationManager.cancel(0);
			service.stopService(service.serviceIntent);
			break;

		// Failure: auto-cancel makes a tap clear the notice, and the content is replaced with the
		// failure text.
		case 1:
			service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
			service.notification.setLatestEventInfo(service, "星橙造型", "下载失败", service.pendingIntent);
			service.notificationManager.notify(0, service.notification);
			service.stopService(service.serviceIntent);
			break;
		// Any other what value just stops the service and leaves the notification as it is.
		default:
			service.stopService(service.serviceIntent);
			break;
		}
	}
}
