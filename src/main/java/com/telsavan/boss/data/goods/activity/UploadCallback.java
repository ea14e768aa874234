/*
 * Receives image upload progress and results for GoodsEditActivity and reports the outcome to its
 * handler as message 1 or 0.
 */
package com.telsavan.boss.data.goods.activity;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.upload.UploadListener;
import com.telsavan.boss.upload.UploadResult;

/**
 * 图片上传回调
 * @ClassName UploadCallback
 * @Description 图片上传结果监听事件
 */
final class UploadCallback implements UploadListener {

	private GoodsEditActivity activity;
	
	UploadCallback(GoodsEditActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onProgress(int uploadSize) {
		// Progress is only logged; nothing on screen changes.
		LogUtils.logError("uploader", "uploadSize#############" + uploadSize);
	}

	@Override
	public final void onResult(int responseCode, String message, String tag) {
		LogUtils.logError("uploader", "responseCode###" + responseCode
				+ "message#########" + message );
		// Only SUCCESS with a message counts as success. Everything else sends message 0 to the
		// activity's handler.
		if (responseCode == UploadListener.SUCCESS) {
			if (message.length() > 0) {
				UploadResult result = JSON.parseObject(message,
						UploadResult.class);
				activity.picUrl = "http://" + result.getServer() + "/" + result.getUrl();
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(0);
			}

		} else {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
