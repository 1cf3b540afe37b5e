// Stand-in for MagicIndicator's LinePagerIndicator: a line of the given colour and height along
// the bottom under the current title, sliding between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineHeight;
    private ViewGroup mTitleContainer;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.mLineHeight = lineHeight;
        invalidate();
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library's indicator takes each page's colour from the
        // list and blends toward the next one as the pager scrolls.
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void setTitleContainer(ViewGroup titleContainer) {
        this.mTitleContainer = titleContainer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.mPosition = position;
        this.mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPosition < 0 || mPosition >= mTitleContainer.getChildCount()) {
            return;
        }
        View current = mTitleContainer.getChildAt(mPosition);
        View next = mTitleContainer.getChildAt(Math.min(mPosition + 1, mTitleContainer.getChildCount() - 1));
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * mPositionOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * mPositionOffset;
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
