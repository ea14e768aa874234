package cn.sharesdk.wechat.friends;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;

/** Plain stand-in for the share service's Wechat platform. */
public class Wechat extends Platform {
	public static final String NAME = "Wechat";

	public static class ShareParams extends Platform.ShareParams {
		public Bitmap imageData;
	}

	@Override
	public String getName() {
		return NAME;
	}
}
