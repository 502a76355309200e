package com.hzy.meigayu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that does not scroll: it is as tall as all its rows, for use inside scrolling parents.
 */
public class UserGridView extends GridView {

    public UserGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A list marks its data changed when it is attached again and ignores taps until its next layout: ask for one. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
