/*
 * Wires MineAdressActivity's views to its fields and releases them again. bind looks up the add
 * button, the address RecyclerView and the StateLayout by id in the given source, casts each one
 * and stores it in the target's field. It also puts a debouncing click listener on the add button
 * that calls target.onClick(). The returned InnerUnbinder keeps that button so unbind can detach
 * the listener and null all three fields; unbind may run only once per bind.
 */
package com.hzy.meigayu.mineaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class MineAdressActivity$$ViewBinder<T extends MineAdressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        MineAdressActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the quoted field and method if the id is
        // absent, so the layout must contain all three ids.
        View view = (View)finder.findRequiredView(source, R.id.btn_mine_address_empty_add, "field \'mBtnMineAddressEmptyAdd\' and method \'onClick\'");
        target.mBtnMineAddressEmptyAdd = (Button)finder.castView(view, R.id.btn_mine_address_empty_add, "field \'mBtnMineAddressEmptyAdd\'");
        // Kept on the unbinder because releaseViews needs this same view to clear its listener
        // after the field on the target has been nulled.
        unbinder.emptyAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mRecyclerAddressList = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_address_list, "field \'mRecyclerAddressList\'"), R.id.recycler_address_list, "field \'mRecyclerAddressList\'"));
        target.mStateLayout = (StateLayout)((StateLayout)finder.castView((View)finder.findRequiredView(source, R.id.state_layout, "field \'mStateLayout\'"), R.id.state_layout, "field \'mStateLayout\'"));
        return unbinder;
    }

    protected MineAdressActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MineAdressActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MineAdressActivity> implements Unbinder {
        private T target;
        View emptyAddButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "still bound" flag: it is nulled after release, so a second
            // unbind throws instead of touching released fields.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            // The listener is removed first so the anonymous listener, which holds target, no
            // longer refers to the activity through the button.
            this.emptyAddButton.setOnClickListener(null);
            target.mBtnMineAddressEmptyAdd = null;
            target.mRecyclerAddressList = null;
            target.mStateLayout = null;
        }
    }
}
