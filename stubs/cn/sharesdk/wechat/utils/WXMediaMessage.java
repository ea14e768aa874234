package cn.sharesdk.wechat.utils;

/** Plain stand-in for a WeChat message. */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
