/*
 * Backs a list of consume records, one swipeable row per record, with a content area set to the
 * given item width and an action area revealed by swiping. getView binds each record's photo,
 * date, price and service label, then attaches new listeners that capture that record. Deletion
 * runs through one shared dialog. The row's delete button shows it, and its OK button calls
 * deleteConsume. deleteConsume posts the ids, and a response listener then closes the progress
 * dialog, drops the record, refreshes the list and sends message 0 to the handler.
 */
package com.telsavan.boss.data.consume.adapter;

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
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.data.consume.unit.Consume;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsumeAdapter extends BaseAdapter {
	/**
	 * Package-visible so the delete response listener can remove the deleted record from this same
	 * list in place.
	 */
	List<Consume> consumes;
	Context context;
	/**
	 * Receives message 0 after a successful delete.
	 */
	Handler handler;
	/**
	 * Created once and shared by every row; each delete click rewires its buttons for the tapped
	 * record.
	 */
	LayoutDialog deleteDialog;
	private int itemWidth;
	/**
	 * Indexed in step with serviceNames: index 0 to 3 match service codes 1, 2, 3 and 5 in
	 * getView.
	 */
	private int[] colorResIds = new int[] { R.color.consume_text,
			R.color.cut_text, R.color.shampoo_text, R.color.music_text };
	private String[] serviceNames;
	/**
	 * Replaced on each delete request and cancelled by the response or error listener; stays null
	 * until the first delete.
	 */
	public ProgressDialog progressDialog;

	public ConsumeAdapter(Context context, List<Consume> consumes,
			int itemWidth, Handler handler) {
		this.consumes = consumes;
		this.context = context;
		this.handler = handler;
		this.itemWidth = itemWidth;
		// getView reads indices 0 to 3, so the services array resource needs at least four
		// entries.
		serviceNames = context.getResources().getStringArray(R.array.services);
		deleteDialog = new LayoutDialog(context, R.style.dialog_loading,
				R.layout.delete_dialog);
	}

	@Override
	public int getCount() {
		return consumes.size();
	}

	@Override
	public Object getItem(int position) {
		return consumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumeViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.consume_item, null);
			viewHolder = new ConsumeViewHolder();
			viewHolder.photo = (ImageView) convertView
					.findViewById(R.id.imageView_photo);
			viewHolder.dateText = (TextView) convertView
					.findViewById(R.id.textView_consume_time);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.textView_price);
			viewHolder.serviceText = (TextView) convertView
					.findViewById(R.id.textView_service);
			viewHolder.deleteButton = (Button) convertView
					.findViewById(R.id.button_delete);
			viewHolder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.hscroll);
			viewHolder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_action);
			viewHolder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_layout);
			// Applied only when a row is inflated, because the width does not change from record
			// to record.
			viewHolder.contentLayout.getLayoutParams().width = itemWidth;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ConsumeViewHolder) convertView.getTag();
		}
		Consume consume = consumes.get(position);
		if (consume.getStylephoto().contains("://")) {
			VolleyManager.loadImage(AppUtils.toThumbnailUrl(consume.getStylephoto()),
					viewHolder.photo);
		} else {
			VolleyManager
					.loadImage("http://" + AppUtils.toThumbnailUrl(consume.getStylephoto()),
							viewHolder.photo);
		}
		viewHolder.dateText.setText(AppUtils
				.formatDate(consume.getConsumetime()));
		viewHolder.priceText.setText(consume.getPrice());
		// Service codes map to label and color index as 1→0, 2→1, 3→2 and 5→3; any other code sets
		// neither, so the row keeps the text and color it had before.
		if (consume.getSevice() == 1) {
			viewHolder.serviceText.setText(serviceNames[0]);
			viewHolder.serviceText.setTextColor(context.getResources()
					.getColor(colorResIds[0]));
		} else if (consume.getSevice() == 2) {
			viewHolder.serviceText.setText(serviceNames[1]);
			viewHolder.serviceText.setTextColor(context.getResources()
					.getColor(colorResIds[1]));
		} else if (consume.getSevice() == 3) {
			viewHolder.serviceText.setText(serviceNames[2]);
			viewHolder.serviceText.setTextColor(context.getResources()
					.getColor(colorResIds[2]));
		} else if (consume.getSevice() == 5) {
			viewHolder.serviceText.setText(serviceNames[3]);
			viewHolder.serviceText.setTextColor(context.getResources()
					.getColor(colorResIds[3]));
		}
		// New listeners are created on each bind so that a recycled row acts on the record it now
		// shows.
		viewHolder.deleteButton
				.setOnClickListener(new DeleteConfirmListener(this, consume));
		viewHolder.contentLayout.setOnClickListener(new EditConsumeListener(
				this, consume));
		convertView.setOnTouchListener(new SwipeTouchListener(this));
		// Recycled rows may still be swiped open
		if (viewHolder.scrollView.getScrollX() != 0) {
			viewHolder.scrollView.scrollTo(0, 0);
		}
		return convertView;
	}

	/**
	 * Runs after the dialog's OK button is pressed. The new progress dialog is stored in the field
	 * so whichever Volley listener fires can cancel it. The request is asynchronous, and the list
	 * changes only in the response listener.
	 */
	protected final void deleteConsume(Consume consume) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("提交中...");
		progressDialog.show();
		JSONObject jsonObject = new JSONObject();
		try {
			// Appending "" sends the ids as strings, so an id of 42 goes out as "42".
			jsonObject.put("consumeid", consume.getConsumeid() + "");
			jsonObject.put("customerid", consume.getCustomerid() + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyManager.getRequestQueue().add(new JsonObjectRequest(Method.POST,
				ApiUrls.consumeDestroyUrl, jsonObject, new DeleteResponseListener(this, consume), new DeleteErrorListener(this)));
	}
}
