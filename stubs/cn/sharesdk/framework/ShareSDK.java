package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Plain stand-in for the share service: it hands out the platform stand-ins by name. */
public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat();
		} else if (WechatMoments.NAME.equals(name)) {
			return new WechatMoments();
		} else if (QZone.NAME.equals(name)) {
			return new QZone();
		} else if (SinaWeibo.NAME.equals(name)) {
			return new SinaWeibo();
		} else if (TencentWeibo.NAME.equals(name)) {
			return new TencentWeibo();
		}
		return null;
	}
}
