/*
 * Caches the two text views and the check icon of one sort row.
 */
package com.telsavan.boss.data.consume.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SortViewHolder {
	TextView nameText;
	TextView sortText;
	ImageView checkIcon;
}
