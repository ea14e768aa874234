package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** Plain stand-in for the share service's SinaWeibo platform. */
public class SinaWeibo extends Platform {
	public static final String NAME = "SinaWeibo";

	@Override
	public String getName() {
		return NAME;
	}
}
