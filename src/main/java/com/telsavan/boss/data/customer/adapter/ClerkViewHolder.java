/*
 * Caches one clerk row's name view and check view; the constructor stores nothing.
 */
package com.telsavan.boss.data.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ClerkViewHolder {
	TextView nameText;
	ImageView checkIcon;

	ClerkViewHolder(ClerkListAdapter adapter) {
	}
}
