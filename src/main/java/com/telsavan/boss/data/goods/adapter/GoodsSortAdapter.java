/*
 * List adapter for goods categories. Each row shows its catename. If the item's check flag is set,
 * the name is blue and the check icon is visible; otherwise the name uses the normal text colour
 * and the icon is hidden.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.goods.unit.GoodsSort;

import java.util.List;

public final class GoodsSortAdapter extends BaseAdapter {

	private Context context;

	private List<GoodsSort> sorts;

	public GoodsSortAdapter(Context context, List<GoodsSort> sorts) {
		this.sorts = sorts;
		this.context = context;
	}

	/**
	 * Redraws every row from the current contents of the shared list through notifyDataSetChanged.
	 */
	public void refresh(boolean all) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sorts.size();
	}

	@Override
	public Object getItem(int position) {
		return sorts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GoodsSortViewHolder holder;
		// goods_sort_item is inflated only when there is no view to recycle, and its views are
		// cached in a GoodsSortViewHolder tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_sort_item, null);
			holder = new GoodsSortViewHolder();
			holder.cateName = (TextView) convertView.findViewById(R.id.content);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_img);
			holder.badge = (TextView) convertView.findViewById(R.id.badge);
			convertView.findViewById(R.id.region_item);
			convertView.setTag(holder);
		} else {
			holder = (GoodsSortViewHolder) convertView.getTag();
		}
		GoodsSort info = sorts.get(position);
		holder.cateName.setText(info.getCatename());
		// Visibility and colour are set on every bind, in both branches, because a recycled row
		// may still carry another category's state; the badge is always hidden.
		holder.cateName.setVisibility(View.VISIBLE);
		holder.badge.setVisibility(View.GONE);
		if (info.isCheck()) {
			holder.cateName.setTextColor(context.getResources().getColor(R.color.blue));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.cateName.setTextColor(context.getResources().getColor(R.color.txt_color));
			holder.checkIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

}
