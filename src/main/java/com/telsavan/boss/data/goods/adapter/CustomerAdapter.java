/*
 * Binds each GoodsCustomer in a list to a recycled row showing photo, name, phone, sex and days
 * since the last purchase. getView inflates a row only when none is recycled and caches its views
 * in a CustomerViewHolder kept as the row's tag. Each bind attaches new click listeners. A row
 * click opens that customer's goods list, and a photo click posts the photo to the Handler given
 * here.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.goods.unit.GoodsCustomer;

import java.util.List;

/**
 * 所有顾客适配器
 *
 */
public final class CustomerAdapter extends BaseAdapter
{
	
  /**
   * Width in pixels forced onto each row's item container when the row is first inflated.
   */
  private int itemWidth;
  private List<GoodsCustomer> customers;
  Context context;
  Handler handler;
  /**
   * Reference day that each customer's last purchase is measured against; setToday replaces it,
   * and rows bound after that use the new value.
   */
  private Long today;

  public CustomerAdapter(Context context, List<GoodsCustomer> customers, int itemWidth, Long today, Handler handler)
  {
    this.customers = customers;
    this.context = context;
    this.itemWidth = itemWidth;
    this.today = today;
    this.handler = handler;
  }

  public final void setToday(Long today)
  {
    this.today = today;
  }

  public final int getCount()
  {
    return this.customers.size();
  }

  public final Object getItem(int position)
  {
    return this.customers.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A row is inflated and its views looked up only when no recycled row is passed in, and later
    // binds reuse the holder from the tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.customer_activity_listview_item, null);
      CustomerViewHolder newHolder = new CustomerViewHolder(this);
      newHolder.photo = ((ImageView)convertView.findViewById(R.id.photo));
      newHolder.dayView = ((TextView)convertView.findViewById(R.id.day));
      newHolder.phoneView = ((TextView)convertView.findViewById(R.id.phone));
      newHolder.sexView = ((TextView)convertView.findViewById(R.id.customer_sex));
      newHolder.nameView = ((TextView)convertView.findViewById(R.id.customer_name));
      convertView.findViewById(R.id.arrow_img);
      convertView.findViewById(R.id.customer_type);
      newHolder.container = ((RelativeLayout)convertView.findViewById(R.id.item));
      newHolder.container.getLayoutParams().width = this.itemWidth;
      convertView.setTag(newHolder);
    }
    CustomerViewHolder holder = (CustomerViewHolder)convertView.getTag();
    GoodsCustomer customer = this.customers.get(position);
    if (customer.getPhoto().contains("://"))
      VolleyManager.loadImage(AppUtils.toThumbnailUrl(customer.getPhoto()), holder.photo, R.drawable.default_head, R.drawable.default_head);
    else
      VolleyManager.loadImage("http://" + AppUtils.toThumbnailUrl(customer.getPhoto()), holder.photo, R.drawable.default_head, R.drawable.default_head);
    // A difference of 0 days shows "今天" (today), and any other count n shows n followed by "天前"
    // (days ago), so 3 gives "3天前".
    if (AppUtils.daysBetween(this.today, customer.getLastconsume()) == 0L)
      holder.dayView.setText("今天");
    else
      holder.dayView.setText(AppUtils.daysBetween(this.today, customer.getLastconsume()) + "天前");
    holder.phoneView.setText(customer.getMtel());
    holder.nameView.setText(customer.getName());
    // Only sex value 1 shows "男" (male), and every other value shows "女" (female).
    if (customer.getSex() == 1)
      holder.sexView.setText("男");
    else
      holder.sexView.setText("女");
    // Listeners are recreated on every bind, so a recycled row acts on the customer it now shows
    // and not on its previous one.
    holder.container.setOnClickListener(new CustomerItemClickListener(this, customer));
    holder.photo.setOnClickListener(new CustomerPhotoClickListener(this, customer));
    return convertView;
  }
}
