/*
 * Reports the result of an avatar upload back to CustomerEditorActivity through its handler. A
 * success code with a non-empty reply stores the photo URL and sends message 1. Any other outcome
 * sends message 0 and shows a failure toast. Progress updates are ignored.
 */
package com.telsavan.boss.data.customer.activity;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.upload.UploadListener;
import com.telsavan.boss.upload.UploadResult;

final class AvatarUploadCallback implements UploadListener {

	private CustomerEditorActivity activity;

	AvatarUploadCallback(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgress(int progress) {
		
	}

	@Override
	public final void onResult(int responseCode, String message,
			String serverAddr) {
		LogUtils.logError("dev_user", "responseCode###" + responseCode
				+ "message#########" + message);
		// SUCCESS with a message is success; SUCCESS with an empty message fails like any other.
		if (responseCode == UploadListener.SUCCESS) {
			if (message.length() > 0) {

				UploadResult uploadResult = JSON.parseObject(message,
						UploadResult.class);
				activity.photoUrl = "http://"
						+ uploadResult.getServer()
						+ "/"
						+ uploadResult.getUrl();
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(0);
				AppUtils.showToast(activity, "头像上传失败");
			}
		} else {
			activity.handler.sendEmptyMessage(0);
			AppUtils.showToast(activity, "头像上传失败");
		}
	}

}
