/*
 * Binds SelectAddressActivity's region RecyclerView, StateLayout and title TextView to its fields
 * and clears them on unbind. bind looks each view up by id in source, casts it to the field's type
 * and stores it on the target. No listeners are attached, so releaseViews only nulls the three
 * fields. The returned InnerUnbinder allows a single unbind per bind.
 */
package com.hzy.meigayu.mineaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SelectAddressActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field name if an id is missing, so
        // activity_select_address must contain all three ids.
        target.mRecyclerSelectList = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_select_list, "field \'mRecyclerSelectList\'"), R.id.recycler_select_list, "field \'mRecyclerSelectList\'"));
        target.mStateLayout = (StateLayout)((StateLayout)finder.castView((View)finder.findRequiredView(source, R.id.state_layout, "field \'mStateLayout\'"), R.id.state_layout, "field \'mStateLayout\'"));
        target.mTvSelectAddressTitle = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_select_address_title, "field \'mTvSelectAddressTitle\'"), R.id.tv_select_address_title, "field \'mTvSelectAddressTitle\'"));
        return unbinder;
    }

    protected SelectAddressActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SelectAddressActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectAddressActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so calling unbind again throws
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.mRecyclerSelectList = null;
            target.mStateLayout = null;
            target.mTvSelectAddressTitle = null;
        }
    }
}
