/*
 * Backs a list of CustomerSort rows that switches between a selection view and an edit view.
 * setEditMode stores the flag and redraws every row. getView then decides, per row, which of the
 * name text, label text and check icon show, and in which colour, from that flag plus the item's
 * check state and id.
 */
package com.telsavan.boss.data.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.consume.unit.CustomerSort;

import java.util.List;

public final class CustomerSortAdapter extends BaseAdapter {
	private List<CustomerSort> sorts;
	private Context context;
	private boolean editMode = false;

	public CustomerSortAdapter(Context context, List<CustomerSort> sorts) {
		this.sorts = sorts;
		this.context = context;
	}

	public final void setEditMode(boolean mode) {
		editMode = mode;
		this.notifyDataSetChanged();
	}

	public final boolean getEditMode() {
		return editMode;
	}

	@Override
	public final int getCount() {
		return sorts.size();
	}

	@Override
	public final Object getItem(int position) {
		return sorts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CustomerSortViewHolder holder = null;
		// New rows are inflated once and their views are cached in the tag, and recycled rows
		// reuse them. Every branch below sets the visibility of both texts and the icon, so a
		// recycled row keeps no visibility from its previous item.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.customer_sort_item, null);
			holder = new CustomerSortViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.consume_payment_name);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.consume_payment_check);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.sort_label);
			convertView.findViewById(R.id.sort_layout);
			convertView.setTag(holder);
		} else {
			holder = (CustomerSortViewHolder) convertView.getTag();
		}
		CustomerSort sort = sorts.get(position);
		holder.nameView.setText(sort.getSort());
		holder.labelView.setText(sort.getSort());
		// In edit mode the check icon is hidden. Only the item whose id is "0" keeps its name, in
		// red, and every other item shows its label instead; getId must not return null.
		if (this.editMode) {
			holder.checkIcon.setVisibility(View.GONE);
			if (sort.getId().equals("0")) {
				holder.nameView.setTextColor(context.getResources().getColor(
						R.color.red));
				holder.nameView.setVisibility(View.VISIBLE);
				holder.labelView.setVisibility(View.GONE);
			} else {
				holder.nameView.setVisibility(View.GONE);
				holder.labelView.setVisibility(View.VISIBLE);
			}
		} else {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.labelView.setVisibility(View.GONE);
			if (sort.isCheck()) {
				holder.nameView.setTextColor(context.getResources().getColor(
						R.color.title_bg));
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.nameView.setTextColor(context.getResources().getColor(
						R.color.red));
				holder.checkIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
