/*
 * Delays a fragment's first data load until its view exists and it is visible to the user, then
 * loads once. initView marks the view prepared, and setUserVisibleHint marks visibility. Both
 * paths apply the same three-flag check, so whichever happens last triggers loadData, and needLoad
 * then blocks repeats. refresh reloads only after that first load. Destroying the view or
 * detaching sets needLoad again, so the next view loads anew.
 */
package com.hzy.meigayu.ui.fragment;

import com.hzy.meigayu.base.BaseFragment;

public abstract class LazyFragment extends BaseFragment {

    /**
     * Only isPrepared and isVisibleToUser are maintained here. The other flags are for subclasses
     * to track their own request state.
     */
    protected boolean isPrepared, isVisibleToUser, loading, refreshing, isRefresh;
    protected boolean needLoad = true;
    // Starts true so the first load's response is applied like a refresh.
    protected boolean isRefreshing = true;
    /**
     * page restarts at 1 on refresh. Subclasses advance it for paged loads.
     */
    protected int page = 1, pageIndex = 1;

    @Override
    public int getLayoutId() {
        return provideLayoutId();
    }


    @Override
    public void initView() {
        // The view is ready here. Same check as lazyLoad. It covers a fragment that became
        // visible before its view was prepared.
        isPrepared = true;
        if (isPrepared && isVisibleToUser && needLoad) {
            loadData();
            needLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisible();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    /**
     * Ignored until the first lazy load has happened, because needLoad is still true before that.
     * Subclasses implement refreshData.
     */
    public void refresh() {
        if (!needLoad) {
            isRefreshing = true;
            page = 1;
            refreshData();
        }
    }

    protected void refreshData() {
    }


    protected void onVisible() {
        lazyLoad();
    }


    protected void onInvisible() {
    }

    protected void lazyLoad() {
        if (isPrepared && isVisibleToUser && needLoad) {
            loadData();
            needLoad = false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view must load again. Clearing isPrepared stops lazyLoad from firing before
        // initView runs for the new view.
        isPrepared = false;
        needLoad = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the next attach starts with a pending first load even if the view was
        // kept.
        needLoad = true;
    }

    public abstract int provideLayoutId();

    public abstract void loadData();
}
