/*
 * Holds the swatch, name and percent views of one legend row; it is stored as the row's tag so the
 * row can be reused.
 */
package com.telsavan.boss.data.customer.statistics.adapter;

import android.widget.TextView;

final class PercentViewHolder {
	
	TextView barView;
	TextView nameView;
	TextView percentView;
}
