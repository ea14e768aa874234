/*
 * Click handler for a row's second button. It shows the adapter's shared dialog as a confirmation
 * for handling one CustomerGoods item, then wires the dialog's ok and cancel views to
 * HandleConfirmListener and HandleCancelListener.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.goods.unit.CustomerGoods;

final class HandleClickListener implements View.OnClickListener {

	private final CustomerGoods goods;

	/**
	 * Package-private so HandleConfirmListener and HandleCancelListener can reach the adapter's
	 * dialog, list and context.
	 */
	final CustomerGoodsAdapter adapter;

	HandleClickListener(CustomerGoodsAdapter adapter, CustomerGoods goods) {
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
		// The prompt warns that handling the product cannot be undone.
		content.setText("产品处理后将不可撤销，是否处理？");

		TextView confirmBtn = (TextView) adapter.dialog.findViewById(R.id.ok);
		TextView cancelBtn = (TextView) adapter.dialog.findViewById(R.id.cancel);
		// The listeners are replaced every time the dialog is shown because the outsell flow
		// shares the same dialog; the most recent click decides which item and which action ok
		// applies to.
		confirmBtn.setOnClickListener(new HandleConfirmListener(this, goods));

		cancelBtn.setOnClickListener(new HandleCancelListener(this));
	}
}
