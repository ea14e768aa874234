/*
 * Receives upload progress and the upload result; progress is only logged.
 */
package com.telsavan.boss.data.consume.activity;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.upload.UploadListener;
import com.telsavan.boss.upload.UploadResult;

final class UploadCallback implements UploadListener {
	private ConsumeAddActivity activity;

	UploadCallback(ConsumeAddActivity activity) {
		this.activity = activity;
	} 

	@Override
	public void onProgress(int count) {
		LogUtils.logError("jdoe", "uploadSize#############" + count);
	}

	@Override
	public void onResult(int responseCode, String message, String tag) {
		LogUtils.logError("jdoe", "responseCode###" + responseCode + "message#########"
				+ message);
		// Only a success code with a non-empty body counts: the parsed server and url form the
		// http address kept in stylePhotoUrl, and message 1 is sent. Every other outcome,
		// including an empty body on success, sends 0.
		if (responseCode == UploadListener.SUCCESS) {
			if (message.length() > 0) {
				UploadResult uploadResult = JSON.parseObject(message,
						UploadResult.class);
				activity.stylePhotoUrl = "http://" + uploadResult.getServer() + "/"
						+ uploadResult.getUrl();
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(0);
			}
		} else {
			activity.handler.sendEmptyMessage(0);
		}
	}

}
