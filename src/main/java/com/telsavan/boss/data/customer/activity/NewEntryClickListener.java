/*
 * Opens the category dialog for creating a new sort. It shows the dialog and looks up its entries
 * and hint views into CustomerListActivity's fields. It then hides the header title, blanks the
 * count, money and name entries, and routes both hint views' clicks to the activity.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavan.boss.R;

final class NewEntryClickListener implements View.OnClickListener {

	private CustomerListActivity activity;

	NewEntryClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v){
		// The dialog is shown before the lookups so that its content view has been created when
		// findViewById runs.
		activity.categoryDialog.show();
		activity.consumeCountEdit = (EditText) activity.categoryDialog
				.findViewById(R.id.sort_varable_entry);
		activity.consumeMoneyEdit = (EditText) activity.categoryDialog
				.findViewById(R.id.sort_alter_entry);
		activity.sortNameEdit = (EditText) activity.categoryDialog
				.findViewById(R.id.sort_name_entry);
		activity.headerTitleText = (TextView) activity.categoryDialog
				.findViewById(R.id.title_header_text);
		activity.headerTitleText.setVisibility(View.GONE);
		activity.emptyHintText = (TextView) activity.categoryDialog
				.findViewById(R.id.sort_empty_text);
		activity.filterHintText = (TextView) activity.categoryDialog
				.findViewById(R.id.sort_filter_text);

		activity.consumeCountEdit.setText("");
		activity.consumeMoneyEdit.setText("");
		activity.sortNameEdit.setText("");
		// An empty tag marks the name entry as a new sort; SortItemClickListener instead tags it
		// with an existing sort's id.
		activity.sortNameEdit.setTag("");
		activity.emptyHintText.setOnClickListener(activity);
		activity.filterHintText.setOnClickListener(activity);
	}

}
