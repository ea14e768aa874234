/*
 * ListView adapter over a caller-owned list of TakeAway items. Each row shows the product name,
 * formatted money, count, consume count and a picture loaded through VolleyManager, and recycled
 * rows are reused through TakeAwayHolder.
 */
package com.telsavan.boss.statistics.adapter;

import android.content.Context;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.statistics.unit.TakeAway;

import java.util.List;

public final class TakeAwayAdapter extends BaseAdapter {
	private Context context;
	private List<TakeAway> items;

	public TakeAwayAdapter(Context context, List<TakeAway> dataList) {
		items = dataList;
		this.context = context;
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
		TakeAwayHolder holder;

		// A new row is inflated only when there is nothing to recycle. Its five child views are
		// looked up once and kept in the view's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_statistics_takeaway, null);
			holder = new TakeAwayHolder();
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.take_away_money);
			holder.consumeCountView = (TextView) convertView
					.findViewById(R.id.consume_count);
			holder.numView = (TextView) convertView
					.findViewById(R.id.item_count);
			holder.productNameView = (TextView) convertView
					.findViewById(R.id.take_away_name);
			holder.picView = (ImageView) convertView
					.findViewById(R.id.take_away_img);
			convertView.setTag(holder);
		} else {
			holder = (TakeAwayHolder) convertView.getTag();
		}

		final TakeAway data = items.get(position);

		holder.productNameView.setText(data.getProname());
		// Money must be set: it is unboxed to double and formatted by AppUtils.formatWanDouble
		// before display.
		holder.moneyView.setText(AppUtils.formatWanDouble(data.getMoney().doubleValue()));
		holder.numView.setText(data.getNum());
		holder.consumeCountView.setText(data.getConsumecounts());

		// 根据地址加载图片
		if (data.getPropic().contains("://")) {
			VolleyManager.loadImage(data.getPropic(), holder.picView);
		} else {
			VolleyManager.loadImage("http://" + data.getPropic(), holder.picView);

		}

		return convertView;
	}

}
