/*
 * List adapter that renders each LogData row with the name, the message, a date and a time both
 * taken from createtime, and a thumbnail photo. It reads directly from the list instance passed
 * in, so the activity's appends and clears show up after notifyDataSetChanged. Rows are recycled
 * through a ViewHolder stored in the view's tag.
 */
package com.telsavan.boss.log.adapter;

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
import com.telsavan.boss.log.unit.LogData;

import java.util.List;

public final class LogListAdapter extends BaseAdapter {

	private List<LogData> logs;
	private Context context;

	public LogListAdapter(Context context, List<LogData> logs) {
		this.logs = logs;
		this.context = context;
		
	}

	@Override
	public final int getCount() {
		return logs.size();
	}

	@Override
	public final Object getItem(int position) {
		return logs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Position doubles as the id, so ids are not stable across a reload.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A fresh row is inflated and its child views are looked up once; recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_log_item, null);
			holder = new ViewHolder(this);

			holder.date = (TextView) convertView
					.findViewById(R.id.adapter_member_level);
			holder.time = (TextView) convertView
					.findViewById(R.id.adapter_time_view);
			holder.message = (TextView) convertView
					.findViewById(R.id.adapter_log_message);
			holder.name = (TextView) convertView
					.findViewById(R.id.adapter_company_view);
			holder.photo = (ImageView) convertView
					.findViewById(R.id.adapter_member_photo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LogData log = logs.get(position);
		
		holder.name.setText(log.getName());
		holder.message.setText(log.getMessage());
		// The date text goes into the view whose id is adapter_member_level; date and time are two
		// formats of the same createtime.
		holder.date.setText(AppUtils.formatDate(log
				.getCreatetime()));
		holder.time.setText(AppUtils.formatTime(log
				.getCreatetime()));

		
		
		if(log.getPhoto().contains("://")){
			VolleyManager.loadImage(
				AppUtils.toThumbnailUrl(log.getPhoto()), holder.photo,
								R.drawable.default_image,
								R.drawable.default_image);
		}else{
			VolleyManager.loadImage(
					"http://"+AppUtils.toThumbnailUrl(log.getPhoto()), holder.photo,
									R.drawable.default_image,
									R.drawable.default_image);
		}

		return convertView;
	}


}
