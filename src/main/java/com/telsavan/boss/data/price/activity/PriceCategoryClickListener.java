/*
 * Opens PriceListActivity for the tapped category row, passing that row's title and a category id.
 */
package com.telsavan.boss.data.price.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PriceCategoryClickListener implements AdapterView.OnItemClickListener {
	private PriceMainActivity activity;
	
	PriceCategoryClickListener(final PriceMainActivity priceMainActivity) {
		super();
		this.activity = priceMainActivity;	
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Intent intent = new Intent(activity, PriceListActivity.class);
		intent.putExtra("title", activity.titles[position]);
		// Ids are one-based: the row at position 0 sends cateid 1, while titles is indexed by the
		// same zero-based position.
		intent.putExtra("cateid", position + 1);
		activity.startActivity(intent);
	}
}
