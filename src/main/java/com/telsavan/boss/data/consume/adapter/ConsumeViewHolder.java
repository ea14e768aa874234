/*
 * Caches the views of one consume row so recycled rows skip findViewById; the swipe listener reads
 * scrollView and actionLayout from it through the row's tag.
 */
package com.telsavan.boss.data.consume.adapter;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ConsumeViewHolder {
	HorizontalScrollView scrollView;
	ImageView photo;
	TextView dateText;
	TextView priceText;
	TextView serviceText;
	Button deleteButton;
	LinearLayout actionLayout;
	RelativeLayout contentLayout;
}
