/*
 * Backs a list of styles drawn with the style item layout. Each row shows the style's name, or its
 * category name when the name is null. Checked entries get a colored name and a visible check
 * mark.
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
import com.telsavan.boss.data.consume.unit.Style;

import java.util.List;

public final class StyleAdapter extends BaseAdapter {
	private Context context;
	private List<Style> styles;

	public StyleAdapter(Context context, List<Style> styles) {
		this.styles = styles;
		this.context = context;
	}

	@Override
	public int getCount() {
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return styles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StyleViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.style_item, null);
			viewHolder = new StyleViewHolder();
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.textView_style_name);
			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.imageView_check);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StyleViewHolder) convertView.getTag();
		}
		Style style = styles.get(position);
		// Only null falls back to the category name; an empty name shows as an empty label.
		if (style.getName() != null) {
			viewHolder.nameText.setText(style.getName());
		} else {
			viewHolder.nameText.setText(style.getCatename());
		}
		// Stores the Style on the name view so code holding only that view can find its record.
		viewHolder.nameText.setTag(style);
		// Color and icon are both set in each branch so a recycled row drops the previous style's
		// check state.
		if (style.isCheck()) {
			viewHolder.nameText.setTextColor(context.getResources().getColor(
					R.color.consume_text));
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.nameText.setTextColor(context.getResources().getColor(
					R.color.gray));
			viewHolder.checkIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
