/*
 * Click handler that opens GoodsDetailActivity for one Goods item. It serialises the item with
 * fastjson into the "goods" extra and sets "flag" to true.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.data.goods.activity.GoodsDetailActivity;
import com.telsavan.boss.data.goods.unit.Goods;

final class GoodsDetailClickListener
  implements View.OnClickListener
{
  private final Goods goods;
  private GoodsAdapter adapter;

  GoodsDetailClickListener(GoodsAdapter adapter, Goods goods)
  {
    this.adapter = adapter;
    this.goods = goods;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, GoodsDetailActivity.class);
    // The item travels as a JSON string, so the receiving screen has to parse it back using the
    // same field names.
    intent.putExtra("goods", JSON.toJSONString(this.goods));
    intent.putExtra("flag", true);
    this.adapter.context.startActivity(intent);
  }
}
