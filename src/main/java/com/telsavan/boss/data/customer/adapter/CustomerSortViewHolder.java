/*
 * Caches the three views of one sort row in the row's tag so getView can reuse them without
 * lookups.
 */
package com.telsavan.boss.data.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CustomerSortViewHolder{
	TextView nameView;
	ImageView checkIcon;
	TextView labelView;
}
