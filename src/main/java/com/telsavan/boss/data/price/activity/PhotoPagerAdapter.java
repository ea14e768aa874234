/*
 * Feeds the activity's price list to a ViewPager as full-size zoomable PhotoViews, one page per
 * price, each loading the image addressed by that price's jiamubiao.
 */
package com.telsavan.boss.data.price.activity;

import android.support.v4.volley.VolleyManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telsavan.boss.data.price.unit.Price;

import uk.co.senab.photoview.PhotoView;

final class PhotoPagerAdapter extends PagerAdapter {
	
	private ViewPagerActivity activity;
	
	PhotoPagerAdapter(final ViewPagerActivity viewPagerActivity) {
		super();
		this.activity = viewPagerActivity;
	}

	@Override
	public final int getCount() {
		// The count is read live from the activity's list on every call.
		return activity.prices.size();
	}

	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		PhotoView photoView = new PhotoView(container.getContext());	
		String url = activity.prices.get(position).getJiamubiao();
		if (url.contains("://")) {
			VolleyManager.loadImage(url, photoView);
		} else {
			VolleyManager.loadImage("http://" + url, photoView);
		}
		
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return photoView;
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		// The page object is the PhotoView itself, so a view matches its page only by identity.
		return view == object;
	}

}
