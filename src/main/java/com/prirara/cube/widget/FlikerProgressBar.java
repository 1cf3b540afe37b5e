/*
 * Draws a rounded download button whose look comes from two flags and a progress value: an outline
 * before download, a partial fill with percent text and a sweeping highlight while loading, and a
 * full fill once downloaded. Callers switch state with setReady, startLoad and finishLoad, and
 * they push progress with setProgress. Each of these setters invalidates, and onDraw reads the
 * flags and the progress again on every pass. While loading, onDraw moves the highlight and
 * schedules its own next redraw, so the animation runs only between startLoad and finishLoad.
 */
package com.prirara.cube.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName FlikerProgressBar
 * @Description 下载按钮式进度条：未下载显示“下载文件”，下载中显示进度并有一道光来回闪动，下载完显示“打开”
 */
public class FlikerProgressBar extends View {

    /**
     * Labels for the three states. getProgressText picks one of them, and the loading label gets
     * the whole percent appended.
     */
    private static final String TEXT_READY = "下载文件";
    private static final String TEXT_DONE = "打开";
    private static final String TEXT_LOADING = "下载中";

    /**
     * One blue serves for the outline, the fill and the text over the unfilled part, so the text
     * blends with the fill edge.
     */
    private static final int COLOR_PROGRESS = Color.parseColor("#39AEFE");
    private static final int COLOR_TEXT_LIGHT = Color.WHITE;

    /**
     * Paints and rects are created once and reused by every onDraw, so drawing a frame allocates
     * nothing except the highlight gradient.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF rect = new RectF();

    /**
     * 进度 0-100
     */
    private float progress;
    /**
     * true：还没下载（完成态显示“下载文件”）；false：已下载或正在下载（完成态显示“打开”）
     */
    private boolean isReady = true;
    /**
     * 是否处于完成态（不在加载中）
     */
    private boolean isFinish = true;
    /**
     * 闪光的位置，0-1
     */
    private float flikerOffset;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The outline stroke is 1dp wide. onDraw reads this width back to inset the outline rect.
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(density);
        bgPaint.setColor(COLOR_PROGRESS);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(COLOR_PROGRESS);
        // The text size is 13 scaled pixels, so it follows the user's font scale, while the stroke
        // follows density only.
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // With wrap_content the default size is 80dp by 28dp, for example 160 by 56 px at density
        // 2; exact or at-most specs are honoured by resolveSize.
        int width = resolveSize((int) (80 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 设置是否未下载：true 为“下载文件”，false 为“打开”（完成态时显示）
     */
    public void setReady(boolean ready) {
        // This only matters in the finished state, where it chooses between the empty outlined
        // look and the full blue look.
        this.isReady = ready;
        invalidate();
    }

    /**
     * 进入加载中
     */
    public void startLoad() {
        // Clearing isFinish makes the next onDraw start the highlight loop, which keeps reposting
        // itself until finishLoad sets the flag back.
        isFinish = false;
        invalidate();
    }

    /**
     * 结束加载，回到完成态
     */
    public void finishLoad() {
        isFinish = true;
        invalidate();
    }

    public boolean isFinished() {
        return isFinish;
    }

    public void setProgress(float progress) {
        // Clamps into 0..100: -5 becomes 0 and 150 becomes 100, so the fill never runs past the
        // view or backwards.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * 当前显示的文字
     */
    public String getProgressText() {
        if (!isFinish) {
            // The percent is truncated, not rounded: 37.8 shows as 37%.
            return TEXT_LOADING + (int) progress + "%";
        }
        return isReady ? TEXT_READY : TEXT_DONE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = bgPaint.getStrokeWidth();
        float radius = getHeight() / 2f;
        // Insetting by half the stroke keeps the whole 1dp line inside the view; otherwise half of
        // it would be cut off at the edges.
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        // Finished and not ready means downloaded: the fill covers the whole width. Otherwise the
        // width comes from progress, for example 40% of 200 px is 80 px.
        boolean filled = isFinish && !isReady;
        float fillRight = filled ? getWidth() : getWidth() * progress / 100f;
        if (!isFinish || filled) {
            canvas.save();
            // Clipping to the fill width and then drawing the full rounded rect keeps the rounded
            // left end, while the right edge of the fill stays straight.
            canvas.clipRect(0, 0, fillRight, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            if (!isFinish && fillRight > 0) {
                // 在已完成的部分上画一道移动的高光
                float center = fillRight * flikerOffset;
                // The gradient spans twice the height, centred at flikerOffset times the filled
                // width, so the glint moves only across the filled part.
                float half = getHeight();
                flikerPaint.setShader(new LinearGradient(center - half, 0, center + half, 0,
                        new int[]{Color.TRANSPARENT, Color.argb(120, 255, 255, 255), Color.TRANSPARENT},
                        null, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(rect, radius, radius, flikerPaint);
            }
            canvas.restore();
        }

        String text = getProgressText();
        // x centres the measured advance horizontally; y shifts the baseline so the centre of the
        // glyph bounds sits on the view's middle line.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float x = (getWidth() - textPaint.measureText(text)) / 2f;
        float y = getHeight() / 2f - textBounds.exactCenterY();
        textPaint.setColor(filled ? COLOR_TEXT_LIGHT : COLOR_PROGRESS);
        canvas.drawText(text, x, y, textPaint);
        // The same text is drawn again in white, clipped to the fill, so letters change colour
        // exactly where the fill edge crosses them.
        if (!isFinish && fillRight > 0) {
            canvas.save();
            canvas.clipRect(0, 0, fillRight, getHeight());
            textPaint.setColor(COLOR_TEXT_LIGHT);
            canvas.drawText(text, x, y, textPaint);
            canvas.restore();
        }

        if (!isFinish) {
            // The offset steps by 0.05 every 40 ms and wraps to 0 once past 1, which gives about
            // 20 frames, or roughly 0.8 s, per sweep.
            flikerOffset += 0.05f;
            if (flikerOffset > 1f) {
                flikerOffset = 0f;
            }
            postInvalidateDelayed(40);
        }
    }
}
