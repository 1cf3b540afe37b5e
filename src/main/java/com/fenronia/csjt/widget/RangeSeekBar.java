/*
 * Holds a selected range [min, max] inside 0-100 and maps values to x positions along a line inset
 * by one thumb radius at each side, so a thumb at 0 or 100 still fits in the view. onDraw draws
 * the grey track, the coloured span between the two values and a round thumb at each value. A
 * touch down picks the nearer thumb; that down and every later move, up and cancel turn x back
 * into a value and move that thumb without letting it pass the other. Both setValue and dragging
 * report the new range to the listener, flagged by isFromUser.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块范围选择条：取值范围 0-100，拖动左右两个滑块选出一段 [min, max]，变化时回调 OnRangeChangedListener。
 */
public class RangeSeekBar extends View {

    private static final float RANGE_MIN = 0f;
    private static final float RANGE_MAX = 100f;

    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");
    private static final int COLOR_PROGRESS = Color.parseColor("#39AEFE");
    private static final int COLOR_THUMB_STROKE = Color.parseColor("#D0D0D0");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mMinValue = RANGE_MIN;
    private float mMaxValue = RANGE_MAX;

    private final float mThumbRadius;
    private final float mLineHeight;

    /**
     * 正在拖的滑块：0 无，1 左，2 右
     */
    private int mTouchingThumb = 0;

    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbRadius = 12 * density;
        mLineHeight = 3 * density;
        linePaint.setStrokeWidth(mLineHeight);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
        thumbStrokePaint.setColor(COLOR_THUMB_STROKE);
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置选中范围（超出 0-100 的部分截掉），会回调监听（isFromUser 为 false）
     */
    public void setValue(float min, float max) {
        // Each bound is clamped to 0-100 on its own; for example, setValue(-5, 120) stores 0 and
        // 100.
        mMinValue = clamp(min);
        mMaxValue = clamp(max);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mMinValue, mMaxValue, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The wanted height is the thumb diameter plus vertical padding plus 2 px, which
        // resolveSize adjusts to the parent's spec. Width is always the spec's size, so the bar
        // takes whatever width it is offered.
        int height = resolveSize((int) (mThumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float lineLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float valueToX(float value) {
        // A linear map. With lineLeft 24 and lineRight 224, value 25 gives 24 + 200 * 25 / 100 =
        // 74.
        return lineLeft() + (lineRight() - lineLeft()) * (value - RANGE_MIN) / (RANGE_MAX - RANGE_MIN);
    }

    private float xToValue(float x) {
        float width = lineRight() - lineLeft();
        // Before layout, or when padding and thumbs leave no room, the width is zero or negative.
        // Returning 0 avoids dividing by it.
        if (width <= 0) {
            return RANGE_MIN;
        }
        // clamp turns a touch left of the line into 0 and a touch right of it into 100.
        return clamp(RANGE_MIN + (x - lineLeft()) / width * (RANGE_MAX - RANGE_MIN));
    }

    private float clamp(float value) {
        return Math.max(RANGE_MIN, Math.min(RANGE_MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // cy is the vertical centre of the area inside the padding; the track and both thumbs are
        // drawn on it.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        linePaint.setColor(COLOR_LINE);
        canvas.drawLine(lineLeft(), cy, lineRight(), cy, linePaint);
        float minX = valueToX(mMinValue);
        float maxX = valueToX(mMaxValue);
        linePaint.setColor(COLOR_PROGRESS);
        canvas.drawLine(minX, cy, maxX, cy, linePaint);
        for (float x : new float[]{minX, maxX}) {
            // Each thumb is a white fill with the grey stroke drawn over it, both with radius
            // mThumbRadius - 1.
            canvas.drawCircle(x, cy, mThumbRadius - 1, thumbPaint);
            canvas.drawCircle(x, cy, mThumbRadius - 1, thumbStrokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed and no thumb moves.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // These are pixel distances to both thumbs. When the thumbs share one x the
                // distances are equal, and the tie rule below picks a thumb by which side of them
                // the finger lands on.
                float distMin = Math.abs(x - valueToX(mMinValue));
                float distMax = Math.abs(x - valueToX(mMaxValue));
                // 两个滑块重叠时，往左点拖左边的，往右点拖右边的
                if (distMin < distMax || (distMin == distMax && x < valueToX(mMinValue))) {
                    mTouchingThumb = 1;
                } else {
                    mTouchingThumb = 2;
                }
                // Keeps a scrolling parent from taking over the drag; this is released again on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the finger at once, so a tap alone changes the range
                // and calls the listener.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last x is applied before the thumb is released, so the final position is
                // kept.
                moveThumb(x);
                mTouchingThumb = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Any other action, such as a second pointer, gets View's default handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (mTouchingThumb == 1) {
            // Each thumb stops at the other's value, which keeps min <= max. For example, with max
            // 40 a drag of the left thumb to 60 leaves min at 40.
            mMinValue = Math.min(value, mMaxValue);
        } else if (mTouchingThumb == 2) {
            mMaxValue = Math.max(value, mMinValue);
        } else {
            // With no thumb being dragged nothing changes, and the listener is not called.
            return;
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mMinValue, mMaxValue, true);
        }
    }
}
