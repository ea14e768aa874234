/*
 * A TextWatcher whose three callbacks are empty, so attaching it has no effect; the
 * CustomerOtherActivity passed in is not stored.
 */
package com.telsavan.boss.data.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyOtherTextWatcher implements TextWatcher {

	EmptyOtherTextWatcher(CustomerOtherActivity activity) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

}
