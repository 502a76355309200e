/*
 * Builds a row of TextView tabs from a list of titles and keeps one highlighted. setNewData
 * rebuilds every tab and then calls select, which a tap also calls; select recolors all tabs and
 * reports the position to the listener.
 */
package com.cysarex.app.buying.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal tabs. Each title is "first#second", shown on two lines; the selected tab is red.
 */
public class BuyingPagerIndicator extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private OnTabSelectedListener listener;

    public BuyingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the titles and selects (and reports) the tab at selected. */
    public void setNewData(List<String> titles, int selected) {
        // Old tabs are dropped so that repeated calls don't stack rows; select relies on each
        // child's index matching its title's index.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setText(titles.get(i).replace('#', '\n'));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            // Zero width with weight 1 shares the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The initial selection is reported too, but only if the listener was set before this
        // call.
        select(selected);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
        // An out-of-range position, such as -1 or any position on an empty list, leaves every tab
        // grey and is not reported.
        if (listener != null && position >= 0 && position < getChildCount()) {
            listener.onTabSelected(position);
        }
    }
}
