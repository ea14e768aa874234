/*
 * A ViewPager that never lets an IllegalArgumentException from touch interception escape. Such an
 * event prints its stack trace and counts as not intercepted.
 */
package com.telsavan.boss.data.price.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public final class SafeViewPager extends ViewPager {
	public SafeViewPager(Context context) {
		super(context);
	}
	// 拦截触摸事件时抛出的 IllegalArgumentException 被忽略，不拦截
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		boolean isIntercept = false;
		try {
			isIntercept = super.onInterceptTouchEvent(motionEvent);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return isIntercept;
	}
}
