/*
 * Groups the views of one price grid cell that PriceAdapter.getView looks up and sets.
 */
package com.telsavan.boss.data.price.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {

     ImageView picture;
     ImageView deleteView;
     ImageView selectedMark;
     LinearLayout proLayout;
     TextView proText;
}
