/*
 * Lays its first two children one view-height apart and moves between them by scrolling this
 * layout, not the children. A drag starts only when the current page cannot scroll further in the
 * pull's direction. onTouchEvent then follows the finger, and on release showPage animates the
 * rest through the Scroller. computeScroll drives that animation and, once it ends after a page
 * change, reports the shown page to the notifier. page, downY, dragging and notifyShown are shared
 * by all of these steps.
 */
package com.hzy.meigayu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-size pages, one below the other. Pulling up at the bottom of the first page moves to
 * the second; pulling down at the top of the second moves back. The notifier hears
 * onNextPageRequested() when the second page is asked for, onNextPageShown() once it is shown and
 * onFirstPageShown() on the way back to the first.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onNextPageRequested();

        void onNextPageShown();

        void onFirstPageShown();
    }

    /**
     * Animates the scroll from wherever the finger left it to the chosen page.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private ShowNextPageNotifier notifier;
    /**
     * Either 0 or 1; at rest, the scroll offset is page × height.
     */
    private int page;
    private float downY;
    private boolean dragging;
    /**
     * Set when an animation changes the page, and cleared once the matching shown callback has
     * fired.
     */
    private boolean notifyShown;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is forced to exactly this layout's size, so each page fills the view.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Children beyond the second are measured but never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a size change, the scroll snaps to the current page at the new height, unless an
        // animation is running.
        if (changed && scroller.isFinished()) {
            scrollTo(0, page * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = startsDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The short-circuit keeps a drag going once it has started. Otherwise a drag can
                // begin here, with the same test as interception.
                if (dragging || (dragging = startsDrag(dy))) {
                    // The scroll follows the finger, clamped to 0..height. With height 1200, dy
                    // −300 on page 0 gives 300, and dy 400 on page 1 gives 800.
                    scrollTo(0, (int) Math.max(0, Math.min(height, page * height - dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A pull longer than a sixth of the height turns the page; with height 1200
                    // that is 200 px. Shorter pulls spring back to the same page.
                    boolean turn = Math.abs(dy) > height / 6f;
                    showPage(turn ? 1 - page : page);
                }
                return true;
            default:
                return true;
        }
    }

    /** A pull past the slop towards the other page, with the current page at its end. */
    private boolean startsDrag(float dy) {
        View current = getChildAt(page);
        return page == 0 && dy < -touchSlop && getChildCount() > 1 && !canScroll(current, 1)
                || page == 1 && dy > touchSlop && !canScroll(current, -1);
    }

    private void showPage(int target) {
        if (target != page) {
            // onNextPageRequested fires before the animation starts; going back to the first page
            // has no request callback.
            if (target == 1 && notifier != null) {
                notifier.onNextPageRequested();
            }
            notifyShown = true;
        }
        page = target;
        int y = getScrollY();
        // Scrolls from the current offset to page × height over 300 ms; postInvalidate leads into
        // computeScroll.
        scroller.startScroll(0, y, 0, page * getHeight() - y, 300);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        } else if (notifyShown) {
            notifyShown = false;
            if (notifier != null) {
                if (page == 1) {
                    notifier.onNextPageShown();
                } else {
                    notifier.onFirstPageShown();
                }
            }
        }
    }

    /** Whether the view or one of its shown descendants can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Hidden children are skipped. The search goes depth-first and stops at the first
                // descendant that can scroll.
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
