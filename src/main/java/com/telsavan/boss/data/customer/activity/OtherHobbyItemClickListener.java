/*
 * Toggles a hobby's checked state when its row is tapped. Checking is refused with a toast if the
 * text would pass 150 characters. Afterwards it asks the handler to sync and refreshes the list.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.customer.unit.Hobby;

final class OtherHobbyItemClickListener implements AdapterView.OnItemClickListener {

	private CustomerOtherActivity activity;

	OtherHobbyItemClickListener(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (((Hobby) activity.hobbies.get(position)).isCheck()) {
			((Hobby) activity.hobbies.get(position)).setCheck(false);
		} else {
			int addText = activity.otherEdit.getText().toString().trim()
					.length();
			// The trimmed edit text plus this hobby's name must fit in 150. For example, 140 typed
			// characters plus a 12-character name makes 152 and is refused; unchecking is never
			// limited.
			if (addText + ((Hobby) activity.hobbies.get(position)).getName().length() <= 150) {
				((Hobby) activity.hobbies.get(position)).setCheck(true);
			} else {
				AppUtils.showToast(activity, "爱好不能超过150个字");
			}
		}
		activity.handler.sendEmptyMessage(0);
		activity.hobbyAdapter.notifyDataSetChanged();
	}

}
