/*
 * Package-private fields for caching the views of one goods row; each field is null until it is
 * assigned.
 */
package com.telsavan.boss.data.goods.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyScrollView2;

final class GoodsActivityViewHolder {

	TextView productName;

	TextView deadline;

	MyScrollView2 scrollView;

	RelativeLayout itemLayout;

	TextView daysLeft;

	TextView remaining;

	TextView remark;

	TextView productImage;

	ImageView outsellButton;

	Button handleButton;

	Button cancelButton;
}
