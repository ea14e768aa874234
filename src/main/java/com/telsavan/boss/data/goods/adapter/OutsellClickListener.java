/*
 * Click handler for a row's first button. It shows the adapter's shared dialog as a confirmation
 * for outselling one CustomerGoods item, then wires the dialog's ok and cancel views to
 * OutsellConfirmListener and OutsellCancelListener.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.goods.unit.CustomerGoods;

final class OutsellClickListener implements View.OnClickListener {

	private final CustomerGoods goods;

	/**
	 * Package-private so OutsellConfirmListener and OutsellCancelListener can reach the adapter's
	 * dialog, list and handleGoods.
	 */
	final CustomerGoodsAdapter adapter;

	OutsellClickListener(CustomerGoodsAdapter adapter, CustomerGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {

		adapter.dialog.show();
		// The dialog's cancel_btn and confirm_btn are hidden, and this flow uses its ok and cancel
		// views instead.
		adapter.dialog.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		adapter.dialog.findViewById(R.id.confirm_btn).setVisibility(View.GONE);

		final TextView content = (TextView) adapter.dialog.findViewById(R.id.dialog_content);
		content.setTextColor(adapter.context.getResources().getColor(R.color.normal_text_color));
		// The prompt warns that outselling the product cannot be undone.
		content.setText("产品外卖后将不可撤销，是否外卖？");

		TextView confirmBtn = (TextView) adapter.dialog.findViewById(R.id.ok);
		TextView cancelBtn = (TextView) adapter.dialog.findViewById(R.id.cancel);
		// The listeners are replaced every time the dialog is shown because the handle flow shares
		// the same dialog; the most recent click decides which item and which action ok applies
		// to.
		confirmBtn.setOnClickListener(new OutsellConfirmListener(this, goods));

		cancelBtn.setOnClickListener(new OutsellCancelListener(this));
	}
}
