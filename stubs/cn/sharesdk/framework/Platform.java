package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Plain stand-in for a share platform: nothing leaves the machine; a share reports success, with
 * what was shared, to its listener.
 */
public abstract class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;

	public static class ShareParams {
		public String title;
		public String text;
		public String url;
		public int shareType;
	}

	private PlatformActionListener listener;

	public abstract String getName();

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener != null) {
			HashMap<String, Object> result = new HashMap<String, Object>();
			result.put("title", params.title);
			result.put("text", params.text);
			result.put("url", params.url);
			listener.onComplete(this, ACTION_SHARE, result);
		}
	}

	@Override
	public String toString() {
		return getName();
	}
}
