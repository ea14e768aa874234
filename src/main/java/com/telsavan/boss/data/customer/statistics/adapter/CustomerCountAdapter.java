/*
 * Adapter for one customer-count breakdown. Each GridItem becomes a cell with its name, its count
 * and a fixed people-count label. Inflated cells are reused through a CountViewHolder stored as
 * the view's tag.
 */
package com.telsavan.boss.data.customer.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.customer.statistics.unit.GridItem;

import java.util.List;

public final class CustomerCountAdapter extends BaseAdapter {

	
	private Context context;
	private List<GridItem> items;
	
	public CustomerCountAdapter(Context context, List<GridItem> items) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	

	@Override
	public final long getItemId(int position) {
		// The position is used as the id, since the items carry no ids of their own.
		return position;
	}


	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {

		CountViewHolder holder = null;

		// A null convertView means there is no cell to reuse, so a new cell is inflated and its
		// holder attached; otherwise the holder is read back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_statistics_number, null);
			holder = new CountViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_view);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.label_view);
			holder.numView = (TextView) convertView
					.findViewById(R.id.number_view);
			// 设置convertView的tag属性
			convertView.setTag(holder);
		} else {
			holder = (CountViewHolder) convertView.getTag();
		}

		GridItem item = items.get(position);
		holder.nameView.setText(item.getName());
		// Appending "" turns the count into text before setText.
		holder.numView.setText(item.getNum() + "");
		holder.labelView.setText("顾客人数(人)");
		return convertView;
	}
	
}
