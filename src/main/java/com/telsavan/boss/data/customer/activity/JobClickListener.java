/*
 * Opens CustomerJobListActivity with the current profession text as the "job" extra. Request code
 * 20 keeps its result apart from the editor's other launches.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class JobClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	JobClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent otherIntent = new Intent(activity, CustomerJobListActivity.class);
		otherIntent.putExtra("job", activity.professionView.getText()
				.toString());
		activity.startActivityForResult(otherIntent, 20);
	}

}
