package com.liaoinstan.springview.widget;

// Stand-in for SpringView: a pull-down-to-refresh container. The header view sits at child 0
// (hidden until a pull past the threshold starts a refresh); the content is the XML child.

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.utils.DensityUtil;

public class SpringView extends LinearLayout {

    public enum Give { TOP, NONE }

    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        /**
         * This stub never calls onLoadmore because it has no footer. SpringView calls it after a
         * pull up past the footer.
         */
        void onLoadmore();
    }

    private Give give = Give.NONE;
    private OnFreshListener listener;
    private View headerView;
    private View contentView;
    private boolean refreshing;
    private float downY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(getChildCount() - 1);
    }

    public void setGive(Give give) {
        this.give = give;
    }

    /**
     * The type is ignored here. In SpringView, the type sets how the header moves during a pull.
     */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(AliHeader header) {
        if (headerView != null && headerView.getParent() == this) {
            removeView(headerView);
        }
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        headerView.setVisibility(GONE);
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Ends a refresh: the header hides again. */
    public void onFinishFreshAndLoad() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    private boolean canPull() {
        return give == Give.TOP && !refreshing && listener != null && headerView != null
                && headerView.getParent() == this
                && (contentView == null || !contentView.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull() && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_UP:
                // Nothing moves during the pull in this stub. SpringView drags the header and
                // content with the finger.
                if (canPull() && ev.getY() - downY > DensityUtil.dip2px(getContext(), 60)) {
                    refreshing = true;
                    headerView.setVisibility(VISIBLE);
                    listener.onRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
