/*
 * Per-row click handler for the goods adapter. It serialises the captured CustomerGoods and opens
 * GoodsDetailActivity with it. The item is fixed at construction, so each row needs its own
 * listener.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.data.goods.activity.GoodsDetailActivity;
import com.telsavan.boss.data.goods.unit.CustomerGoods;

final class CustomerGoodsDetailClickListener implements View.OnClickListener {
	
	private CustomerGoodsAdapter adapter;
	
	private final CustomerGoods goods;
	
	CustomerGoodsDetailClickListener(CustomerGoodsAdapter adapter, CustomerGoods goods){
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		// The adapter's context starts the activity, so it must be an Activity; a context outside
		// an Activity would need a new-task flag.
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
		// The item travels as a fastjson string under the "goods" extra rather than as a
		// Serializable.
		intent.putExtra("goods", JSON.toJSONString(goods));
		adapter.context.startActivity(intent);
	}
}
