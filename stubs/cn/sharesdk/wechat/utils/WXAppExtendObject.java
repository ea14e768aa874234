package cn.sharesdk.wechat.utils;

/** Plain stand-in for a WeChat app message's payload. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;

	public WXAppExtendObject(String extInfo) {
		this.extInfo = extInfo;
	}
}
