/*
 * Opens the add-consume screen for the tapped row, passing the whole record as a JSON string under
 * the "consume" extra, so the receiving screen gets text rather than an object.
 */
package com.telsavan.boss.data.consume.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.data.consume.activity.ConsumeAddActivity;
import com.telsavan.boss.data.consume.unit.Consume;

final class EditConsumeListener implements OnClickListener {
	private ConsumeAdapter adapter;
	private final Consume consume;

	EditConsumeListener(ConsumeAdapter adapter, Consume consume) {
		this.adapter = adapter;
		this.consume = consume;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ConsumeAddActivity.class);
		intent.putExtra("consume", JSON.toJSONString(consume));
		adapter.context.startActivity(intent);
	}
}
