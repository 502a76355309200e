/*
 * Binds and releases the three views that MineEvaluateActivity uses for its list, its state layout
 * and its pull-to-refresh container. bind looks up each view by id in source, and findRequiredView
 * fails if it is absent. The view is then cast and stored in the activity's field, and bind
 * returns an unbinder holding the activity. unbind nulls the same three fields and drops the
 * activity, so a second call throws instead of clearing again.
 */
package com.hzy.meigayu.mineevaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MineEvaluateActivity$$ViewBinder<T extends com.hzy.meigayu.mineevaluate.MineEvaluateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecyclerEvaluateContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_evaluate_content, "field 'mRecyclerEvaluateContent'"), R.id.recycler_evaluate_content, "field 'mRecyclerEvaluateContent'");
        target.mStateEvaluateLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, R.id.state_evaluate_layout, "field 'mStateEvaluateLayout'"), R.id.state_evaluate_layout, "field 'mStateEvaluateLayout'");
        target.mSpingView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'"), R.id.sping_view, "field 'mSpingView'");
        return unbinder;
    }
    
    /**
     * A subclass can override this to return its own unbinder that clears more fields in
     * clearViews.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    protected static class InnerUnbinder<T extends com.hzy.meigayu.mineevaluate.MineEvaluateActivity> implements Unbinder {
        private T target;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            // target doubles as the already-unbound flag, because it is set to null right after
            // the views are cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }
        
        protected void clearViews(T target) {
            target.mRecyclerEvaluateContent = null;
            target.mStateEvaluateLayout = null;
            target.mSpingView = null;
        }
    }
}
