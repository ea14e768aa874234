/*
 * View holder that keeps a statistics row's name and count TextViews between getView calls.
 */
package com.telsavan.boss.statistics.adapter;

import android.widget.TextView;

final class MainDataHolder {
	TextView countView;
	TextView nameView;
}
