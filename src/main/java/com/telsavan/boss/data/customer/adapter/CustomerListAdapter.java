/*
 * ListView adapter for customer rows that slide sideways to reveal a delete button. getView fills
 * each recycled row from a Customer and attaches new listeners: a photo tap posts to the handler,
 * a content tap opens the statistics screen, and delete opens the shared confirmation dialog.
 * Confirming calls deleteCustomer. On success, DeleteResponseListener removes the customer from
 * the shared list and refreshes the rows, while DeleteErrorListener only reports the failure.
 */
package com.telsavan.boss.data.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerListAdapter extends BaseAdapter {
	/**
	 * Pixel width forced onto each row's content layout, so the content fills the row and the
	 * action buttons sit beyond it until the row is scrolled.
	 */
	private int width;

	Context context;
	/**
	 * Held by reference: DeleteResponseListener removes entries from this same list, so the
	 * caller's list shrinks too.
	 */
	List<Customer> customers;
	Handler handler;
	
	/**
	 * One confirmation dialog is reused for every row, and DeleteClickListener rewires its buttons
	 * each time it is shown.
	 */
	LayoutDialog dialog;
	public ProgressDialog progressDialog;

	public CustomerListAdapter(Context context, List<Customer> customers,
			int width, Handler handler) {
		this.customers = customers;
		this.context = context;
		this.width = width;
		this.handler = handler;
		dialog = new LayoutDialog(context,
				R.style.popupWindowAnimationStyle, R.layout.layout_confirm_dialog);
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("提交中...");
	}

	/**
	 * Builds a body of the form {customerid: id} and queues a POST on the shared Volley queue. The
	 * reply arrives asynchronously, and both listeners hold this customer so that the matching row
	 * is the one removed.
	 */
	protected final void deleteCustomer(Customer customer) {
		JSONObject data = new JSONObject();
		try {
			// customerid is an int, so + "" sends it as a string; for example, 42 is sent as "42".
			data.put("customerid", customer.getCustomerid() + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestQueue queue = VolleyManager.getRequestQueue();
		StringBuilder requestUrl = new StringBuilder(ApiUrls.baseUrl);
		requestUrl.append("/bossdata/customer/destory");
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				requestUrl.toString(), data, new DeleteResponseListener(this, customer),
				new DeleteErrorListener(this));
		queue.add(request);
	}

	@Override
	public final int getCount() {
		return customers.size();
	}

	@Override
	public final Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CustomerViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_customer_list_cell, null);
			holder = new CustomerViewHolder(this);
			holder.photo = (ImageView) convertView
					.findViewById(R.id.itemCustomerPhotoIv);
			holder.lastConsumeText = (TextView) convertView
					.findViewById(R.id.itemCustomerLastConsumeTv);
			holder.mobileText = (TextView) convertView
					.findViewById(R.id.itemCustomerMobileTv);
			holder.sexText = (TextView) convertView
					.findViewById(R.id.itemCustomerSexTv);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.itemCustomerNameTv);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.itemDeleteCustomerBtn);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.customerItemSv);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.itemCustomerActionLayout);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.itemCustomerContentLayout);
			// This is set only when a row is first inflated, and recycled rows keep the width from
			// then.
			holder.contentLayout.getLayoutParams().width = width;
			convertView.setTag(holder);
		} else {
			holder = (CustomerViewHolder) convertView.getTag();
		}
		Customer customer = (Customer) customers.get(position);
		LogUtils.logError("devuser", "Photo##########" + AppUtils.toThumbnailUrl(customer.getPhoto()));
		// photo paths without a scheme get "http://" prepended
		if (customer.getPhoto().contains("://")) {
			VolleyManager.loadImage(
					AppUtils.toThumbnailUrl(customer.getPhoto()),
					holder.photo, R.drawable.kabao, R.drawable.kabao);
		} else {
			VolleyManager.loadImage(
					"http://" + AppUtils.toThumbnailUrl(customer.getPhoto()),
					holder.photo, R.drawable.kabao, R.drawable.kabao);
		}
		holder.photo.setOnClickListener(new PhotoClickListener(this, customer));
		// For example, "0" shows as today, and "3" shows as 3 followed by the days-ago suffix.
		if (customer.getLastconsume().equals("0")) {
			holder.lastConsumeText.setText("今天");
		} else {
			holder.lastConsumeText.setText(customer.getLastconsume() + "天前");
		}
		holder.mobileText.setText(customer.getMtel());
		holder.nameText.setText(customer.getName());
		if (customer.getSex() == 1) {
			holder.sexText.setText("男");
		} else {
			holder.sexText.setText("女");
		}
		// Listeners are recreated on every bind, so each one captures this position's customer
		// even when the row view is recycled.
		holder.contentLayout.setOnClickListener(new StatisticsClickListener(this,
				customer));
		convertView.setOnTouchListener(new ItemTouchListener(this));
		// A recycled row may still be slid open from its previous customer, and resetting the
		// scroll to 0 hides the delete button again.
		if (holder.scrollView.getScrollX() != 0) {
			holder.scrollView.scrollTo(0, 0);
		}
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, customer));
		return convertView;
	}
}
