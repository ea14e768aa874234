package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Plain stand-in for the share service's one-key share: show() shares the set text to the set
 * platform at once, with no editing page.
 */
public class OnekeyShare {
	private final Platform.ShareParams params = new Platform.ShareParams();
	private String platform;
	private PlatformActionListener callback;

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setText(String text) {
		params.text = text;
	}

	public void setTitle(String title) {
		params.title = title;
	}

	public void setTitleUrl(String url) {
		params.url = url;
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String url) {
	}

	public void setSilent(boolean silent) {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Platform target = ShareSDK.getPlatform(context, platform);
		target.setPlatformActionListener(callback);
		target.share(params);
	}
}
