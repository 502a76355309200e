/*
 * Moves the whole layout with scrollTo to hide the header, and only then lets move events reach
 * the children. onMeasure stores the header's height as maxScroll, and dispatchTouchEvent takes
 * over moves while the header can still go up or come back.
 */
package com.cysarex.app.buying.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child (the header) scrolls away before the scrollable container
 * below it scrolls, and comes back once that container is at its top. The rest below the header
 * gets this layout's full height.
 */
public class ScrollableLayout extends LinearLayout {
    private final Helper helper = new Helper();
    private int maxScroll;
    private float lastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Helper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // Remeasuring at the height plus the header's height lets the children fill the view
            // once it is scrolled by maxScroll. With fewer than two children, maxScroll is left
            // unchanged.
            maxScroll = getChildAt(0).getMeasuredHeight();
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() + maxScroll, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A positive dy means the finger moved up: lastY 500 and y 480 give dy 20, so the
            // layout scrolls 20px further, capped at maxScroll.
            int dy = (int) (lastY - y);
            int scroll = getScrollY();
            // A downward drag pulls the header back only once the container can't scroll up any
            // further; otherwise the children get the event.
            if ((dy > 0 && scroll < maxScroll) || (dy < 0 && scroll > 0 && helper.isTop())) {
                scrollTo(0, Math.max(0, Math.min(maxScroll, scroll + dy)));
                lastY = y;
                return true;
            }
        }
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

    public static class Helper {
        private View container;

        public void setCurrentScrollableContainer(View container) {
            this.container = container;
        }

        boolean isTop() {
            // With no container set, the layout counts as at the top.
            return container == null || !container.canScrollVertically(-1);
        }
    }
}
