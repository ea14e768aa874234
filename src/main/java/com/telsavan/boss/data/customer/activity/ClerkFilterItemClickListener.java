/*
 * Applies a staff filter chosen from the clerk list. It records the chosen clerk's staff id, marks
 * only that clerk as checked and hides the filter panel. It then resets paging to page 1, empties
 * the customer list and requests it again with the new filter.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.R;
import com.telsavan.boss.main.unit.Clerk;

final class ClerkFilterItemClickListener implements AdapterView.OnItemClickListener {

	private CustomerListActivity activity;

	ClerkFilterItemClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView nameTextView = (TextView) view.findViewById(R.id.itemClerkNameTv);
		// The Clerk comes from the tag on the row's name view, while the check flag is set by
		// position in clerks, so the two must describe the same row.
		Clerk stylist = (Clerk) nameTextView.getTag();
		activity.staffId = stylist.getStaffid();

		for (int i = 0; i < activity.clerks.size(); i++) {
			((Clerk) activity.clerks.get(i)).setCheck(false);
		}
		((Clerk) activity.clerks.get(position)).setCheck(true);
		activity.clerkAdapter.notifyDataSetChanged();

		if (activity.clerkFilterView.isShown()) {
			activity.clerkFilterView.setVisibility(View.GONE);
			activity.clerkFilterView
					.startAnimation(activity.slideOutAnimation);
		}
		activity.showLoadMask(activity.getResources().getString(
				R.string.main_matching_staff_hint));
		CustomerListActivity.resetPageNo(activity, 1);
		activity.customers.clear();
		activity.customerAdapter.notifyDataSetChanged();
		// Mode.BOTH turns on both pull-down refresh and pull-up loading for the freshly emptied
		// list.
		activity.customerListView.setMode(Mode.BOTH);
		activity.requestCustomerList();
	}
}
