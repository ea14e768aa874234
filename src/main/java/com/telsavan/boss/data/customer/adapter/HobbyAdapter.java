/*
 * Shows a list of Hobby names and highlights the checked ones. The adapter draws straight from the
 * list it was given, and getView picks each row's background from the item's check state.
 */
package com.telsavan.boss.data.customer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.customer.unit.Hobby;

import java.util.List;

public final class HobbyAdapter extends BaseAdapter {
	private List<Hobby> hobbies; // 数据集合的引用
	private Context context;

	public HobbyAdapter(Context context, List<Hobby> hobbies, Handler handler) {
		this.hobbies = hobbies;
		this.context = context;
	}

	/**
	 * Returns the same list the adapter draws from, so a caller's changes to it show after
	 * notifyDataSetChanged.
	 */
	public final List<Hobby> getHobbies() {
		return hobbies;
	}

	@Override
	public final int getCount() {
		return hobbies.size();
	}

	@Override
	public final Object getItem(int position) {
		return hobbies.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HobbyViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hobby_item, null);
			holder = new HobbyViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.hobby_content);
			convertView.setTag(holder);
		} else {
			holder = (HobbyViewHolder) convertView.getTag();
		}
		Hobby hobby = hobbies.get(position);
		holder.nameView.setText(hobby.getName());
		// Both branches set the background (bg_main when checked, bg_white otherwise), so a
		// recycled row never keeps the previous item's highlight.
		if (hobby.isCheck()) {
			holder.nameView.setBackgroundResource(R.drawable.bg_main);
		}else{
			holder.nameView.setBackgroundResource(R.drawable.bg_white);
		}
		return convertView;
	}
}
