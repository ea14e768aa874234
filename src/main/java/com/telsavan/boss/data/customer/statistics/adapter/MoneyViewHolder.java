/*
 * Holds the name and amount views of one money row; it is stored as the row's tag so the row can
 * be reused.
 */
package com.telsavan.boss.data.customer.statistics.adapter;

import android.widget.TextView;

final class MoneyViewHolder {
	
	TextView nameView;
	TextView moneyView;
}
