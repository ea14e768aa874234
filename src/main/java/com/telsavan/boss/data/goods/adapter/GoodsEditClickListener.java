/*
 * Opens GoodsEditActivity for the clicked goods, using the adapter's context to build and start
 * the Intent.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.data.goods.activity.GoodsEditActivity;
import com.telsavan.boss.data.goods.unit.Goods;

final class GoodsEditClickListener
  implements View.OnClickListener
{
  private final Goods goods;
  private GoodsAdapter adapter;

  GoodsEditClickListener(GoodsAdapter adapter, Goods goods)
  {
    this.adapter = adapter;
    this.goods = goods;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, GoodsEditActivity.class);
    // The whole Goods object is serialized to a JSON string with fastjson under "goods", so the
    // edit screen must parse it back into a Goods.
    intent.putExtra("goods", JSON.toJSONString(this.goods));
    this.adapter.context.startActivity(intent);
  }
}
