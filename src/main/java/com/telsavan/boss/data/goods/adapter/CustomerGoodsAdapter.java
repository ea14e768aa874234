/*
 * List adapter that renders a customer's goods rows from a list it shares with the caller. Each
 * row sits in a MyScrollView2 with two action buttons and a tappable container. A row shows the
 * product title, the days left in its cycle measured against nowTime, the remaining count and the
 * diedays text. The buttons open the shared LayoutDialog through OutsellClickListener and
 * HandleClickListener. Their confirm listeners remove the item from goodsList and refresh the
 * list, and the outsell path posts through handleGoods.
 */
package com.telsavan.boss.data.goods.adapter;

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

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.MyScrollView2;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.goods.unit.CustomerGoods;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerGoodsAdapter extends BaseAdapter {

	/**
	 * Package-private so the click listeners in this package can use it to start activities and
	 * read resources.
	 */
	Context context;

	/**
	 * This is the same list object the caller passed in, so removals made by the confirm listeners
	 * also change the caller's list.
	 */
	List<CustomerGoods> goodsList;

	private int width;

	/**
	 * Reference time for the days-left figure, in the same unit as each item's lasttime. It stays
	 * 0 until setNowTime is called, so callers set it before rows with a nonzero lasttime are
	 * shown.
	 */
	private Long nowTime = 0L;

	/**
	 * One dialog is shared by every row's confirmation flow, and the click listeners rebind its
	 * buttons each time they show it.
	 */
	LayoutDialog dialog;

	public CustomerGoodsAdapter(Context context, List<CustomerGoods> list, int width) {
		this.goodsList = list;
		this.context = context;
		this.width = width;
		this.dialog = new LayoutDialog(context, R.style.customDialog, R.layout.dialog_layout);
	}

	/**
	 * Builds a JSON body from the item's consumeproductid, productid and customerid and queues a
	 * POST to customerProductUseSellUrl on the shared Volley queue. It returns as soon as the
	 * request is queued.
	 */
	protected void handleGoods(CustomerGoods goods) {
		JSONObject json = new JSONObject();
		try {
			json.put("consumeproductid", goods.getConsumeproductid());
			json.put("productid", goods.getProductid());
			json.put("customerid", goods.getCustomerid());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########" + json.toString());
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.customerProductUseSellUrl, json, new ResponseLogListener(this), new ErrorLogListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	/**
	 * Rows already on screen show the new time only after they are rebound, for example after
	 * notifyDataSetChanged.
	 */
	public void setNowTime(Long time) {
		this.nowTime = time;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when an item is removed from goodsList.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DetailViewHolder holder;
		// goods_item is inflated only when there is no view to recycle; its views are cached in a
		// DetailViewHolder stored as the view's tag, and later calls reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, null);
			holder = new DetailViewHolder(this);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.findViewById(R.id.ll_Set_3D);
			holder.photoView = (ImageView) convertView.findViewById(R.id.icon);
			holder.scrollView = (MyScrollView2) convertView.findViewById(R.id.scr);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
			holder.firstButton = (Button) convertView.findViewById(R.id.first_button);
			holder.secondButton = (Button) convertView.findViewById(R.id.second_button);
			// The container is forced to the width passed to the constructor, whatever the layout
			// file says.
			holder.container.getLayoutParams().width = width;
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}
		// The scroll view is reset before binding because a recycled row may come from another
		// item.
		holder.scrollView.setDistance(0, 0);
		CustomerGoods info = goodsList.get(position);
		holder.titleView.setText(info.getProname());

		String days = "";
		// With a lasttime of 0 the full cycletime is shown unchanged.
		if (info.getLasttime() == 0) {
			days = info.getCycletime() + "";
		} else {
			// The time difference is treated as seconds and cut to whole days by dividing by
			// 86400, then subtracted from cycletime. For example, with cycletime 30 and a
			// difference of 864000, 30 − 10 = 20; with a difference of 3000000, 30 − 34 = −4,
			// which is shown as "0".
			Long left = info.getCycletime() - (nowTime - info.getLasttime()) / (60 * 60 * 24);
			days = left < 0 ? "0" : left + "";
		}
		holder.priceView.setText(days);
		// The remaining count is counts minus consumecounts.
		holder.nameView.setText((info.getCounts() - info.getConsumecounts()) + "");
		holder.subtitleView.setText(info.getDiedays());
		if (!info.getPropic().contains("://")) {
			VolleyManager.loadImage("http://" + AppUtils.toThumbnailUrl(info.getPropic()), holder.photoView);
		} else {
			VolleyManager.loadImage(AppUtils.toThumbnailUrl(info.getPropic()), holder.photoView);
		}
		// New listeners are bound on every call, so a recycled row's buttons act on the item it
		// shows now rather than the one it was first created for.
		holder.firstButton.setOnClickListener(new OutsellClickListener(this, info));
		holder.secondButton.setOnClickListener(new HandleClickListener(this, info));
		holder.container.setOnClickListener(new CustomerGoodsDetailClickListener(this, info));
		holder.scrollView.back();
		return convertView;
	}
}
