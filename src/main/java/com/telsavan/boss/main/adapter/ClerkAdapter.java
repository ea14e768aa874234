/*
 * List adapter for MainActivity's staff filter popup that renders each Clerk as a name row, with a
 * tick shown only when that clerk is checked. It keeps the caller's list object itself, so the
 * owner edits that list and calls refresh to redraw. Rows are recycled through a ClerkViewHolder
 * stored as the view's tag.
 */
package com.telsavan.boss.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.main.unit.Clerk;

import java.util.List;

public final class ClerkAdapter extends BaseAdapter {
	
	private Context context;
	//员工
	private List<Clerk> clerks;
	
	public ClerkAdapter(Context context, List<Clerk> clerks) {
		super();
		this.clerks = clerks;
		this.context = context;
	}
	
	/**
	 * Redraws the rows from the current contents of the shared list.
	 */
	public void refresh(boolean hasPlaceholder) {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return clerks.size();
	}

	@Override
	public Object getItem(int position) {
		return clerks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ClerkViewHolder clerkViewHolder = null;
		// A new row is inflated only when no recycled view is passed in; its child views are
		// looked up once and kept in the holder.
		if (view == null) {
			//加载视图布局文件
			view = LayoutInflater.from(context).inflate(R.layout.clerk_item, null);
			clerkViewHolder = new ClerkViewHolder(this);
			clerkViewHolder.nameView = (TextView) view.findViewById(R.id.clerk_name);
			clerkViewHolder.checkIcon = (ImageView) view.findViewById(R.id.clerk_check_icon);
			clerkViewHolder.placeholderView = (TextView) view.findViewById(R.id.placeholder_message);
			view.findViewById(R.id.placeholder_layout);
			view.setTag(clerkViewHolder);
		} else {
			//复用已有视图中的ViewHolder
			clerkViewHolder = (ClerkViewHolder) view.getTag();
		}
		Clerk clerk = clerks.get(position);
		//显示员工姓名
		clerkViewHolder.nameView.setText(clerk.getName());
		// Visibility and color are set on every bind, because a recycled row still carries the
		// state of the clerk it showed before.
		clerkViewHolder.nameView.setVisibility(View.VISIBLE);
		clerkViewHolder.placeholderView.setVisibility(View.GONE);
		//判断是否选中
		if (clerk.isCheck()) {
			//选中后字体颜色为蓝色
			clerkViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.link_blue));
			//选中后显示勾
			clerkViewHolder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			//没选中字体颜色为灰色
			clerkViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.text_gray3));
			clerkViewHolder.checkIcon.setVisibility(View.GONE);
		}
		return view;
	}

}
