package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Replacement for the pull-to-refresh library (no registry serves it): the members the app calls.
 * A vertical drag that starts with the inner view at its top (or bottom) and goes past the touch
 * slop calls the listener's pull-down (or pull-up) method, as far as the mode allows. No header
 * animation.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
		public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;
	private boolean tracking;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final Mode getMode() {
		return mode;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public final void setOnRefreshListener(OnRefreshListener2 listener) {
		this.listener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			tracking = true;
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		onInterceptTouchEvent(event);
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getAction();
		if (tracking && action == MotionEvent.ACTION_UP) {
			tracking = false;
			float dy = event.getY() - downY;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (!refreshing && listener != null) {
				if (dy > slop && mode.permitsPullFromStart() && isReadyForPullStart()) {
					refreshing = true;
					listener.onPullDownToRefresh(this);
				} else if (dy < -slop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
					refreshing = true;
					listener.onPullUpToRefresh(this);
				}
			}
		} else if (action == MotionEvent.ACTION_CANCEL) {
			tracking = false;
		}
		return handled || tracking;
	}
}
