/*
 * Serves prebuilt guide page views to the ViewPager: instantiateItem attaches the stored view and
 * returns it as the page key, destroyItem detaches it by position, and identity matches view to
 * key. The GuideActivity argument is not kept.
 */
package com.telsavan.boss.flash;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class GuidePagerAdapter extends PagerAdapter {
	
	private List<View> views;
	
	public GuidePagerAdapter(GuideActivity guideActivity, List views) {
		super();
		this.views = views;
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		container.addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		container.removeView((View) views.get(position));
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}
}
