/*
 * Caches the name, badge and check icon views of one category row.
 */
package com.telsavan.boss.data.goods.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsSortViewHolder {

	TextView cateName;

	TextView badge;

	ImageView checkIcon;
}
