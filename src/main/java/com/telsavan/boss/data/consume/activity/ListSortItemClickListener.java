/*
 * Applies a category picked in the consume list's filter popup: it stores the category id as the
 * service filter and shows its name as the title. It then marks it as the only checked entry,
 * reloads from page 1 with an emptied list and closes the popup.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.data.consume.unit.CustomerSort;

final class ListSortItemClickListener implements OnItemClickListener {
	private ConsumeListActivity activity;

	ListSortItemClickListener(ConsumeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CustomerSort orgSort = activity.sorts.get(position);
		activity.page = 1;
		activity.service = orgSort.getId();
		// Clearing every flag before setting one keeps exactly one entry checked.
		for (int i = 0; i < activity.sorts.size(); i++) {
			activity.sorts.get(i).setCheck(false);
		}
		activity.titleText.setText(orgSort.getSort());
		activity.sorts.get(position).setCheck(true);
		activity.consumes.clear();
		activity.adapter.notifyDataSetChanged();
		activity.refreshLayout.setMode(Mode.BOTH);
		activity.loadConsumes();
		activity.popupWindow.dismiss();
	}

}
