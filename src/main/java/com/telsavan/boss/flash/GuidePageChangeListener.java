/*
 * Marks only the dot at the selected position; when the last page is selected, e.g. position 1 of
 * 2 dots, attaches the touch listener that ends the guide.
 */
package com.telsavan.boss.flash;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final GuideActivity guide;
	
	GuidePageChangeListener(final GuideActivity guideActivity) {
		guide = guideActivity;
	}

	@Override
	public final void onPageSelected(final int position) {
		for (int i = 0; i < guide.indicatorLayout.getChildCount(); i++) {

			if (i == position) {
				guide.indicatorLayout.getChildAt(i).setSelected(true);
			} else {
				guide.indicatorLayout.getChildAt(i).setSelected(false);
			}
		}

		// 最后一页触摸后结束引导
		if (position == guide.indicatorLayout.getChildCount() - 1) {
			// Each time the last page is selected again, a new listener replaces the old one.
			guide.pages.get(
					position).setOnTouchListener(new GuideFinishTouchListener(
							this));
			
		}
	}
}
