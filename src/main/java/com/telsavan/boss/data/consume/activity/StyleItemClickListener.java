/*
 * Handles taps in the shared style picker list. The tapped row's name TextView carries its Style
 * as a tag, and the flag decides which selection is updated. Flag 0 sets the style id, name and
 * colour, and flag 1 sets the service id and name; in every case the list is then hidden if shown.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.data.consume.unit.Style;

final class StyleItemClickListener implements OnItemClickListener {
	private ConsumeAddActivity activity;

	StyleItemClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Style style = (Style) ((TextView) view.findViewById(R.id.textView_style_name))
				.getTag();
		if (style.getFlag() == 0) {
			activity.styleId = style.getId();
			activity.styleView.setText(style.getName());
			activity.styleView.setTextColor(activity.getResources()
					.getColor(ApiUrls.resourceIds[position]));
			for (int i = 0; i < activity.styleItems.size(); i++) {
				activity.styleItems.get(i).setCheck(false);
			}
			activity.styleItems.get(position).setCheck(true);
		} else if (style.getFlag() == 1) {
			activity.serviceId = style.getId();
			activity.serviceView.setText(style.getName());
			for (int i = 0; i < activity.serviceItems.size(); i++) {
				activity.serviceItems.get(i).setCheck(false);
			}
			activity.serviceItems.get(position).setCheck(true);
		}
		if (activity.styleListView.isShown()) {
			activity.styleListView.setVisibility(View.GONE);
			activity.styleListView.startAnimation(activity.hideAnimation);
		}
	}

}
