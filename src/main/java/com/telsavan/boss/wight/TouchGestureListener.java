/*
 * Turns gestures detected for a MutilTouchImageView into calls on that view. Two-pointer scrolls
 * go to handleMultiTouch. One-pointer scrolls pan the image when it is zoomed past the fitted size
 * and not at an edge. A double tap asks zoomTo for 1x or 3x. Every callback returns true, so the
 * detector treats each event as consumed.
 */
package com.telsavan.boss.wight;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    private MutilTouchImageView view;

    TouchGestureListener(MutilTouchImageView view) {
        this.view = view;
    }

    public final boolean onDown(MotionEvent event) {
        return true;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return true;
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        if (e2.getPointerCount() == 2) {
            view.handleMultiTouch(e2);
        } else if (e2.getPointerCount() == 1) {
            // The view moves opposite to distanceX and distanceY, because the detector reports the
            // previous position minus the current one.
            if ((view.getScale() > 1.0F) && (!view.isAtEdge(distanceX))) {
                view.translate(-distanceX, -distanceY);
            } else if (Math.abs(distanceX) - view.lastScrollDistance >= 10) {
                view.lastScrollDistance = Math.abs(distanceX);
            }
        }
        return true;
    }

    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    public final boolean onDoubleTap(MotionEvent event) {
        // Above 2x it returns to the fitted size; otherwise it zooms to 3x, passing the tap point
        // as the centre.
        if (view.getScale() > 2.0F) {
            view.zoomTo(1.0F, event.getX(), event.getY());
        } else {
            view.zoomTo(3.0F, event.getX(), event.getY());
        }
        return true;
    }
}
