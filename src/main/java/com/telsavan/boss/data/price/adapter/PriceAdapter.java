/*
 * Renders each Price slot as a picture cell whose height comes from the screen width. A cell can
 * show a progress overlay, an edit-mode mark, and a delete mark for filled slots in edit mode. The
 * prices list is the one the activity passed in. Changes the activity, UploadHandler or
 * DeleteClickListener make there appear after notifyDataSetChanged. setEditMode redraws every
 * cell.
 */
package com.telsavan.boss.data.price.adapter;

import android.content.Context;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.price.unit.Price;

import java.util.List;

public final class PriceAdapter extends BaseAdapter {

    /**
     * DeleteClickListener reads and clears slots through this package-private field.
     */
    List<Price> prices;
    private  boolean editMode = false;
    private Context context; // 运行上下文
    private int screenWidth;

    public PriceAdapter(Context context, List<Price> prices, int screenWidth) {
        this.prices = prices;
        this.context = context;
        this.screenWidth = screenWidth;
    }

    public final void setEditMode(boolean value) {
        this.editMode = value;
        notifyDataSetChanged();
    }

    public final boolean isEditMode() {
        return editMode;
    }

    @Override
    public final int getCount() {
        return prices.size();
    }

    @Override
    public final Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, which is also the fixed slot index.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View inflater = LayoutInflater.from(context).inflate(R.layout.price_list_item,
                null);
        ViewHolder holder = new ViewHolder();
        holder.picture = (ImageView) inflater.findViewById(R.id.price_image);
        holder.deleteView = (ImageView) inflater.findViewById(R.id.delete);
        holder.selectedMark = (ImageView) inflater.findViewById(R.id.selected_mark);
        holder.proLayout = (LinearLayout) inflater.findViewById(R.id.progress_view);
        holder.proText = (TextView) inflater.findViewById(R.id.progress_text);
        android.widget.RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.picture
                .getLayoutParams();
        // Integer arithmetic: a 1080 px wide screen gives 1080 * 5 / 12 = 450 px.
        int height = screenWidth * 5 / 12;
        params.height = height;
        holder.picture.setLayoutParams(params);
        final Price price = prices.get(position);
        // A non-zero progress shows the overlay with the raw number, and 0 hides it.
        if(price.getPro() != 0){
        	holder.proText.setText(String.valueOf(price.getPro()));
        	holder.proLayout.setVisibility(View.VISIBLE);
        }else{
        	holder.proLayout.setVisibility(View.GONE);
        }
        // The delete mark shows only in edit mode and only for a slot with a non-empty address.
        if (!editMode || price.getJiamubiao() == null
            || price.getJiamubiao().length() <= 0) {
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        if (editMode) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        // 有图片地址时才加载，地址没有协议头时补上 http://
        if(price.getJiamubiao()!=null && price.getJiamubiao().length()>2){
        	if(price.getJiamubiao().contains("://")){
        		LogUtils.logError("devlg", "price##########" + price.getJiamubiao());
        		VolleyManager.loadImage(price.getJiamubiao(), holder.picture, R.drawable.empty_photo, R.drawable.empty_photo);
        	}else{
        		VolleyManager.loadImage("http://" + price.getJiamubiao(), holder.picture, R.drawable.empty_photo, R.drawable.empty_photo);
       		 LogUtils.logError("devlg", "price##########" + "http://" + price.getJiamubiao());
        	}
        }
        // Each cell gets its own listener bound to this position's Price.
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, price));
        return inflater;
    }
}
