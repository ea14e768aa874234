/*
 * ListView adapter over a caller-owned list of MainData that shows each row's name and num. The
 * list is held by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.telsavan.boss.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.main.unit.MainData;

import java.util.List;

public final class MainDataAdapter extends BaseAdapter {
	private Context context;
	private List<MainData> items;
	private boolean colored = true;

	public MainDataAdapter(Context context, List<MainData> dataList,
			boolean colored) {
		items = dataList;
		this.context = context;
		this.colored = colored;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		MainDataHolder holder;

		// Inflates a row only when no recycled view is given, and caches the two TextViews in a
		// MainDataHolder tag so reused rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_statistics_main, null);
			holder = new MainDataHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.countView = (TextView) convertView
					.findViewById(R.id.item_count);
			convertView.setTag(holder);
		} else {
			holder = (MainDataHolder) convertView.getTag();
		}

		final MainData data = items.get(position);
		holder.nameView.setText(data.getName());

		// When colored is true, each name takes the colour from ApiUrls.resourceIds at the same
		// position, so position 2 uses the third entry. Otherwise every name is black.
		if (colored) {
			holder.nameView.setTextColor(context.getResources().getColor(
					ApiUrls.resourceIds[position]));
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(
					R.color.black));
		}
		holder.countView.setText(data.getNum() + "");

		return convertView;
	}

}
