package com.telsavan.boss.data.consume.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** 发送短信 */
final class SendSmsListener implements View.OnClickListener {
    private ConsumeManageActivity activity;

    SendSmsListener(ConsumeManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the option dialog first, then opens the default messaging app addressed to the
     * activity's mobile number through an smsto: URI.
     */
    @Override
    public final void onClick(View view) {
        activity.alertDialog.cancel();
		
		Uri uri = Uri.parse("smsto:"+activity.mobile); 
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		
		activity.startActivity(it);
    }
}
