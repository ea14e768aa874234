/*
 * List adapter that shows goods operation log entries, one goodslogs_item row per entry. Each row
 * shows the operator's username, a message built from the goodslog_content string resource, and
 * the operation time split into separate date and time text.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.goods.unit.GoodsLogs;

import java.util.List;

public final class GoodsLogsAdapter extends BaseAdapter {

	private Context context;

	private List<GoodsLogs> logs;

	/**
	 * The list is kept by reference, so changes to it appear after notifyDataSetChanged.
	 */
	public GoodsLogsAdapter(Context context, List<GoodsLogs> logs) {
		this.logs = logs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int position) {
		return logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GoodsLogsViewHolder holder;
		// Views are looked up once per inflated row and cached in a GoodsLogsViewHolder tag, so
		// recycled rows skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goodslogs_item, null);
			holder = new GoodsLogsViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			convertView.setTag(holder);
		} else {
			holder = (GoodsLogsViewHolder) convertView.getTag();
		}
		GoodsLogs info = logs.get(position);
		holder.username.setText(info.getUsername());
		// The resource's format arguments are filled in order with customer name, product name and
		// operation content.
		String msg = context.getString(R.string.goodslog_content, info.getCustomername(),info.getProductname(),info.getOperationContent());
		holder.content.setText(msg);
		// The same operatetime feeds both the date field and the time field through AppUtils' two
		// formatters.
		holder.date.setText(AppUtils.formatDate(info.getOperatetime()));
		holder.time.setText(AppUtils.formatTime(info.getOperatetime()));
		return convertView;
	}

}
