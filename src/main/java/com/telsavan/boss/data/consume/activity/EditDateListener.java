/*
 * Adds no code of its own; it passes the activity and field straight through to the parent
 * constructor.
 */
package com.telsavan.boss.data.consume.activity;

import android.widget.TextView;

/** Changes a consume date already in the field, as DefaultDateListener does. */
final class EditDateListener extends DefaultDateListener {
	EditDateListener(ConsumeAddActivity activity, TextView dateView) {
		super(activity, dateView);
	}
}
