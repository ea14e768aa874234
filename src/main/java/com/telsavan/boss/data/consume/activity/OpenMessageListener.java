package com.telsavan.boss.data.consume.activity;

import android.content.Intent;
import android.view.View;

import com.telsavan.boss.message.MessageActivity;

/** 发送短信 */
final class OpenMessageListener implements View.OnClickListener {
    private ConsumeManageActivity activity;

    OpenMessageListener(ConsumeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.alertDialog.cancel();
		Intent i = new Intent(activity,MessageActivity.class);
		i.putExtra("mtel", activity.mobile);
		// Closes the dialog, then opens MessageActivity with the number in the "mtel" extra,
		// started for a result under request code 0.
		activity.startActivityForResult(i, 0);
    }
}
