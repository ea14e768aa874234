package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replacement for the simonvt NumberPicker backport (no registry serves it): hands on to the
 * platform's android.widget.NumberPicker, with the backport's listener type.
 */
public class NumberPicker extends android.widget.NumberPicker {

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnValueChangedListener(final OnValueChangeListener listener) {
		super.setOnValueChangedListener(listener == null ? null
				: (picker, oldVal, newVal) -> listener.onValueChange(NumberPicker.this, oldVal, newVal));
	}
}
