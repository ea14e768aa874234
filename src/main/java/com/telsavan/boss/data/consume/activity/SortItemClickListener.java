/*
 * Applies a category chosen in the customer sort popup: it stores the id in categoryId, shows the
 * name on the sort bar and leaves it as the only checked entry. It then reloads customers from
 * page 1 with an emptied list and closes the popup.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.data.consume.unit.CustomerSort;

final class SortItemClickListener implements OnItemClickListener {
	private ConsumerListActivity activity;

	SortItemClickListener(ConsumerListActivity activity) {
		this.activity = activity;
	} 

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CustomerSort orgSort = activity.sorts.get(position);
		activity.page = 1;
		activity.categoryId = orgSort.getId();
		for (int i = 0; i < activity.sorts.size(); i++) {
			activity.sorts.get(i).setCheck(false);
		}
		activity.sortLabel.setText(orgSort.getSort());
		activity.sorts.get(position).setCheck(true);
		// The list must be cleared first because showCustomers appends each page to it.
		activity.customers.clear();
		activity.customerAdapter.notifyDataSetChanged();
		activity.listView.setMode(Mode.BOTH);
		activity.loadCustomers();
		activity.sortPopup.dismiss();
	} 

}
