/*
 * ListView adapter that shows one row per Clerk. Each row shows the clerk's name, in main_color
 * with a visible check icon when the clerk is checked, and in text_color with the icon gone
 * otherwise. Rows are recycled through a ClerkViewHolder kept in each view's tag, and each name
 * view's tag is set to its Clerk.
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
import com.telsavan.boss.main.unit.Clerk;

import java.util.List;

public final class ClerkListAdapter extends BaseAdapter {

	/**
	 * The list is kept by reference, so callers change it and then call notifyDataSetChanged to
	 * refresh the rows.
	 */
	private List<Clerk> clerks;

	private Context context;

	public ClerkListAdapter(Context context, List<Clerk> clerks) {
		this.clerks = clerks;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return clerks.size();
	}

	@Override
	public final Object getItem(int position) {
		return clerks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they change whenever the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClerkViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_clerk_list_cell, null);
			holder = new ClerkViewHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.itemClerkNameTv);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.customerClerkCheckTipIv);
			convertView.setTag(holder);
		} else {
			holder = (ClerkViewHolder) convertView.getTag();
		}
		Clerk clerk = clerks.get(position);
		holder.nameText.setText(clerk.getName());
		holder.nameText.setTag(clerk);
		// Both branches set the color and the visibility, so a recycled row never keeps the
		// previous clerk's check state.
		if (clerk.isCheck()) {
			holder.nameText.setTextColor(context.getResources().getColor(
					R.color.main_color));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(
					R.color.text_color));
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
