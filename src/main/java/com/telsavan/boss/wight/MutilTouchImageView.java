/*
 * An ImageView that fits a bitmap into the view and lets a one-finger drag pan it once it is
 * zoomed past the fitted size. The shown image is baseMatrix, which onLayout sets to scale and
 * centre the bitmap, followed by suppMatrix, which holds the user's pans; getDisplayMatrix
 * combines the two. Touches go to a GestureDetector whose TouchGestureListener calls back into
 * translate, getScale, isAtEdge and handleMultiTouch. The bitmap must be set through
 * setImageBitmap, because fitting, centring and edge checks only see the bitmap stored there.
 */
package com.telsavan.boss.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MutilTouchImageView extends ImageView {
	private Handler handler = new Handler();
	private GestureDetector gestureDetector;
	private Bitmap bitmap;
	/**
	 * Fit-to-view transform, rebuilt on each layout.
	 */
	private Matrix baseMatrix = new Matrix();
	/**
	 * User transform applied after baseMatrix; the identity means the fitted view.
	 */
	private Matrix suppMatrix = new Matrix();
	/**
	 * Holds the last result of getDisplayMatrix and is overwritten by each call.
	 */
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Reused buffer for getMatrixValue, so reading a value allocates no array.
	 */
	private final float[] matrixValues = new float[9];
	/**
	 * -1 means no pinch baseline yet; onTouchEvent resets it on ACTION_UP.
	 */
	private float lastSpacing = -1;
	private float currentSpacing;
	/**
	 * Package-visible so TouchGestureListener can read and update it; -1 means no scroll has been
	 * recorded.
	 */
	float lastScrollDistance = -1;

	private float getMatrixValue(Matrix matrix, int valueIndex) {
		matrix.getValues(this.matrixValues);
		return this.matrixValues[valueIndex];
	}

	public MutilTouchImageView(Context context) {
		super(context);
		init();
	}

	public MutilTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Maps the bitmap's bounds through the display matrix and shifts suppMatrix on each axis.
	 * Where the image is smaller than the view it is centred; where it is larger, a gap at one
	 * edge is closed. Example: view height 800 and image height 600 at top 50 give deltaY 100 - 50
	 * = 50.
	 */
	private void center(boolean horizontal, boolean vertical) {
		if (this.bitmap != null) {
			float deltaX = 0.0F;
			float deltaY = 0.0F;
			Matrix matrix = getDisplayMatrix();
			RectF rect = new RectF(0.0F, 0.0F, this.bitmap.getWidth(), this.bitmap.getHeight());
			matrix.mapRect(rect);
			float height = rect.height();
			float width = rect.width();
			int viewHeight = getHeight();
			if (height < viewHeight) {
				deltaY = (viewHeight - height) / 2.0F - rect.top;
			} else if (rect.top > 0.0F) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = getHeight() - rect.bottom;
			}
			int viewWidth = getWidth();
			if (width < viewWidth) {
				deltaX = (viewWidth - width) / 2.0F - rect.left;
			} else if (rect.left > 0.0F) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
			postTranslate(deltaX, deltaY);
			setImageMatrix(getDisplayMatrix());
		}
	}

	private void init() {
		setScaleType(ImageView.ScaleType.MATRIX);
		this.gestureDetector = new GestureDetector(new TouchGestureListener(this));
	}

	private void postTranslate(float dx, float dy) {
		this.suppMatrix.postTranslate(dx, dy);
	}

	/**
	 * The x scale of the user matrix alone, so 1.0 means the fitted size.
	 */
	protected final float getScale() {
		return getMatrixValue(this.suppMatrix, Matrix.MSCALE_X);
	}

	/**
	 * Pans, then re-centres, so a drag past an edge is pulled back at once.
	 */
	protected final void translate(float dx, float dy) {
		postTranslate(dx, dy);
		center(true, true);
	}

	private Matrix getDisplayMatrix() {
		// Base first, then the user transform, so pans are in screen pixels after fitting.
		this.displayMatrix.set(this.baseMatrix);
		this.displayMatrix.postConcat(this.suppMatrix);
		return this.displayMatrix;
	}

	protected final boolean isZoomAllowed(float scale) {
		return true;
	}

	protected final void zoomTo(float scale, float centerX, float centerY) {
	}

	public final void handleMultiTouch(MotionEvent event) {
		// getX(1) needs a second pointer; TouchGestureListener calls this only when two are down.
		float dx = event.getX(1) - event.getX(0);
		float dy = event.getY(1) - event.getY(0);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.lastSpacing = (float) Math.sqrt(dx * dx + dy * dy);
			break;
		case MotionEvent.ACTION_MOVE:
			this.currentSpacing = (float) Math.sqrt(dx * dx + dy * dy);
			// Change in finger spacing since the last move; the baseline advances only when the
			// spacing changed.
			float value = this.currentSpacing - this.lastSpacing;
			if (value != 0.0F) {
				if (this.lastSpacing != -1.0F) {
					float scale = getScale();
					if (scale + value * 5.0F / getWidth() < 1.0F) {
					}
				}
				this.lastSpacing = this.currentSpacing;
			}
		}
	}

	/**
	 * True when a horizontal drag would push past an edge. That is when the image's left edge sits
	 * at x 0 and distanceX is not positive, or when its right edge meets the view's right edge and
	 * distanceX is not negative. Both tests use exact float equality on displayMatrix as last
	 * computed.
	 */
	public final boolean isAtEdge(float distanceX) {
		if (this.displayMatrix != null) {
			float transX = getMatrixValue(this.displayMatrix, Matrix.MTRANS_X);
			float remaining = getWidth() - transX;
			if ((transX == 0.0F) && (distanceX <= 0.0F)) {
				return true;
			}
			if ((remaining == this.bitmap.getWidth() * getMatrixValue(this.displayMatrix, Matrix.MSCALE_X)) && (distanceX >= 0.0F)) {
				return true;
			}
		}
		return false;
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (this.bitmap != null) {
			Bitmap bitmap = this.bitmap;
			Matrix matrix = this.baseMatrix;
			float viewWidth = getWidth();
			float viewHeight = getHeight();
			float bitmapWidth = bitmap.getWidth();
			float bitmapHeight = bitmap.getHeight();
			// Reset so each layout builds the fit from scratch instead of stacking on the previous
			// one.
			matrix.reset();
			// 适应视图大小，最多放大 3 倍
			float scale = Math.min(Math.min(viewWidth / bitmapWidth, 3.0F), Math.min(viewHeight / bitmapHeight, 3.0F));
			matrix.postScale(scale, scale);
			// Centres the scaled bitmap. Example: a 400x400 bitmap in a 1080x1920 view gives
			// ratios 2.7 and 4.8, capped to 3, so scale 2.7, a 1080x1080 image and offsets of 0
			// and 420.
			matrix.postTranslate((viewWidth - bitmapWidth * scale) / 2.0F, (viewHeight - bitmapHeight * scale) / 2.0F);
			// suppMatrix is kept, so the user's pans are reapplied on top of the new fit.
			setImageMatrix(getDisplayMatrix());
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Clearing the baselines makes the next gesture start fresh.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.lastSpacing = -1.0F;
			this.lastScrollDistance = -1;
		}
		// Returns true whatever the detector reports, so the view keeps receiving the rest of each
		// gesture.
		if (gestureDetector.onTouchEvent(event)) {
			;
		}
		return true;
	}

	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// Dithering goes on the drawable that super.setImageBitmap created, and the bitmap is kept
		// for fitting and edge checks.
		Drawable drawable = getDrawable();
		if (drawable != null) {
			drawable.setDither(true);
		}
		this.bitmap = bitmap;
	}

	private Runnable pendingRunnable = null;
}
