/*
 * A circular progress view. It draws a rim circle, inner and outer contour circles and a filled
 * centre, then an arc of progress degrees clockwise from the top, with text lines centred over it.
 * The constructor reads sizes and colours from the ProgressWheel styleable attributes.
 * onSizeChanged turns those into bounds and paints, so drawing uses empty bounds and default
 * paints until the first size change. setProgress stores the angle and sends a message to
 * WheelHandler, which only invalidates, so the redraw runs on the looper of the thread that built
 * the view.
 */
package com.telsavan.boss.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.telsavan.boss.R;

public class ProgressWheel extends View {
	private int viewHeight = 0; // 视图高度
	private int viewWidth = 0; // 视图宽度
	private RectF circleBounds; // 内圆边界
	private RectF outerContourBounds; // 外部轮廓的边界外
	private RectF innerContourBounds; // 外部轮廓的边界内
	private int radius = 100; // 中心半径
	private int circleRadius = 80; // 圆的半径
	private int spinSpeed; // 旋转速度
	private int spinDelay; // 旋转延迟
	boolean isSpinning; // 是否在旋转
	private Handler spinHandler; // 用于刷新视图的 Handler
	int progress; // 进度（弧的角度）
	private int barWidth = 20; // 进度条的宽度
	private int barSize = 60; // 进度条大小
	private int rimWidth = 20; // 边缘宽度
	private int textSize = 20; // 文本大小
	private int paddingTop = 5; // 顶部填充
	private int paddingBottom = 5; // 底部填充
	private int paddingLeft = 5; // 左边填充
	private int paddingRight = 5; // 右边填充
	private String text;
	/**
	 * Stroke width of both contour circles; at the default 0, Paint draws a one-pixel hairline.
	 */
	private float contourWidth = 0;
	/**
	 * text split on newlines; each element is drawn as one line, and the array stays empty when no
	 * text attribute is set.
	 */
	private String[] textLines;

	private int barColor = 0xAA000000;// 进度条颜色
	private int contourColor = 0xAA000000;// 外部轮廓的颜色
	private int circleColor = 0x00000000;// 背景的颜色
	private int rimColor = 0xAADDDDDD;// 边缘颜色
	private int textColor = 0xFF000000;// 文本颜色

	// 绘画
	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();
	private Paint contourPaint = new Paint();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.circleBounds = new RectF();
		this.outerContourBounds = new RectF();
		this.innerContourBounds = new RectF();

		this.spinSpeed = 2;
		this.spinDelay = 0;
		// Created here so the handler binds to the constructing thread's looper.
		spinHandler = new WheelHandler(this);

