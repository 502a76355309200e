/*
 * Fills HomeFragment's view fields from the inflated layout and wires the toolbar menu icon's
 * click to the fragment's onClick(). Each field is looked up by id through the Finder, which
 * reports the quoted field description when a view is missing or has the wrong type. The returned
 * InnerUnbinder keeps the fragment so that unbind() can later null those same fields and detach
 * the click listener.
 */
package com.hzy.meigayu.main.homefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.yalantis.pulltomakesoup.PullToRefreshView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T>{


    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        // The unbinder is created before any lookup so the menu view can be stored in it further
        // down.
        InnerUnbinder<T>  unbinder = createUnbinder(target);

        // findRequiredView locates the view and castView checks its type; the string is only used
        // in the error message.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mPullToRefresh = (PullToRefreshView) finder.castView((View) finder.findRequiredView(
                source, R.id.pull_to_refresh, "field 'mPullToRefresh'"), R.id.pull_to_refresh, "field 'mPullToRefresh'");
        target.mIvToolbarCommonBack = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'"), R.id.iv_toolbar_common_back,
                "field 'mIvToolbarCommonBack'");
        target.mTvToolbarCommonTitle  = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'"),
                R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'");
        target.mStateLayout = (StateLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
        target.mRlStateLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.rl_state_layout, "field 'mRlStateLayout'"),
                R.id.rl_state_layout, "field 'mRlStateLayout'");

        // The menu view is kept in a local because it is used three times: cast into the field,
        // stored in the unbinder, and given a listener.
        View view = (View) finder.findRequiredView(
                source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu' and method 'onClick'");
        target.mIvToolbarCommonMenu = (ImageView) finder.castView(view, R.id.iv_toolbar_common_menu,
                "field 'mIvToolbarCommonMenu'");
        // Stored so unbindFields can clear this view's click listener after the field itself is
        // nulled.
        unbinder.rootView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so quick double taps do not open the
        // menu screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view) {
                target.onClick();
            }
        });
        return unbinder;



    }

    /**
     * Protected factory, so a subclass binder can supply its own InnerUnbinder that also clears
     * its extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }



    /**
     * Holds the bound fragment until unbind() runs; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder{
        /**
         * Despite its name, this is the menu icon view, not the layout root.
         */
        View rootView;

        private T target;





        protected InnerUnbinder(T target) {
            this.target = target;

        }

        @Override
        public final void unbind() {
            // A second unbind() call fails here instead of touching a fragment that was already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;

        }

        /**
         * Nulls exactly the fields that bind() set.
         */
        protected void unbindFields(T target) {
            target.mRecyclerView = null;
            target.mPullToRefresh = null;
            target.mIvToolbarCommonBack = null;
            target.mTvToolbarCommonTitle = null;
            target.mStateLayout = null;
            target.mRlStateLayout = null;


            // Removing the listener lets the menu view stop holding a reference to the fragment.
            rootView.setOnClickListener(null);
            target.mIvToolbarCommonMenu = null;


        }








    }








}
