/*
 * Puts GoodsHistoryActivity's filter icon back to its normal drawable whenever the filter popup
 * closes, however it was dismissed.
 */
package com.telsavan.boss.data.goods.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

/**
 * 弹框关闭监听
 * @ClassName PopupDismissListener
 * @Description 弹框关闭时恢复筛选图标
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener{

	private GoodsHistoryActivity activity;

	PopupDismissListener(GoodsHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.filterIcon.setBackgroundResource(R.drawable.shaixuan);
	}

}