		this.progress = 0;
		this.isSpinning = false;
		this.text = "";
		this.textLines = new String[0];

		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		this.barWidth = (int) attributes.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
		this.rimWidth = (int) attributes.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
		// Read as a dimension and truncated to an int.
		this.spinSpeed = (int) attributes.getDimension(R.styleable.ProgressWheel_spinSpeed, spinSpeed);
		this.spinDelay = attributes.getInteger(R.styleable.ProgressWheel_spinDelay, spinDelay);
		// Negative delays from XML are clamped to 0.
		if (this.spinDelay < 0) {
			this.spinDelay = 0;
		}
		this.barColor = attributes.getColor(R.styleable.ProgressWheel_barColor, barColor);
		this.barSize = (int) attributes.getDimension(R.styleable.ProgressWheel_barSize, barSize);
		this.textSize = (int) attributes.getDimension(R.styleable.ProgressWheel_textSize, textSize);
		this.textColor = attributes.getColor(R.styleable.ProgressWheel_textColor, textColor);
		if (attributes.hasValue(R.styleable.ProgressWheel_text)) {
			this.text = attributes.getString(R.styleable.ProgressWheel_text);
			this.textLines = this.text.split("\n");
		}
		this.rimColor = attributes.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
		this.circleColor = attributes.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
		this.contourColor = attributes.getColor(R.styleable.ProgressWheel_contourColor, contourColor);
		this.contourWidth = attributes.getDimension(R.styleable.ProgressWheel_contourWidth, contourWidth);
		// Returns the TypedArray to its pool, so it must not be read after this.
		attributes.recycle();
	}

	public final void setProgress(int i) {
		// progress is an arc in degrees, where 360 is a full ring, and the value is stored without
		// clamping. The redraw goes through spinHandler.
		isSpinning = false;
		progress = i;
		spinHandler.sendEmptyMessage(0);
	}

	@Override
	public int getPaddingBottom() {
		return this.paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return this.paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return this.paddingRight;
	}

	@Override
	public int getPaddingTop() {
		return this.paddingTop;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// A 360-degree sweep draws a full circle. The rim and the progress arc share circleBounds,
		// so the arc is painted over the rim.
		canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
		canvas.drawArc(outerContourBounds, 360, 360, false, contourPaint);
		canvas.drawArc(innerContourBounds, 360, 360, false, contourPaint);
		// -90 starts the arc at the top, and it sweeps clockwise by progress degrees.
		canvas.drawArc(circleBounds, -90, progress, false, barPaint);
		canvas.drawCircle((circleBounds.width() / 2) + rimWidth + paddingLeft, (circleBounds.height() / 2) + rimWidth + paddingTop, circleRadius, circlePaint);
		// Moves the baseline so that the vertical middle of the text lands on the view centre; the
		// lines stack one line height apart around it.
		float lineHeight = textPaint.descent() - textPaint.ascent();
		float textBaselineOffset = lineHeight / 2 - textPaint.descent() - (textLines.length - 1) * lineHeight / 2;
		// Example: lineHeight 30, descent 8 and three lines give an offset of 15 - 8 - 30 = -23,
		// so the baselines fall at centre -23, +7 and +37.
		for (int i = 0; i < textLines.length; i++) {
			String str = textLines[i];
			canvas.drawText(str, (getWidth() / 2) - (textPaint.measureText(str) / 2), (getHeight() / 2) + textBaselineOffset + i * lineHeight, textPaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		this.viewWidth = w;
		this.viewHeight = h;
		// Keeps the wheel square by turning the spare length of the longer side into padding, in
		// place of what the old size added. Example: 300x200 adds 50 to both left and right.
		int smallerDimen = Math.min(viewWidth, viewHeight);
		int widthPadding = (viewWidth - smallerDimen);
		int heightPadding = (viewHeight - smallerDimen);
		int oldWidthPadding = oldw - Math.min(oldw, oldh);
		int oldHeightPadding = oldh - Math.min(oldw, oldh);
		// The halves are integer divisions, so an odd spare length drops a pixel. Example: 301x200
		// has a spare of 101 and adds 50 on each side.
		paddingTop = (getPaddingTop() - oldHeightPadding / 2 + heightPadding / 2);
		paddingBottom = (getPaddingBottom() - oldHeightPadding / 2 + heightPadding / 2);
		paddingLeft = (getPaddingLeft() - oldWidthPadding / 2 + widthPadding / 2);
		paddingRight = (getPaddingRight() - oldWidthPadding / 2 + widthPadding / 2);
		// Right and bottom come from the layout params' width and height, not from w and h, so
		// those params must hold exact pixel sizes. MATCH_PARENT and WRAP_CONTENT are negative
		// values.
		this.circleBounds = new RectF(paddingLeft + barWidth, paddingTop + barWidth, getLayoutParams().width - paddingRight - barWidth, getLayoutParams().height - paddingBottom - barWidth);
		// The contours sit half the rim width plus half the contour width inside and outside
		// circleBounds, so each contour stroke just touches the rim stroke.
		this.innerContourBounds = new RectF(circleBounds.left + (rimWidth / 2.0f) + (contourWidth / 2.0f), this.circleBounds.top + (rimWidth / 2.0f) + (contourWidth / 2.0f), this.circleBounds.right - (rimWidth / 2.0f) - (contourWidth / 2.0f), this.circleBounds.bottom - (rimWidth / 2.0f) - (contourWidth / 2.0f));
		this.outerContourBounds = new RectF(circleBounds.left - (rimWidth / 2.0f) - (contourWidth / 2.0f), this.circleBounds.top - (rimWidth / 2.0f) - (contourWidth / 2.0f), this.circleBounds.right + (rimWidth / 2.0f) + (contourWidth / 2.0f), this.circleBounds.bottom + (rimWidth / 2.0f) + (contourWidth / 2.0f));
		// Example: layout width 300, right padding 5 and bar width 20 give radius (300 - 5 - 20) /
		// 2 = 137 and circleRadius 137 - 20 + 1 = 118.
		this.radius = ((getLayoutParams().width - paddingRight - barWidth) / 2);
		this.circleRadius = (radius - barWidth) + 1;
		this.barPaint.setColor(barColor);
		this.barPaint.setAntiAlias(true);
		this.barPaint.setStyle(Style.STROKE);
		this.barPaint.setStrokeWidth(barWidth);

		this.rimPaint.setColor(rimColor);
		this.rimPaint.setAntiAlias(true);
		this.rimPaint.setStyle(Style.STROKE);
		this.rimPaint.setStrokeWidth(rimWidth);

		this.circlePaint.setColor(circleColor);
		this.circlePaint.setAntiAlias(true);
		this.circlePaint.setStyle(Style.FILL);

		this.textPaint.setColor(textColor);
		this.textPaint.setStyle(Style.FILL);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTextSize(textSize);

		this.contourPaint.setColor(contourColor);
		this.contourPaint.setAntiAlias(true);
		this.contourPaint.setStyle(Style.STROKE);
		this.contourPaint.setStrokeWidth(contourWidth);

		// Redraws with the new bounds and paints.
		invalidate();
	}
}
