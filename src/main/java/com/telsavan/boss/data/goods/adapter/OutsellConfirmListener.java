/*
 * Confirm button of the outsell dialog. It queues the request through the adapter's handleGoods,
 * then removes the item from the list, redraws the list and closes the dialog.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;

import com.telsavan.boss.data.goods.unit.CustomerGoods;

final class OutsellConfirmListener implements View.OnClickListener {

	private final CustomerGoods goods;

	private OutsellClickListener handler;

	OutsellConfirmListener(OutsellClickListener handler, CustomerGoods goods) {
		this.handler = handler;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// 发起外卖请求
		handler.adapter.handleGoods(goods);
		// The item is removed as soon as handleGoods has queued the request, not after the server
		// replies.
		handler.adapter.goodsList.remove(goods);
		handler.adapter.notifyDataSetChanged();
		handler.adapter.dialog.cancel();
	}
}
