/*
 * Caches the views of one customer row, held in the row's tag so recycled rows skip lookups.
 */
package com.telsavan.boss.data.consume.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CustomerViewHolder {
	ImageView photo;
	TextView lastConsumeText;
	TextView phoneText;
	TextView genderText;
	TextView nameText;
	RelativeLayout contentLayout;
}
