/*
 * Backs a list of customers. Each row's photo, days since the last consume, phone, name and gender
 * come from a Customer, and views are reused through a holder kept in the row's tag. Tapping the
 * photo forwards it to the handler through PhotoClickListener. Tapping the content area opens the
 * consume screen for that customer.
 */
package com.telsavan.boss.data.consume.adapter;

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
import com.telsavan.boss.data.consume.unit.Customer;

import java.util.List;

public final class CustomerAdapter extends BaseAdapter {
	private List<Customer> customers;
	Context context;
	Handler handler;
	private int itemWidth;

	public CustomerAdapter(Context context, List<Customer> customers,
			int itemWidth, Handler handler) {
		this.customers = customers;
		this.context = context;
		this.itemWidth = itemWidth;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return customers.size();
	}

	@Override
	public Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.custormer_item, null);
			viewHolder = new CustomerViewHolder();
			viewHolder.photo = (ImageView) convertView
					.findViewById(R.id.imageView_photo);
			viewHolder.lastConsumeText = (TextView) convertView
					.findViewById(R.id.textView_consume_time);
			viewHolder.phoneText = (TextView) convertView
					.findViewById(R.id.textView_mtel);
			viewHolder.genderText = (TextView) convertView
					.findViewById(R.id.textView_gender);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.textView_name);
			convertView.findViewById(R.id.hscroll);
			convertView.findViewById(R.id.layout_action);
			viewHolder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_layout);
			// The content area is stretched to the caller's width once, when the row is inflated.
			viewHolder.contentLayout.getLayoutParams().width = itemWidth;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CustomerViewHolder) convertView.getTag();
		}
		Customer customer = customers.get(position);
		// Uses the same scheme rule as the consume rows, here passing the default photo resource
		// to the loader.
		if (customer.getPhoto().contains("://")) {
			VolleyManager.loadImage(AppUtils.toThumbnailUrl(customer.getPhoto()),
					viewHolder.photo, R.drawable.default_photo,
					R.drawable.default_photo);
		} else {
			VolleyManager.loadImage(
					"http://" + AppUtils.toThumbnailUrl(customer.getPhoto()),
					viewHolder.photo, R.drawable.default_photo,
					R.drawable.default_photo);
		}
		// The value is a day count sent as text: "0" shows as today, and "3" shows as "3天前".
		if (customer.getLastconsume().equals("0")) {
			viewHolder.lastConsumeText.setText("今天");
		} else {
			viewHolder.lastConsumeText.setText(customer.getLastconsume()
					+ "天前");
		}
		viewHolder.phoneText.setText(customer.getMtel());
		viewHolder.nameText.setText(customer.getName());
		// Only sex code 1 shows as male; every other value shows as female.
		if (customer.getSex() == 1) {
			viewHolder.genderText.setText("男");
		} else {
			viewHolder.genderText.setText("女");
		}
		// Listeners are rebuilt on each bind so a recycled row acts on the customer it now shows.
		viewHolder.photo.setOnClickListener(new PhotoClickListener(this, customer));
		viewHolder.contentLayout.setOnClickListener(new CustomerClickListener(
				this, customer));
		return convertView;
	}
}
