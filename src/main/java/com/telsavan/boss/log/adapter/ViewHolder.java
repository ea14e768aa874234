/*
 * Cache of one log row's views, so getView looks them up only when a row is first inflated.
 */
package com.telsavan.boss.log.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	 TextView name;
	 TextView date;
	 TextView time;
	 TextView message;
	 ImageView photo;

	 ViewHolder(LogListAdapter adapter) {
	 }
}
