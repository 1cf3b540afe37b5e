/*
 * Paints adapter-built item views straight onto its own canvas, measuring and laying them out by
 * hand without adding them as children. Drags feed pixel deltas to doScroll, which keeps
 * mScrollingOffset within one item and moves mCurrentItem each time a whole item height is
 * crossed. On release either a Scroller fling or justify starts. computeScroll turns each Scroller
 * position into a further doScroll delta, and settle chains a fling into justify and justify into
 * finishScrolling.
 */
package com.fenronia.csjt.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.fenronia.csjt.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：一次显示 visibleItems 项，选中项在中间两条线之间。上下拖动、甩动切换选中项，
 * 松手后对齐到最近的一项。选中项变了回调 OnWheelChangedListener，滚动开始、停下回调 OnWheelScrollListener。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Duration in milliseconds of the snap animation started by justify.
     */
    private static final int JUSTIFY_DURATION = 300;
    /**
     * Bound passed to Scroller.fling in both directions so the fling itself is never clamped;
     * stopping at the first or last item is done in computeScroll instead.
     */
    private static final int FLING_RANGE = 0x7FFFFFF;

    private AbstractWheelTextAdapter mViewAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;

    /**
     * 条目相对静止位置的偏移，正数表示向下
     */
    private int mScrollingOffset = 0;
    /**
     * Cached height of item 0, used as the slot height for every item; 0 means not measured yet,
     * and onMeasure and setViewAdapter reset it.
     */
    private int mItemHeight = 0;

    /**
     * 已经创建的条目 View（按下标），父 View 只是给布局参数用，不显示
     */
    private final SparseArray<View> mItemViews = new SparseArray<View>();
    private LinearLayout mItemsParent;

    private final Scroller mScroller;
    /**
     * Scroller position seen on the previous computeScroll; reset to 0 before each fling or snap
     * because both start at 0, so currY minus this value is the per-frame delta.
     */
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    /**
     * True from the first non-zero drag move until finishScrolling, so the start and finish
     * callbacks fire once per gesture.
     */
    private boolean mIsScrollingPerformed;
    /**
     * True while the Scroller runs a snap from justify rather than a fling; settle and the
     * end-of-list check in computeScroll branch on it.
     */
    private boolean mJustifying;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0xEEFFFFFF, 0x00FFFFFF});
    private final GradientDrawable mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0xEEFFFFFF, 0x00FFFFFF});

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        // Cached views belong to the old adapter; mCurrentItem is kept as is and is not re-clamped
        // here.
        mItemViews.clear();
        mItemHeight = 0;
        mScrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 选中第 index 项（越界时取最近的一项）；选中项变了会回调 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // Example with 10 items: index 12 becomes 9 and -3 becomes 0; with no items it becomes 0.
        if (count > 0) {
            index = Math.max(0, Math.min(count - 1, index));
        } else {
            index = 0;
        }
        mScrollingOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChangingListeners(old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    private View getItemView(int index) {
        View view = mItemViews.get(index);
        if (view == null) {
            if (mItemsParent == null) {
                mItemsParent = new LinearLayout(getContext());
                mItemsParent.setOrientation(LinearLayout.VERTICAL);
            }
            view = mViewAdapter.getItem(index, null, mItemsParent);
            mItemViews.put(index, view);
        }
        // Before the first layout getWidth() is 0, so the width just set in onMeasure is used.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        // Items get exactly this view's width and choose their own height; they are re-measured
        // only when they ask for layout or the width differs.
        if (view.isLayoutRequested() || view.getWidth() != width) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    private int getItemHeight() {
        if (mItemHeight == 0 && getItemsCount() > 0) {
            // Only item 0 is measured, so all items share its slot height; a taller or shorter
            // item is centred in the slot by onDraw.
            mItemHeight = getItemView(0).getMeasuredHeight();
        }
        if (mItemHeight == 0) {
            // 还没有条目时按 40dp 估算
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = (int) (100 * getResources().getDisplayMetrics().density);
        }
        // Provisional dimension so getMeasuredWidth() already holds the new width while
        // getItemHeight measures item 0.
        setMeasuredDimension(width, 0);
        // 条目高度与宽度有关，宽度变了重新量
        mItemHeight = 0;
        // Example: item height 40 px, five visible items and no padding give 200 px, which
        // resolveSize keeps under AT_MOST unless the limit is smaller, and replaces by the given
        // size under EXACTLY.
        int height = resolveSize(getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        if (count > 0) {
            // With 5 visible items this is 4, so indices current-4 to current+4 are drawn,
            // covering items partly scrolled into view while the offset is non-zero.
            int range = mVisibleItems / 2 + 2;
            for (int i = mCurrentItem - range; i <= mCurrentItem + range; i++) {
                if (i < 0 || i >= count) {
                    continue;
                }
                View view = getItemView(i);
                // Example: height 200 and item height 40 give centerY 100; the current item's slot
                // starts at 80, the next one at 120, and an offset of +10 moves every slot down by
                // 10.
                int slotTop = centerY - itemHeight / 2 + (i - mCurrentItem) * itemHeight + mScrollingOffset;
                int top = slotTop + (itemHeight - view.getMeasuredHeight()) / 2;
                canvas.save();
                canvas.translate(0, top);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // 选中框上下两条线
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, mLinePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, mLinePaint);
        // 上下渐隐
        int shadowHeight = (int) lineTop;
        if (shadowHeight > 0) {
            mTopShadow.setBounds(0, 0, getWidth(), shadowHeight);
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            mBottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap; mIsScrollingPerformed stays set, so
                // no second start callback fires.
                mScroller.forceFinished(true);
                mJustifying = false;
                mLastTouchY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastTouchY only advances when the truncated delta is non-zero, so sub-pixel
                // moves add up until they reach a whole pixel.
                int delta = (int) (y - mLastTouchY);
                if (delta != 0) {
                    mLastTouchY = y;
                    startScrolling();
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mIsScrollingPerformed) {
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        mLastScrollerY = 0;
                        // A positive velocity (finger moving down) raises the offset and so moves
                        // toward earlier items.
                        mScroller.fling(0, 0, 0, velocityY, 0, 0, -FLING_RANGE, FLING_RANGE);
                        ViewCompat.postInvalidateOnAnimation(this);
                    } else {
                        justify();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!mIsScrollingPerformed) {
            mIsScrollingPerformed = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * 按像素滚动：偏移满一项就换选中项；到第一项或最后一项时最多再拉出半项
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        mScrollingOffset += delta;
        // Integer division truncates toward zero, so the selection moves only after a full item
        // height; e.g. item height 40, current 5, offset 0 and delta 50 give shift 1, pos 4 and a
        // remaining offset of 10.
        int shift = mScrollingOffset / itemHeight;
        int pos = mCurrentItem - shift;
        if (pos < 0) {
            shift = mCurrentItem;
            pos = 0;
        } else if (pos >= count) {
            shift = mCurrentItem - count + 1;
            pos = count - 1;
        }
        int offset = mScrollingOffset - shift * itemHeight;
        int max = itemHeight / 2;
        // At the ends at most half an item can be pulled out; e.g. current 0 with offset 30 and
        // item height 40 is held at 20.
        if (pos == 0 && offset > max) {
            offset = max;
        }
        if (pos == count - 1 && offset < -max) {
            offset = -max;
        }
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            notifyChangingListeners(old, pos);
        }
        mScrollingOffset = offset;
        invalidate();
    }

    /**
     * 停到最近的一项
     */
    private void justify() {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int offset = mScrollingOffset;
        int distance = -offset;
        // Past half an item toward a neighbour, the snap goes on to that neighbour instead of
        // back, and the index checks keep it from going past the ends. Example: item height 40,
        // current 3, offset 25 gives distance 15; doScroll reaches offset 40, moves to item 2 and
        // leaves offset 0.
        if (offset > itemHeight / 2 && mCurrentItem > 0) {
            distance = itemHeight - offset;
        } else if (offset < -itemHeight / 2 && mCurrentItem < count - 1) {
            distance = -itemHeight - offset;
        }
        if (distance == 0) {
            finishScrolling();
            return;
        }
        mJustifying = true;
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void finishScrolling() {
        mJustifying = false;
        if (mIsScrollingPerformed) {
            mIsScrollingPerformed = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // 监听里可能改了条目的字号，重画
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called during drawing; while the Scroller runs, its absolute position is turned into
        // deltas for doScroll.
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            int delta = currY - mLastScrollerY;
            mLastScrollerY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            int half = getItemHeight() / 2;
            // A fling that has pulled the first or last item out to the half-item cap is stopped
            // here instead of running on against the cap.
            if (!mJustifying && ((mCurrentItem == 0 && mScrollingOffset >= half)
                    || (mCurrentItem == getItemsCount() - 1 && mScrollingOffset <= -half))) {
                // 甩到头了，停下来对齐
                mScroller.forceFinished(true);
            }
            // Each frame posts the next until the Scroller finishes, then settle picks the next
            // phase.
            if (mScroller.isFinished()) {
                settle();
            } else {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else if (mIsScrollingPerformed && !mJustifying && mVelocityTracker == null) {
            settle();
        }
    }

    private void settle() {
        if (mJustifying) {
            // The snap has ended on a slot; any rounding left in the offset is cleared before the
            // finish callbacks.
            mScrollingOffset = 0;
            finishScrolling();
        } else {
            justify();
        }
    }
}
