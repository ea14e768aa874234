package com.telsavan.boss.statistics.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavan.boss.main.unit.Clerk;

/**
 * Selects the tapped clerk by storing its staff id and leaving only that clerk checked. It sets
 * the title, restarts the list from its first page and closes the popup.
 */
final class TakeAwayItemClickListener implements AdapterView.OnItemClickListener {
	private TakeAwayStatisticsActivity activity;

	TakeAwayItemClickListener(TakeAwayStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Clerk clerk = activity.clerks.get(position);
		activity.staffId = clerk.getStaffid();
		// Clears all check flags first so the tapped clerk becomes the only checked one.
		for (int i = 0; i < activity.clerks.size(); i++) {
			activity.clerks.get(i).setCheck(false);
		}
		activity.titleText.setText(clerk.getName());
		activity.clerks.get(position).setCheck(true);
		// Restarts from the first page instead of calling requestData, so rows for the previous
		// clerk are not continued.
		activity.reloadFromFirstPage();
		activity.popupWindow.dismiss();
	}
}
