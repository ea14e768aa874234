package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** Plain stand-in for the share service's WechatMoments platform. */
public class WechatMoments extends Platform {
	public static final String NAME = "WechatMoments";

	@Override
	public String getName() {
		return NAME;
	}
}
