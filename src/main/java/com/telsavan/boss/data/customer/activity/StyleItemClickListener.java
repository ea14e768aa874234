/*
 * Applies a style picked from the editor's style list. It stores the style's id and shows its name
 * in the style view, tinted with the colour at the same position in ApiUrls.resourceIds. It then
 * checks only that row and hides the list.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.data.consume.unit.Style;

final class StyleItemClickListener implements AdapterView.OnItemClickListener {

	private CustomerEditorActivity activity;

	StyleItemClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		TextView nameTextView = (TextView) view.findViewById(R.id.textView_style_name);
		// The Style is read from the tag the adapter sets on the row's name view.
		Style style = (Style) nameTextView.getTag();
		activity.styleIndex = style.getId();
		activity.styleView.setText(style.getName());
		activity.styleView.setTextColor(activity.getResources().getColor(
				ApiUrls.resourceIds[position]));
		for (int i = 0; i < activity.styles.size(); i++) {
			((Style) activity.styles.get(i)).setCheck(false);
		}
		((Style) activity.styles.get(position)).setCheck(true);
		activity.styleAdapter.notifyDataSetChanged();

		// The list is hidden only while it is shown, so the out animation never plays on a list
		// that is already gone.
		if (activity.styleList.isShown()) {
			activity.styleList.setVisibility(View.GONE);
			activity.styleList.startAnimation(activity.outAnimation);
		}
	}
}
