/*
 * A TextWatcher whose three callbacks are empty, so attaching it has no effect; the
 * CustomerHobbyActivity passed in is not kept.
 */
package com.telsavan.boss.data.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyHobbyTextWatcher implements TextWatcher {

	EmptyHobbyTextWatcher(CustomerHobbyActivity activity) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
	}

}
