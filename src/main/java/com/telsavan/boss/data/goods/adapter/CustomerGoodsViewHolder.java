/*
 * Caches the photo and three text views of one customer-goods row so rebinding skips view lookups;
 * the adapter argument is ignored.
 */
package com.telsavan.boss.data.goods.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CustomerGoodsViewHolder
{
  ImageView photo;
  TextView lastTime;
  TextView price;
  TextView status;

  CustomerGoodsViewHolder(GoodsHistoryAdapter adapter)
  {
  }
}
