/*
 * Applies a tapped style row. The Style object stored as the tag of the row's name view supplies
 * the id and name, and the name is tinted with the colour at the same position in
 * ApiUrls.resourceIds. The check mark then moves to that row alone, and the list slides out if it
 * is visible.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.data.consume.unit.Style;

final class CustomerAddStyleItemClickListener implements AdapterView.OnItemClickListener
{
	private CustomerAddActivity activity;

	CustomerAddStyleItemClickListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View view, int pos, long id)
	{
		final Style item = (Style) (((TextView) view.findViewById(R.id.textView_style_name)).getTag());
		activity.styleId = item.getId();
		activity.styleView.setText(item.getName());
		// pos must be a valid index into resourceIds as well as into styles.
		activity.styleView.setTextColor(activity.getResources().getColor(ApiUrls.resourceIds[pos]));

		// Every style is cleared first so that exactly one stays checked after the next line.
		for (int i = 0; i < activity.styles.size(); i++)
		{
			activity.styles.get(i).setCheck(false);
		}

		activity.styles.get(pos).setCheck(true);
		activity.styleAdapter.notifyDataSetChanged();

		if (activity.styleList.isShown())
		{
			activity.styleList.setVisibility(View.GONE);
			activity.styleList.startAnimation(activity.slideOutAnimation);
		}
	}
}
