/*
 * Caches the four text views of one goods log row so a recycled row can reuse them.
 */
package com.telsavan.boss.data.goods.adapter;

import android.widget.TextView;

final class GoodsLogsViewHolder {
	
	TextView date;
	TextView time;
	TextView content;
	TextView username;
}
