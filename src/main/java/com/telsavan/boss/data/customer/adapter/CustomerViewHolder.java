/*
 * Caches the views of one sliding customer row. The scroll view and the actionLayout width drive
 * the snap on release, contentLayout gets the fixed row width, and the constructor stores nothing.
 */
package com.telsavan.boss.data.customer.adapter;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CustomerViewHolder {
	HorizontalScrollView scrollView;
	ImageView photo;
	LinearLayout actionLayout;
	TextView lastConsumeText;
	TextView mobileText;
	TextView sexText;
	TextView nameText;
	RelativeLayout contentLayout;
	Button deleteButton;

	CustomerViewHolder(CustomerListAdapter adapter) {
	}
}
