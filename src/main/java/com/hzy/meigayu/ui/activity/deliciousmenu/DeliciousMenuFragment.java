/*
 * One pager page of the menu screen: a list of ten rows whose scrolling view is handed to the
 * header layout through getScrollableView. When loadData runs, it fills the rows, sets up the list
 * and requests page 1 of the menu list, using the position the page was created with as the id.
 * The presenter reports back to showMenuList or showListError, and both switch the state layout to
 * its content. Tapping any row opens DeliciousMenuContentActivity.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.DeliciousMenuInfo;
import com.hzy.meigayu.info.DeliciousMenuListInfo;
import com.hzy.meigayu.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliciousMenuFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener,DeliciousMenuContract.DeliciousMenuView,HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.recycler_delicious_menu)
    RecyclerView mRecyclerDeliciousMenu;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    //适配器
    private DeliciousMenuAdapter adapter;
    private DeliciousMenuPersent presenter;
    /**
     * Shared with the adapter, which receives this same list in initRecycler.
     */
    private List<String> items = new ArrayList<>();

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_deliciousmenu;
    }

    @Override
    public void loadData() {
        for (int i = 0; i < 10; i++) {
            items.add("" + i);
        }
        // newInstance stores this position, so the fragment must be created through it; without
        // arguments, getArguments returns null and this line throws.
        int position = getArguments().getInt(Contest.positionKey);
        initRecycler();

        //请求数据
        presenter = new DeliciousMenuPersent(this,activity);
        //加载菜谱页面
        presenter.loadMenuList(1,position);
    }

    public static DeliciousMenuFragment newInstance(int position) {
        DeliciousMenuFragment fragment = new DeliciousMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        mRecyclerDeliciousMenu.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerDeliciousMenu.addOnItemTouchListener(new OnRecyclerViewItemClick());
        adapter = new DeliciousMenuAdapter(R.layout.item_delicious_menu, items);
        mRecyclerDeliciousMenu.setAdapter(adapter);
        // Turns on load-more with the same page size the model sends with each request; the
        // adapter then calls onLoadMoreRequested on this fragment.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // 暂不加载更多
    }

    /**
     * The header layout scrolls against this view while this page is the current one.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerDeliciousMenu;
    }

    @Override
    public void showMenuInfo(DeliciousMenuInfo info) {

    }

    @Override
    public void showMenuList(DeliciousMenuListInfo info) {
        mStateLayout.showContentView();
    }

    @Override
    public void showListError(String message) {
        mStateLayout.showContentView();
    }

    @Override
    public void showError(String message) {

    }

    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            startActivity(new Intent(activity,DeliciousMenuContentActivity.class));
        }
    }

}
