/*
 * Builds the customer category popup from the category-list reply. Message 0 goes to the activity
 * handler first, whatever the status. Only status 0 then rebuilds sorts and creates a fresh popup
 * with its adapter, dismiss listener and item-click listener. With any other status the list and
 * popup are left as they were, which on the first load means no popup exists.
 */
package com.telsavan.boss.data.consume.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.consume.adapter.SortAdapter;
import com.telsavan.boss.data.consume.unit.CustomerSort;
import com.telsavan.boss.data.consume.unit.CustomerSortInfo;
import com.telsavan.boss.wight.NoScrollView;

import org.json.JSONObject;

final class SortResponseListener implements Listener<JSONObject> {
	private ConsumerListActivity activity;

	SortResponseListener(ConsumerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:" + "###########@@@@@########"
				+ response.toString());
		activity.handler.sendEmptyMessage(0);
		CustomerSortInfo info = JSON.parseObject(response.toString(),
				CustomerSortInfo.class);
		if(info.getStatus()==0){
			activity.sorts.clear();
			// A synthetic all-categories entry with id "0" is placed at index 0 and starts
			// checked; the server's categories follow from index 1.
			CustomerSort sort = new CustomerSort();
			sort.setId("0");
			sort.setSort("全部");
			sort.setCheck(true);
			activity.sorts.add(sort);
			activity.sorts.addAll(info.getData());
			activity.sortPopupView = activity.getLayoutInflater().inflate(
					R.layout.layout_sort_popup, null);
			activity.sortListView = (NoScrollView) activity.sortPopupView
					.findViewById(R.id.list_sort);
			activity.sortAdapter = new SortAdapter(activity, activity.sorts);
			activity.sortListView.setAdapter(activity.sortAdapter);
			activity.sortAdapter.setCheckMode(false);
			activity.sortPopup = new PopupWindow(activity.sortPopupView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			activity.sortPopup.setTouchable(true);
			activity.sortPopup.setOutsideTouchable(true);
			// A non-null background drawable lets PopupWindow close on outside touches and the
			// back key on older platform versions, even though it draws no bitmap.
			activity.sortPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),
					(Bitmap) null));
			activity.sortPopup.getContentView().setFocusableInTouchMode(true);
			activity.sortPopup.getContentView().setFocusable(true);
			activity.sortPopup.setAnimationStyle(R.style.AnimationFade);
			activity.sortPopup
					.setOnDismissListener(new SortPopupDismissListener(activity));
			activity.sortListView.setOnItemClickListener(new SortItemClickListener(activity));
		}

	}
}
