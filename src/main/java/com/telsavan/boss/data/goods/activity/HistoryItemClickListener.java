/*
 * Handles a category pick on the goods-history screen. It resets paging to 1, stores the
 * category's cateid (not its id), checks only the picked category and shows its name in the title,
 * then reloads and closes the popup.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.data.goods.unit.GoodsSort;

final class HistoryItemClickListener implements OnItemClickListener {
	private GoodsHistoryActivity activity;

	HistoryItemClickListener(GoodsHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		GoodsSort sort = activity.categories.get(position);
		activity.page = 1;
		activity.categoryId = sort.getCateid();
		for (int i = 0; i < activity.categories.size(); i++) {
			activity.categories.get(i).setCheck(false);
		}
		activity.titleText.setText(sort.getCatename());
		activity.categories.get(position).setCheck(true);
		// Rows are cleared and the adapter notified before the request, so old results vanish at
		// once; Mode.BOTH turns pull-up back on if an earlier last page had disabled it.
		activity.goodsList.clear();
		activity.historyAdapter.notifyDataSetChanged();
		activity.refreshLayout.setMode(Mode.BOTH);
		activity.loadHistory();
		activity.categoryPopup.dismiss();

	}
}
