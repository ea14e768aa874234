/*
 * Caches the views of one CustomerGoodsAdapter detail row, including its scroll view and two
 * buttons; the adapter argument is ignored.
 */
package com.telsavan.boss.data.goods.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyScrollView2;

final class DetailViewHolder
{
	
  RelativeLayout container;
  ImageView photoView;
  TextView nameView;
  TextView priceView;
  TextView titleView;
  TextView subtitleView;
  MyScrollView2 scrollView;
  Button firstButton;
  Button secondButton;

  DetailViewHolder(CustomerGoodsAdapter adapter)
  {
  }
}
