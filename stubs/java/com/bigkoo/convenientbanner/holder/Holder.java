package com.bigkoo.convenientbanner.holder;

// Stand-in for ConvenientBanner's Holder: builds a page view and fills it with one item.

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
