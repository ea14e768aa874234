/*
 * Holds the three text views of one count cell so that a reused cell needs no new findViewById
 * calls.
 */
package com.telsavan.boss.data.customer.statistics.adapter;

import android.widget.TextView;

final class CountViewHolder {
	
	TextView nameView;
	TextView labelView;
	TextView numView;

}
