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
	public void onResult(int result, String reson, String url) {
		LogUtils.logError("jdoe", "responseCode###" + result + "message#########"
				+ reson);
		if (result == 1) {
			if (reson.length() > 0) {
				UploadResult uploadResult = JSON.parseObject(reson,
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
