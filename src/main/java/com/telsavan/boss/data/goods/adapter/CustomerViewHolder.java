/*
 * Caches one customer row's container, photo and four text views so CustomerAdapter looks them up
 * only once per inflated row.
 */
package com.telsavan.boss.data.goods.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CustomerViewHolder
{
  RelativeLayout container;
  ImageView photo;
  TextView nameView;
  TextView dayView;
  TextView phoneView;
  TextView sexView;

  CustomerViewHolder(CustomerAdapter adapter)
  {
  }
}
