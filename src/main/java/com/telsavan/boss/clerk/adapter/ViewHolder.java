/*
 * Caches one clerk row's subviews, stored as the row's tag by ClerkAdapter; SwipeTouchListener
 * reads its scroll view and actions layout to snap the row.
 */
package com.telsavan.boss.clerk.adapter;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {

	ImageView photoView;
	TextView nameView;
	TextView mtelView;
	TextView moneyView;
	HorizontalScrollView scrollView;
	LinearLayout actionsLayout;
	RelativeLayout contentLayout;
	Button unbindButton;
}
