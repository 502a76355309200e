package com.lzy.widget;

// Stand-in for lzy HeaderViewPager's HeaderScrollHelper: knows the list that scrolls under the header.

import android.view.View;

public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when the current list is scrolled to its top (or there is none). */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
