package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** Plain stand-in for the share service's QZone platform. */
public class QZone extends Platform {
	public static final String NAME = "QZone";

	@Override
	public String getName() {
		return NAME;
	}
}
