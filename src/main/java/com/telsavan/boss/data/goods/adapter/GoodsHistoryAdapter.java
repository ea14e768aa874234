/*
 * Backs a list of a customer's goods history. Each CustomerGoods becomes a row with a thumbnail,
 * the formatted last time, the price and a coloured status. getView recycles rows through a
 * CustomerGoodsViewHolder kept in the row's tag. Thumbnails load through VolleyManager's shared
 * loader and cache, so VolleyManager.init must have run.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Context;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.goods.unit.CustomerGoods;

import java.util.List;

public final class GoodsHistoryAdapter extends BaseAdapter
{
	
  /**
   * statusTexts[i] pairs with colors[i]. The string array must have at least 3 entries.
   */
  private String[] statusTexts;
  /**
   * Held by reference, not copied, so changes the caller makes show up once the list redraws.
   */
  private List<CustomerGoods> goods;
  private Context context;
  /**
   * These are colour resource ids, resolved to colours for each row through
   * getResources().getColor.
   */
  private int[] colors;

  public GoodsHistoryAdapter(Context context, List<CustomerGoods> goods)
  {
    this.colors = new int[] { R.color.sort_color_1, R.color.sort_color_2, R.color.sort_color_3 };
    this.goods = goods;
    this.context = context;
    // Loaded once per adapter, not per row.
    this.statusTexts = context.getResources().getStringArray(R.array.historys);
  }

  public final int getCount()
  {
    return this.goods.size();
  }

  public final Object getItem(int position)
  {
    return this.goods.get(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids shift when items are inserted or removed.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Views are looked up once per inflated row and cached in the tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.customer_goods_activity_item, null);
      // The holder is given the adapter; its view fields are filled here, once per inflated row.
      CustomerGoodsViewHolder newHolder = new CustomerGoodsViewHolder(this);
      newHolder.photo = ((ImageView)convertView.findViewById(R.id.photo));
      newHolder.lastTime = ((TextView)convertView.findViewById(R.id.day));
      newHolder.price = ((TextView)convertView.findViewById(R.id.item_productname));
      newHolder.status = ((TextView)convertView.findViewById(R.id.item_status));
      convertView.findViewById(R.id.item);
      convertView.setTag(newHolder);
    }
    CustomerGoodsViewHolder holder = (CustomerGoodsViewHolder)convertView.getTag();
    CustomerGoods customerGoods = this.goods.get(position);
    if (customerGoods.getPropic().contains("://"))
      VolleyManager.loadImage(AppUtils.toThumbnailUrl(customerGoods.getPropic()), holder.photo);
    else
      VolleyManager.loadImage("http://" + AppUtils.toThumbnailUrl(customerGoods.getPropic()), holder.photo);
    holder.lastTime.setText(AppUtils.formatDate(customerGoods.getLasttime()));
    holder.price.setText(customerGoods.getPrice());
    // Isexpired 1, 2 and 3 map to indices 0, 1 and 2. Other values leave the status view
    // untouched.
    if (customerGoods.getIsexpired() == 1)
    {
      // For example, isexpired 2 shows statusTexts[1] in sort_color_2. The colour is looked up
      // again on every bind.
      holder.status.setText(this.statusTexts[0]);
      holder.status.setTextColor(this.context.getResources().getColor(this.colors[0]));
    }
    else if (customerGoods.getIsexpired() == 2)
    {
      holder.status.setText(this.statusTexts[1]);
      holder.status.setTextColor(this.context.getResources().getColor(this.colors[1]));
    }
    else if (customerGoods.getIsexpired() == 3)
    {
      holder.status.setText(this.statusTexts[2]);
      holder.status.setTextColor(this.context.getResources().getColor(this.colors[2]));
    }
    return convertView;
  }
}
