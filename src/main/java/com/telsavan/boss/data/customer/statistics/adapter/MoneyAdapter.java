/*
 * Adapter for the personal statistics money list. Each GridItem shows its name with the suffix
 * 金额(元) and its money value, and rows are reused through MoneyViewHolder tags.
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

public final class MoneyAdapter extends BaseAdapter {

	
	private Context context;
	private List<GridItem> items;
	
	public MoneyAdapter(Context context, List<GridItem> items) {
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
		return position;
	}


	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {

		MoneyViewHolder holder = null;

		// Inflate and attach a holder only when there is no row to reuse; a reused row already
		// carries its holder as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_statistics_money, null);
			holder = new MoneyViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_view);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.number_view);
			// 设置convertView的tag属性
			convertView.setTag(holder);
		} else {
			holder = (MoneyViewHolder) convertView.getTag();
		}

		GridItem item = items.get(position);
		// The suffix is appended to whatever name the item has, so the row label always ends in
		// 金额(元).
		holder.nameView.setText(item.getName() + "金额(元)");
		holder.moneyView.setText(item.getMoney());
		return convertView;
	}

}
