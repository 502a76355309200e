/*
 * Connects the views of HotSaleActivity's layout to its fields and clicks for the Butter Knife
 * runtime. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. The four sort-tab containers also get a debounced click listener that forwards to
 * the activity's onClick, and those same views are kept in the InnerUnbinder that bind returns. A
 * later unbind call on that object removes the listeners and nulls every bound field, and it can
 * be made only once.
 */
package com.hzy.meigayu.ui.activity.hotsale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

public class HotSaleActivity$$ViewBinder<T extends HotSaleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable container can be stored on it as soon as
        // it is bound, because unbindFields needs all four of them.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the field when the id is not in the layout,
        // and castView fails the same way when the view is not of the field's type, so binding
        // stops at the first such failure.
        target.mTvSortAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_all, "field 'mTvSortAll'"), R.id.tv_sort_all, "field 'mTvSortAll'");
        target.mIvSortAll = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_all, "field 'mIvSortAll'"), R.id.iv_sort_all, "field 'mIvSortAll'");
        // One local is reused for each clickable container so the same view can be assigned to the
        // field, kept on the unbinder and given a listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_sort_all, "field 'mLlSortAll' and method 'onClick'");
        target.mLlSortAll = finder.castView(view, R.id.ll_sort_all, "field 'mLlSortAll'");
        // Kept here rather than read back from the target, so the listener can still be removed
        // after the field has been nulled.
        unbinder.allSortView = view;
        // Debounced so a burst of taps reaches onClick once, and the tapped view is passed through
        // so onClick can tell the four tabs apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvSortNew = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_new, "field 'mTvSortNew'"), R.id.tv_sort_new, "field 'mTvSortNew'");
        target.mIvSortNew = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_new, "field 'mIvSortNew'"), R.id.iv_sort_new, "field 'mIvSortNew'");
        view = (View) finder.findRequiredView(source, R.id.ll_sort_new, "field 'mLlSortNew' and method 'onClick'");
        target.mLlSortNew = finder.castView(view, R.id.ll_sort_new, "field 'mLlSortNew'");
        unbinder.newSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvSortCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_count, "field 'mTvSortCount'"), R.id.tv_sort_count, "field 'mTvSortCount'");
        target.mIvSortCount = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_count, "field 'mIvSortCount'"), R.id.iv_sort_count, "field 'mIvSortCount'");
        view = (View) finder.findRequiredView(source, R.id.ll_sort_count, "field 'mLlSortCount' and method 'onClick'");
        target.mLlSortCount = finder.castView(view, R.id.ll_sort_count, "field 'mLlSortCount'");
        unbinder.countSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvSortPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_price, "field 'mTvSortPrice'"), R.id.tv_sort_price, "field 'mTvSortPrice'");
        target.mIvSortPrice = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_price, "field 'mIvSortPrice'"), R.id.iv_sort_price, "field 'mIvSortPrice'");
        view = (View) finder.findRequiredView(source, R.id.ll_sort_price, "field 'mLlSortPrice' and method 'onClick'");
        target.mLlSortPrice = finder.castView(view, R.id.ll_sort_price, "field 'mLlSortPrice'");
        unbinder.priceSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining views are bound as fields only and get no click handling.
        target.mRecyclerContentList = finder.castView((View) finder.findRequiredView(source, R.id.recycler_content_list, "field 'mRecyclerContentList'"), R.id.recycler_content_list, "field 'mRecyclerContentList'");
        target.mStateLayout = finder.castView((View) finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
        target.mClToolbarEdit = finder.castView((View) finder.findRequiredView(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'"), R.id.cl_toolbar_edit, "field 'mClToolbarEdit'");
        target.mIvSortSaleIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_sale_icon, "field 'mIvSortSaleIcon'"), R.id.iv_sort_sale_icon, "field 'mIvSortSaleIcon'");
        target.mIvSortPriceIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_price_icon, "field 'mIvSortPriceIcon'"), R.id.iv_sort_price_icon, "field 'mIvSortPriceIcon'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder carrying extra state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target and the four views whose click listeners must be removed on unbind.
     */
    protected static class InnerUnbinder<T extends HotSaleActivity> implements Unbinder {
        private T target;
        View allSortView;
        View newSortView;
        View countSortView;
        View priceSortView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind lands here, because the first one sets target to null.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbindFields(target);
            this.target = null;
        }

        /**
         * Each container's listener is removed before its field is nulled. The anonymous listeners
         * capture the target, so removing them drops the views' references to the activity.
         */
        protected void unbindFields(T target) {
            target.mTvSortAll = null;
            target.mIvSortAll = null;
            allSortView.setOnClickListener(null);
            target.mLlSortAll = null;
            target.mTvSortNew = null;
            target.mIvSortNew = null;
            newSortView.setOnClickListener(null);
            target.mLlSortNew = null;
            target.mTvSortCount = null;
            target.mIvSortCount = null;
            countSortView.setOnClickListener(null);
            target.mLlSortCount = null;
            target.mTvSortPrice = null;
            target.mIvSortPrice = null;
            priceSortView.setOnClickListener(null);
            target.mLlSortPrice = null;
            target.mRecyclerContentList = null;
            target.mStateLayout = null;
            target.mClToolbarEdit = null;
            target.mIvSortSaleIcon = null;
            target.mIvSortPriceIcon = null;

        }
    }
}
