/*
 * Binds each Goods in a list to a swipeable row showing name, cycle, count, validity, price and
 * picture. Rows are inflated once and reused through a GoodsActivityViewHolder tag. The adapter
 * owns one delete-confirmation dialog and one progress dialog that its listeners share. Edit opens
 * GoodsEditActivity. Delete goes through GoodsDeleteClickListener, then DeleteConfirmListener,
 * then DeleteResponseListener, which removes the item from the list.
 */
package com.telsavan.boss.data.goods.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyScrollView2;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.goods.unit.Goods;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.List;

/**
 * 所有项目适配器
 *
 */
public final class GoodsAdapter extends BaseAdapter
{
	
  /**
   * Pixel width forced onto each row's item layout when the row is first inflated.
   */
  private int width;
  List<Goods> goods;
  Context context;
  /**
   * A single confirmation dialog is created once and reused for every row, so each delete click
   * rewires its buttons.
   */
  LayoutDialog loadingDialog;
  /**
   * Public so other code can reach it; DeleteConfirmListener shows it, and DeleteResponseListener
   * cancels it.
   */
  public ProgressDialog progressDialog;

  public GoodsAdapter(Context context, List<Goods> goods, int width)
  {
    this.goods = goods;
    this.context = context;
    this.width = width;
    this.loadingDialog = new LayoutDialog(this.context, R.style.DeleteDialog, R.layout.layout_operate_delete_alert);//删除确认
    this.progressDialog = new ProgressDialog(context);
    this.progressDialog.setMessage("提交中...");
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
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Views are looked up only when a row is first inflated, and recycled rows get theirs from the
    // tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.goods_activity_listview_item, null);
      GoodsActivityViewHolder newHolder = new GoodsActivityViewHolder();
      newHolder.daysLeft = ((TextView)convertView.findViewById(R.id.days_left));//周期
      newHolder.deadline = ((TextView)convertView.findViewById(R.id.deadline));//有效期
      newHolder.remaining = ((TextView)convertView.findViewById(R.id.result));//数量
      newHolder.productName = ((TextView)convertView.findViewById(R.id.customer_name));//项目名称
      newHolder.productImage = ((TextView)convertView.findViewById(R.id.item_productname));//价格
      newHolder.outsellButton = ((ImageView)convertView.findViewById(R.id.item_img));//项目图片
      newHolder.scrollView = ((MyScrollView2)convertView.findViewById(R.id.detail_scroll));//项目信息和底部的操作项（编辑和删除）
      newHolder.itemLayout = ((RelativeLayout)convertView.findViewById(R.id.item));//项目信息
      newHolder.handleButton = ((Button)convertView.findViewById(R.id.modify));//编辑
      newHolder.cancelButton = ((Button)convertView.findViewById(R.id.deleteing));//删除
      newHolder.itemLayout.getLayoutParams().width = this.width;
      convertView.setTag(newHolder);
    }
    GoodsActivityViewHolder holder = (GoodsActivityViewHolder)convertView.getTag();
    // Both distances are 100 density-independent pixels, converted to pixels for this screen on
    // every bind.
    holder.scrollView.setDistance(AppUtils.densityScale(this.context, 100.0F), AppUtils.densityScale(this.context, 100.0F));
    Goods item = this.goods.get(position);
    holder.productName.setText(item.getProname());
    holder.daysLeft.setText(item.getCycletime());
    holder.remaining.setText(String.valueOf(item.getCounts()));
    holder.deadline.setText(item.getDiedays());
    // The price is shown after a "￥" sign, so 12.5 shows as "￥12.5".
    holder.productImage.setText("￥" + item.getPrice());
    if (item.getPropic().contains("://"))
      VolleyManager.loadImage(AppUtils.toThumbnailUrl(item.getPropic()), holder.outsellButton);
    else
      VolleyManager.loadImage("http://" + AppUtils.toThumbnailUrl(item.getPropic()), holder.outsellButton);
    // Listeners are rebuilt on every bind so a recycled row acts on its current item.
    holder.itemLayout.setOnClickListener(new GoodsDetailClickListener(this, item));
    holder.handleButton.setOnClickListener(new GoodsEditClickListener(this, item));
    holder.cancelButton.setOnClickListener(new GoodsDeleteClickListener(this, item));
    // back() runs on every bind, new or recycled row, after the row has been filled.
    holder.scrollView.back();
    return convertView;
  }
}
