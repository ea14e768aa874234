/*
 * Adapts a list of Suggest items to list rows, each showing the content, the reply and two
 * timestamps formatted by AppUtils.formatDateTime. Rows are reused through a SuggestViewHolder
 * stored as the view's tag, so findViewById runs only when a new row is inflated. The reply block
 * is hidden when the reply text is empty.
 */
package com.telsavan.boss.set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.set.unit.Suggest;

import java.util.List;

public final class SuggestAdapter extends BaseAdapter {

	private List<Suggest> suggests;
	private Context context;
	
	public SuggestAdapter(Context context,List<Suggest> suggests){
		// The list is kept by reference, so changes to it show after notifyDataSetChanged.
		this.suggests=suggests;
		this.context = context;
	}
	
	@Override
	public final int getCount(){
		return this.suggests.size();
	}

	@Override
	public final Object getItem(int position){
		return this.suggests.get(position);
	}

	@Override
	public final long getItemId(int position){
		// Ids are just positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SuggestViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.suggest_list_item, null);
			holder = new SuggestViewHolder(this);
			holder.createTimeView = (TextView)convertView.findViewById(R.id.suggest_time_text);
			holder.contentView = (TextView)convertView.findViewById(R.id.suggest_content_text);
			holder.lastTimeView = (TextView)convertView.findViewById(R.id.reply_time_text);
			holder.replyView = (TextView)convertView.findViewById(R.id.adviser_suggest_content_text);
			holder.replyLayout = (LinearLayout)convertView.findViewById(R.id.reply_layout);
			convertView.findViewById(R.id.reply_content_layout);
			convertView.setTag(holder);
		}else{
			holder = (SuggestViewHolder) convertView.getTag();
		}

		Suggest suggest = this.suggests.get(position);
		holder.replyView.setText(suggest.getReply());
		holder.contentView.setText(suggest.getContent());
		holder.lastTimeView.setText(AppUtils.formatDateTime(suggest.getLasttime()));
		holder.createTimeView.setText(AppUtils.formatDateTime(suggest.getCreatetime()));
		// Visibility is set in both branches because a recycled row may still carry the previous
		// item's state.
		if(suggest.getReply().length() == 0){
			holder.replyLayout.setVisibility(View.GONE);
		}else{
			holder.replyLayout.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
