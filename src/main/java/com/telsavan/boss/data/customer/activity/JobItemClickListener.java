/*
 * Returns the tapped job. The text of the row's list_item_name view, not the adapter data at pos,
 * is put under the extra "job" with result code 20 before the activity closes.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telsavan.boss.R;

final class JobItemClickListener implements AdapterView.OnItemClickListener
{
	private CustomerJobListActivity activity;

	JobItemClickListener(CustomerJobListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View view, int pos, long id)
	{
		Intent intent = new Intent();
		final TextView itemLbl = (TextView) view.findViewById(R.id.list_item_name);
		intent.putExtra("job", itemLbl.getText().toString());
		activity.setResult(20, intent);
		activity.finish();
	}
}
