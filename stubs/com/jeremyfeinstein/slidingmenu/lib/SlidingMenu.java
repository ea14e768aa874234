package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for the SlidingMenu library (no registry serves it): the members the app calls.
 * It wraps the activity's content; toggle() shows or hides the left menu, showSecondaryMenu() the
 * right one. No sliding animation or drag.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;
	public static final int SLIDING_CONTENT = 1;

	private int mode = LEFT;
	private View content;
	private View menu;
	private View secondaryMenu;
	private View shown;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setBehindOffsetRes(int resId) {
	}

	public void setFadeDegree(float degree) {
	}

	/** Moves the activity's content into this view and puts this view in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
		parent.removeAllViews();
		if (content != null) {
			addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View v) {
		menu = replace(menu, v);
	}

	public void setSecondaryMenu(View v) {
		secondaryMenu = replace(secondaryMenu, v);
	}

	private View replace(View old, View v) {
		if (old != null) {
			removeView(old);
		}
		v.setVisibility(View.GONE);
		addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return v;
	}

	public boolean isMenuShowing() {
		return shown != null;
	}

	public void toggle() {
		if (shown != null) {
			showContent(true);
		} else {
			show(mode == RIGHT ? secondaryMenu : menu);
		}
	}

	public void showSecondaryMenu() {
		show(secondaryMenu);
	}

	public void showContent(boolean animate) {
		if (shown != null) {
			shown.setVisibility(View.GONE);
		}
		shown = null;
	}

	private void show(View v) {
		showContent(false);
		if (v != null) {
			v.setVisibility(View.VISIBLE);
			v.bringToFront();
			shown = v;
		}
	}
}
