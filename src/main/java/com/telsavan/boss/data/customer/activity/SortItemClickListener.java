/*
 * Handles a tap on a customer category in the sort popup. Outside edit mode, or for the "全部" entry
 * in any mode, it filters by that category: back to page 1, only this row checked, its name shown,
 * customers cleared and reloaded, and the popup closed. In edit mode, any other category opens the
 * category dialog filled with that sort's count, money and name for editing.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.consume.unit.CustomerSort;

final class SortItemClickListener implements AdapterView.OnItemClickListener {

	private CustomerListActivity activity;

	SortItemClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		CustomerSort customerSort = (CustomerSort) activity.sorts.get(position);
		// selectedSort is set before the branch, so it holds the tapped sort in both cases.
		activity.selectedSort = customerSort;
		if (!activity.sortAdapter.getEditMode()
				|| customerSort.getSort().equals("全部")) {
			CustomerListActivity.resetPageNo(activity, 1);
			activity.cateId = customerSort.getId();
			for (int i = 0; i < activity.sorts.size(); i++) {
				((CustomerSort) activity.sorts.get(i)).setCheck(false);
			}
			((CustomerSort) activity.sorts.get(position)).setCheck(true);
			activity.selectedSortText.setText(customerSort.getSort());
			activity.customers.clear();
			activity.customerAdapter.notifyDataSetChanged();
			activity.customerListView.setMode(Mode.BOTH);
			activity.requestCustomerList();
			activity.categoryPopup.dismiss();
		} else {
			activity.categoryDialog.show();
			activity.consumeCountEdit = (EditText) activity.categoryDialog
					.findViewById(R.id.sort_varable_entry);
			activity.consumeMoneyEdit = (EditText) activity.categoryDialog
					.findViewById(R.id.sort_alter_entry);
			activity.sortNameEdit = (EditText) activity.categoryDialog
					.findViewById(R.id.sort_name_entry);
			activity.headerTitleText = (TextView) activity.categoryDialog
					.findViewById(R.id.title_header_text);
			// The header title is made visible and clickable only on this edit path; the new-entry
			// path hides it.
			activity.headerTitleText.setVisibility(View.VISIBLE);
			activity.emptyHintText = (TextView) activity.categoryDialog
					.findViewById(R.id.sort_empty_text);
			activity.filterHintText = (TextView) activity.categoryDialog
					.findViewById(R.id.sort_filter_text);

			activity.consumeCountEdit.setText(customerSort.getCount() + "");
			activity.consumeMoneyEdit.setText(AppUtils
					.formatWanDouble(customerSort.getMoney().doubleValue()));
			activity.sortNameEdit.setText(customerSort.getSort());
			// Tagging the name entry with the sort's id marks the dialog as editing an existing
			// sort rather than creating one.
			activity.sortNameEdit.setTag(customerSort.getId());
			activity.headerTitleText.setOnClickListener(activity);
			activity.emptyHintText.setOnClickListener(activity);
			activity.filterHintText.setOnClickListener(activity);
		}

	}

}
