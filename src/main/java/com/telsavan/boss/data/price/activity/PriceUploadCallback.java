/*
 * Receives upload progress and results for one price photo and reports the outcome to the
 * activity's handler, echoing back the path given at construction.
 */
package com.telsavan.boss.data.price.activity;

import android.os.Bundle;
import android.os.Message;

import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.price.unit.Price;
import com.telsavan.boss.upload.UploadListener;

final class PriceUploadCallback implements UploadListener {
	private PriceListActivity activity;
	private final String path;
	
	PriceUploadCallback(final PriceListActivity activity, final String path) {
		super();
		this.activity = activity;
		this.path = path;
	}

	@Override
	public final void onProgress(final int uploadSize) {
		LogUtils.logError("jdoe",
				"uploadSize#########" + uploadSize);
	}

	@Override
	public final void onResult(final int responseCode, final String message,
			final String flag) {
		LogUtils.logError("jdoe", "responseCode###" + responseCode
				+ "message#########" + message);
		// flag must be the decimal index of the price in activity.prices; a non-number throws
		// NumberFormatException.
		Price price = activity.prices.get(Integer.parseInt(flag));
		// The progress value is reset before the outcome is posted, on success and failure alike.
		price.setPro(0);
		// SUCCESS with a non-empty message posts what=1 with message, path and flag. SUCCESS with
		// an empty message, or any other code, posts what=0.
		if (responseCode == UploadListener.SUCCESS) {
			if (message.length() > 0) {
				Message msg = new Message();
				msg.what = 1;
				Bundle bundle = new Bundle();
				bundle.putString("message", message);
				// The key is Path with a capital P.
				bundle.putString("Path", path);
				bundle.putString("flag", flag);
				msg.setData(bundle);
				activity.handler.sendMessage(msg);
			} else {
				activity.handler.sendEmptyMessage(0);
			}
		} else {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
