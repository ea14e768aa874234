package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

/** Plain stand-in for the share service's TencentWeibo platform. */
public class TencentWeibo extends Platform {
	public static final String NAME = "TencentWeibo";

	@Override
	public String getName() {
		return NAME;
	}
}
