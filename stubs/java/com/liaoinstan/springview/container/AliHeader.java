package com.liaoinstan.springview.container;

// Stand-in for SpringView's AliHeader: the view shown above the content while it refreshes.

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AliHeader {
    private final Context context;
    private final boolean isShowText;

    public AliHeader(Context context) {
        this(context, false);
    }

    public AliHeader(Context context, boolean isShowText) {
        this.context = context;
        this.isShowText = isShowText;
    }

    /**
     * The inflater and parent go unused here. SpringView's AliHeader inflates its own layout with
     * them.
     */
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.addView(new ProgressBar(context));
        if (isShowText) {
            TextView text = new TextView(context);
            text.setText("正在刷新...");
            view.addView(text);
        }
        return view;
    }
}
