/*
 * Toggles a hobby's checked state when its row is tapped. Checking is refused with a toast if the
 * text would pass 20 characters. Afterwards it asks the handler to sync and refreshes the list.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.customer.unit.Hobby;

final class HobbyItemClickListener implements AdapterView.OnItemClickListener {

	private CustomerHobbyActivity activity;

	HobbyItemClickListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (((Hobby) activity.hobbyItems.get(position)).isCheck()) {
			((Hobby) activity.hobbyItems.get(position)).setCheck(false);
		} else {
			int addText = activity.hobbyEdit.getText().toString().trim()
					.length();
			// The limit counts the trimmed edit text plus this hobby's name. For example, 15 typed
			// characters plus a 6-character name makes 21 and is refused, while 14 plus 6 is
			// allowed; unchecking is never limited.
			if (addText + ((Hobby) activity.hobbyItems.get(position)).getName().length() <= 20) {
				((Hobby) activity.hobbyItems.get(position)).setCheck(true);
			} else {
				AppUtils.showToast(activity, "爱好不能超过20个字");
			}
		}
		activity.handler.sendEmptyMessage(0);
		activity.hobbyAdapter.notifyDataSetChanged();
	}

}
