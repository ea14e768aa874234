/*
 * Routes a tap on a price row by mode: in edit mode a row with empty jiamubiao opens the photo
 * dialog, otherwise a row with a non-empty id opens the photo viewer.
 */
package com.telsavan.boss.data.price.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavan.boss.data.price.unit.Price;

final class PriceItemClickListener implements AdapterView.OnItemClickListener {
	
	private PriceListActivity activity;
	
	PriceItemClickListener(final PriceListActivity activity) {
		super();
		this.activity = activity;		
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Price price = activity.prices.get(position);
		if (activity.adapter.isEditMode()) {
			if (price.getJiamubiao().length() == 0) {
				// uploadIndex takes the price's stored position rather than the tapped row index.
				activity.uploadIndex = price.getPosition();
				activity.showPhotoDialog();
			}
		} else {
			if (price.getId() != null && price.getId().length() > 0) {
				activity.openViewPager(position);
			}
		}

	}

}
