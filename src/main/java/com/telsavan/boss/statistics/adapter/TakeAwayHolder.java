/*
 * View holder that keeps one take-away row's four TextViews and its picture ImageView, so recycled
 * rows skip the lookups.
 */
package com.telsavan.boss.statistics.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TakeAwayHolder {
	TextView moneyView;
	TextView consumeCountView;
	TextView productNameView;
	TextView numView;
	ImageView picView;
}
