/*
 * A Dialog with a given theme whose content is the layout resource passed to its constructor. The
 * layout is inflated when onCreate runs, not at construction.
 */
package com.telsavan.boss.wight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class LayoutDialog extends Dialog {

	private int layoutResId;

	public LayoutDialog(Context context, int theme, int layoutResId) {
		super(context, theme);

		this.layoutResId = layoutResId;
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutResId);
	}
}
