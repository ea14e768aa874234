/*
 * Receives ShareSDK share outcomes for ShareActivity. Each outcome (cancel, success or failure) is
 * logged, and a toast is shown through the activity's context.
 */
package com.telsavan.boss.set.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QZone;

import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

import java.util.HashMap;

final class ShareResultListener implements PlatformActionListener {
    private ShareActivity activity;

    ShareResultListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(final Platform platform, final int action) {
        LogUtils.logError("onCancel", "arg0 = " + platform);
        // A cancel from the QZone platform is only logged; a cancel from any other platform also
        // shows the cancel toast.
        if (!(platform instanceof QZone)) {
            AppUtils.showToast(activity.context, "分享取消");
        }
    }

    @Override
    public final void onComplete(final Platform platform, final int action,
                                 final HashMap<String, Object> result) {
        // Logs the platform and the full result map, then shows the success toast for every
        // platform.
        LogUtils.logError("onComplete", "arg0 = " + platform + " map = "
                + result);
        AppUtils.showToast(activity.context, "分享成功");
    }

    @Override
    public final void onError(final Platform platform, final int action,
                              final Throwable throwable) {
        // Logs the platform name and the throwable, then shows the failure toast whatever the
        // platform.
        LogUtils.logError("onError", "arg0 = " + platform.getName()
                + " throwable = " + throwable.toString());
        AppUtils.showToast(activity.context, "分享失败");
    }
}
