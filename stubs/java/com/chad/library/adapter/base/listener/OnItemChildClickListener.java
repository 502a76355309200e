package com.chad.library.adapter.base.listener;

// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener: taps on registered child views.

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleOnItemChildClick(adapter, view, position);
    }

    /** Empty here so that a caller may override onItemChildClick instead. */
    public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
