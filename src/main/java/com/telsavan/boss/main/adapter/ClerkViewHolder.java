/*
 * Holds the name, tick icon and placeholder views of one clerk row, so ClerkAdapter looks them up
 * only once per inflated row.
 */
package com.telsavan.boss.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 员工列表项的ViewHolder
 */
final class ClerkViewHolder {
	ImageView checkIcon;
	//员工姓名
	TextView nameView;
	TextView placeholderView;

	ClerkViewHolder(ClerkAdapter adapter) {}
}
