/*
 * Draws a grey rounded track with a red rounded fill over it, filling curProgress / maxProgress of
 * the width. setCurProgress animates curProgress, and each frame redraws the bar through
 * invalidate.
 */
package com.cysarex.app.buying.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded bar filled in proportion to cur / max; a new value is reached by an animation.
 */
public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private float curProgress;
    private ValueAnimator animator;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
        invalidate();
    }

    public void setCurProgress(int progress, long animMillis) {
        if (animator != null) {
            animator.cancel();
        }
        // Each new value animates up from 0, not from the current fill; the running animation is
        // cancelled first so that two animators don't both write curProgress.
        animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(animMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A max of 0 or less, or no progress, draws only the track, which also keeps the division
        // below from dividing by zero.
        if (maxProgress > 0 && curProgress > 0) {
            paint.setColor(Color.RED);
            // The ratio is capped at 1, so progress above max fills the bar exactly; 30 of 120 on
            // a 200px bar gives right = 50.
            rect.right = getWidth() * Math.min(1f, curProgress / maxProgress);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
