/*
 * Backs a list of customer sort entries drawn with the style item layout, in two modes switched by
 * setCheckMode. In normal mode each row shows its name, colored and marked when the entry is
 * checked. In check mode the mark is hidden and rows show the second text view instead, except the
 * entry with id "0", which keeps a gray name view.
 */
package com.telsavan.boss.data.consume.adapter;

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

public final class SortAdapter extends BaseAdapter {
	private Context context;
	private List<CustomerSort> sorts;
	/**
	 * Starts false and changes only through setCheckMode, which also redraws the list.
	 */
	private boolean checkMode = false;

	public SortAdapter(Context context, List<CustomerSort> sorts) {
		this.sorts = sorts;
		this.context = context;
	}

	public void setCheckMode(boolean mode) {
		checkMode = mode;
		// The redraw lets rows already on screen switch to the new mode at once.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sorts.size();
	}

	@Override
	public Object getItem(int position) {
		return sorts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.style_item, null);
			viewHolder = new SortViewHolder();
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.textView_style_name);
			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.imageView_check);
			viewHolder.sortText = (TextView) convertView
					.findViewById(R.id.textView_sort);
			convertView.findViewById(R.id.layou_style);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SortViewHolder) convertView.getTag();
		}
		CustomerSort sort = sorts.get(position);
		// Both text views get the same sort text; the mode decides which one is visible.
		viewHolder.nameText.setText(sort.getSort());
		viewHolder.sortText.setText(sort.getSort());
		if (checkMode) {
			viewHolder.checkIcon.setVisibility(View.GONE);
			// The id is compared as a string, so an id of "00" is not treated like "0".
			if (sort.getId().equals("0")) {
				viewHolder.nameText.setTextColor(context.getResources()
						.getColor(R.color.gray));
				viewHolder.nameText.setVisibility(View.VISIBLE);
				viewHolder.sortText.setVisibility(View.GONE);
			} else {
				viewHolder.nameText.setVisibility(View.GONE);
				viewHolder.sortText.setVisibility(View.VISIBLE);
			}
		} else {
			// Visibility is set in each mode because a recycled row may still carry the other
			// mode's state.
			viewHolder.nameText.setVisibility(View.VISIBLE);
			viewHolder.sortText.setVisibility(View.GONE);
			if (sort.isCheck()) {
				viewHolder.nameText.setTextColor(context.getResources()
						.getColor(R.color.consume_text));
				viewHolder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.nameText.setTextColor(context.getResources()
						.getColor(R.color.gray));
				viewHolder.checkIcon.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
