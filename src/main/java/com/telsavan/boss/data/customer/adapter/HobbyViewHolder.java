/*
 * Caches a hobby row's text view in the row's tag for reuse by HobbyAdapter.
 */
package com.telsavan.boss.data.customer.adapter;

import android.widget.TextView;

final class HobbyViewHolder {
	TextView nameView;
}
