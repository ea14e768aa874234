/*
 * Flips the sex entry on each click. Exactly "男" becomes "女", and any other text, including empty,
 * becomes "男". The current value is logged before the switch.
 */
package com.telsavan.boss.data.customer.activity;

import com.telsavan.boss.common.LogUtils;

import android.view.View;

final class SexToggleListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	SexToggleListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LogUtils.logError("dev_user", "sex_et#######" + activity.sexEdit.getText());
		if (activity.sexEdit.getText().toString().equals("男")) {
			LogUtils.logError("dev_user", "sex_et#######@@@" + "男");
			activity.sexEdit.setText("女");
		} else {
			activity.sexEdit.setText("男");
		}
	}

}
