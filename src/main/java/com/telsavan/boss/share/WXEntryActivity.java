/*
 * Entry activity to which the WechatHandlerActivity base class hands incoming requests. This
 * subclass answers them by relaunching the app or by showing the attached extension info.
 */
package com.telsavan.boss.share;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 处理微信发出的向第三方应用请求app message，此处打开本应用自身
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Takes the launch intent for this app's own package, so the app opens at its normal
        // launcher screen.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(
                getPackageName());
        startActivity(iLaunchMyself);
    }

    /**
     * 处理微信向第三方应用发起的消息，将其中的应用自定义信息以Toast展示
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // A message with no media object, or with any media type other than WXAppExtendObject, is
        // ignored without feedback.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
