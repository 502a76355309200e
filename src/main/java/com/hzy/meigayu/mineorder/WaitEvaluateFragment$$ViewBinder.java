/*
 * Binds WaitEvaluateFragment's list, state layout and pull-to-refresh container to views found by
 * id in the given source. It returns an unbinder that nulls the same three fields. None of the
 * views gets a click listener here, so the unbinder holds only the target.
 */
package com.hzy.meigayu.mineorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class WaitEvaluateFragment$$ViewBinder<T extends WaitEvaluateFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A subclass binder can override createUnbinder to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when an id is missing from the source, and castView fails when
        // the view has another type. Either failure names the field in its message.
        target.mRecyclerOrderContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'"), R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
        target.mStateOrderLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, R.id.state_order_layout, "field 'mStateOrderLayout'"), R.id.state_order_layout, "field 'mStateOrderLayout'");
        target.mSpingView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'"), R.id.sping_view, "field 'mSpingView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WaitEvaluateFragment> implements Unbinder {
        /**
         * Null once unbind has run, which is how a repeated unbind is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            // Dropping the target makes this unbinder one-shot.
            this.target = null;
        }

        protected void unbindFields(T target) {
            // Clears exactly the three fields that bind set.
            target.mRecyclerOrderContent = null;
            target.mStateOrderLayout = null;
            target.mSpingView = null;
        }
    }
}
