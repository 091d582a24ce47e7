/*
 * Custom View that draws a full-width rounded background with a rounded bar over it, whose length
 * follows progress on a 0 to 100 scale. setProgress and setProgressColor store the value and call
 * invalidate, and onDraw reads both within the padded area.
 */
package com.valdador.anzhen.barComm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条：浅灰底，按 progress/100 画出进度颜色
 */
public class RoundCornerProgressBar extends View {
    private static final float MAX = 100f;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates no rectangle.
     */
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setColor(Color.parseColor("#1E6FBF"));
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped into 0..100: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height as corner radius rounds both ends fully; nothing was drawn above unless
        // the inner size is positive.
        float radius = height / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (progress > 0) {
            // The bar is never shorter than its height, so a small value still shows as a round
            // cap. Example: with width 200 and height 20, progress 5 gives 10, which is raised to
            // 20; progress 50 gives 100.
            rect.right = getPaddingLeft() + Math.max(height, width * progress / MAX);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
