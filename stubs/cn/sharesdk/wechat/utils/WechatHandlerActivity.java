package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for the share service's WeChat callback screen. With no WeChat here, the request
 * comes in the intent: extra "extInfo" as an app message, shown ("show") or asked for ("get") by
 * the "action" extra.
 */
public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String extInfo = getIntent().getStringExtra("extInfo");
		WXMediaMessage msg = new WXMediaMessage(extInfo == null ? null : new WXAppExtendObject(extInfo));
		if ("get".equals(getIntent().getStringExtra("action"))) {
			onGetMessageFromWXReq(msg);
		} else {
			onShowMessageFromWXReq(msg);
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
