/*
 * When the popup closes, however it was dismissed, the activity's filter arrow goes back to its
 * downward image.
 */
package com.telsavan.boss.main.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

final class PopupDismissListener implements PopupWindow.OnDismissListener{
	private MainActivity activity;
	
	PopupDismissListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(){
		this.activity.filterArrowView.setBackgroundResource(R.drawable.title_arrow_down);
	}
}
