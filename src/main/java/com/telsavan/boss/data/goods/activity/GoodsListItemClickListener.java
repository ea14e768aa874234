/*
 * Handles a category pick in the filter popup. It stores the picked category's id as cateId,
 * unchecks every category and checks only the picked one, shows its name and count in the title,
 * then calls refresh and closes the popup.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.telsavan.boss.data.goods.unit.GoodsSort;

final class GoodsListItemClickListener implements OnItemClickListener{
	private GoodsListActivity activity;
	GoodsListItemClickListener(GoodsListActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		GoodsSort sort = activity.sorts.get(position);
		activity.cateId = sort.getId();
		for (int i = 0; i < activity.sorts.size(); i++) {
			activity.sorts.get(i).setCheck(false);
		}
		activity.titleText.setText(sort.getCatename() + "("
				+ sort.getCount() + ")");
		activity.sorts.get(position).setCheck(true);
		// cateId has to be set before this call, because loadPage reads it when it builds the
		// request.
		activity.refresh();
		activity.popup.dismiss();
	
	}
}
