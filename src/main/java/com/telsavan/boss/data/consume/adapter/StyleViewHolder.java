/*
 * Caches the name text view and check icon of one style row.
 */
package com.telsavan.boss.data.consume.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class StyleViewHolder {
	TextView nameText;
	ImageView checkIcon;
}
