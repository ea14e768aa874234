/*
 * Legend adapter for a percent breakdown: row i shows a swatch in colors[i], the item name, and
 * its percent followed by %. Its colors match the bar color arrays in both statistics activities,
 * in the same order, so each legend row lines up with its bar segment.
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

public final class PercentAdapter extends BaseAdapter {

	
	private Context context;
	private List<GridItem> items;
	/**
	 * Picked by row position, so at most nine rows can get a swatch color.
	 */
	private int[] colors = {R.color.green, R.color.red, R.color.blue, 
			R.color.cyan, R.color.yellow, R.color.orange, R.color.gray, R.color.gainsboro, R.color.purple};
	
	public PercentAdapter(Context context, List<GridItem> items) {
		this.items = items;
		this.context = context;
		context.getResources().getStringArray(R.array.statistics_bar_color);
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
		return position;
	}


	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {

		PercentViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_statistics_percent, null);
			holder = new PercentViewHolder();
			holder.barView = (TextView) convertView
					.findViewById(R.id.name_view);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.label_view);
			holder.percentView = (TextView) convertView
					.findViewById(R.id.number_view);
			// 设置convertView的tag属性
			convertView.setTag(holder);
		} else {
			holder = (PercentViewHolder) convertView.getTag();
		}
		GridItem item = items.get(position);
		holder.barView.setBackgroundResource(colors[position]);
		holder.nameView.setText(item.getName() + "");
		// The percent text is shown as received with % added, so "12.5" appears as 12.5%.
		holder.percentView.setText(item.getPercent() + "%");
		return convertView;
	}

}
