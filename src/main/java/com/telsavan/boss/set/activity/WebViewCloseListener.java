/*
 * Click handler that closes WebViewShowActivity by finishing it, whichever view it is attached to.
 */
package com.telsavan.boss.set.activity;

import android.view.View;

final class WebViewCloseListener implements View.OnClickListener {
    private WebViewShowActivity activity;

    WebViewCloseListener(final WebViewShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
