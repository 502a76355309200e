/*
 * ButterKnife ViewBinder for CatLogisticsActivity. bind fills mRecycler and mStateLayout from the
 * views with ids recycler and state_layout, then returns an Unbinder that sets both fields back to
 * null. findRequiredView fails with the quoted field description when a view is missing, so the
 * layout needs both ids.
 */
package com.hzy.meigayu.catlogistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class CatLogisticsActivity$$ViewBinder<T extends CatLogisticsActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected so that a subclass can return an InnerUnbinder subclass that
        // clears more fields in clearViews.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler,
                "field 'mRecycler'"), R.id.recycler,
                "field 'mRecycler'");

        target.mStateLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout,
                "field 'mStateLayout'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {

        return new InnerUnbinder<T>(target);

    }

    protected static class InnerUnbinder<T extends CatLogisticsActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {

            this.target = target;

        }

        @Override
        public final void unbind() {

            // target is nulled after the first unbind, so a second call throws.
            if (target == null) {

                throw new IllegalStateException("Bindings already cleared.");

            }

            clearViews(target);

            target = null;
        }

        protected void clearViews(T target) {

            target.mRecycler = null;
            target.mStateLayout = null;
        }
    }
}
