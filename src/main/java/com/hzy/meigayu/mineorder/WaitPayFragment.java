/*
 * Lists the orders fetched with status filter "0" and lets the user open, pay for or cancel each
 * one. loadData builds the RecyclerView, adapter and SpringView, then requests the list from
 * MineOrderPresenter. Replies come back through the inner WaitPayView, which replaces or appends
 * adapter data and switches StateLayout between loading, content, error and empty. The inherited
 * page counter is shared by every request: refreshes reset it to 1, retry reuses it, load-more
 * raises it and a failed page lowers it.
 */
package com.hzy.meigayu.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.AllOrderInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款
 */
public class WaitPayFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, AllOrderAdapter
        .OnCancelOderListener, StateLayout.OnErrorClickListener, SpringView.OnFreshListener {


    /**
     * Assigned by WaitPayFragment$$ViewBinder and set back to null by its unbind, which is why the
     * delayed content-view callback checks mStateOrderLayout for null.
     */
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private AllOrderAdapter adapter;
    /**
     * Starting data list for the adapter; an empty reply clears it and passes it to setNewData
     * again, and showEmptyView tests its size.
     */
    private List<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity> orders = new ArrayList<>();
    private MineOrderPresenter presenter;
    private WaitPayView payView;
    /**
     * Status filter sent with every list and page request made by this fragment.
     */
    private String orderStatus = "0";
    /**
     * Order id and row saved by the cancel button handler and consumed by onRightClick after the
     * alert dialog; nothing else assigns them.
     */
    private String pendingOrderId;
    private int pendingPosition;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void loadData() {
        // setupRecycler runs first so the adapter exists before any WaitPayView callback or
        // onActivityResult uses it.
        setupRecycler();
        payView = new WaitPayView();
        presenter = new MineOrderPresenter(payView, activity);
        presenter.getOrderList(orderStatus, page);
        mStateOrderLayout.setErrorAction(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecycler() {
        adapter = new AllOrderAdapter(R.layout.item_all_order, orders, activity);
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mRecyclerOrderContent.setAdapter(adapter);
        // openLoadMore with Contest.PAGE_SIZE enables the adapter's load-more footer, which calls
        // onLoadMoreRequested through the listener set below; Give.TOP limits SpringView to
        // pull-down refresh, reported to onRefresh.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnCancelOderListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    public static WaitPayFragment newInstance(int position) {
        WaitPayFragment fragment = new WaitPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onErrorClick() {
        // Retries with page unchanged, so after a failed first load it asks for the same page
        // again.
        presenter.getOrderList(orderStatus, page);
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh goes back to page 1, and the reply to getOrderList replaces the whole
        // list in showMessageText.
        page = 1;
        presenter.getOrderList(orderStatus, page);
    }

    @Override
    public void onLoadmore() {

    }

    /**
     * 父类发送的刷新通知
     */
    @Override
    protected void refreshData() {
        // Shows the loading view at once and fetches page 1 after 800 ms; isRefreshing stays true
        // until a showMessageText reply clears it.
        super.refreshData();
        page = 1;
        isRefreshing = true;
        mStateOrderLayout.showLoadingView();//切换到加载布局状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getOrderList(orderStatus, page);
            }
        }, 800);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, for example 2 becomes 3; showPageList appends that
        // page and showPageListError steps back to 2.
        page++;
        presenter.getOrderListByPage(orderStatus, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens started with REQUEST_CODE that carry data are handled. A
        // missing position defaults to 0.
        if (data != null && requestCode == Contest.REQUEST_CODE) {
            int position = data.getIntExtra(Contest.positionKey, 0);
            // Contest.RESULT_SUCCESS changes no data but still causes the redraw below.
            if (resultCode != Contest.RESULT_SUCCESS) {
                if (resultCode == Contest.RESULT_REFRESH) {//重新刷新列表
                    page = 1;
                    presenter.getOrderList(orderStatus, page);
                } else if (resultCode == Contest.RESULT_CONFIRM_RECEIPT) {//刷新当前点击位置
                    adapter.getData().get(position).setStatus(Contest.RESULT_CONFIRM_RECEIPT);
                } else if (resultCode == Contest.RESULT_ORDER_CANCELED) {//取消订单
                    // Forwards the cancel to the presenter with the row's order id and position;
                    // showCancelResult removes that row on success.
                    presenter.cancelOrder("" + adapter.getData().get(position).getOrder_id(), position);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Runs the cancel saved by the cancel button; pendingOrderId and pendingPosition must
        // already hold that row's values.
        presenter.cancelOrder(pendingOrderId, pendingPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until loadData runs, so the timer starts only once the list exists;
        // onPause and onDestroy stop it.
        if (adapter != null)
            adapter.startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.stopTimer();
    }

    /**
     * 展示空view
     */
    private void showEmptyView() {
        // Acts only while orders is empty and the fragment is attached; Give.NONE turns off
        // pull-down refresh until a non-empty showMessageText reply sets Give.TOP again.
        if (orders.size() == 0 && isAttached()) {
            adapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);//隐藏头部
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }

    @Override
    public void onCancelOrder(String order_id, int position) {
        // Called through AllOrderAdapter's cancel listener and sent straight to the presenter,
        // without the alert dialog the row button uses.
        this.presenter.cancelOrder(order_id, position);
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            boolean isClose = WaitPayFragment.this.adapter.getData().get(position).isClose();
            AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity orderInfo = WaitPayFragment.this.adapter.getData
                    ().get(position);
            // Opens OrderDetailActivity with the order id, the row position and the row's isClose
            // flag under "close"; the position returns in onActivityResult to find the row.
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra(Contest.orderIdKey, orderInfo.getOrder_id());
            intent.putExtra(Contest.positionKey, position);
            intent.putExtra("close", isClose);
            // Detail and pay screens share request code REQUEST_CODE, so both results arrive
            // in onActivityResult.
            startActivityForResult(intent, Contest.REQUEST_CODE);
        }
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            WaitPayFragment.this.adapter.getData().get(position).getStatus();
            String order_id = "" + WaitPayFragment.this.adapter.getData().get(position).getOrder_id();
            // Cancel only stores the order and opens the alert dialog, while pay opens
            // PayOrderActivity with the order id, order_amount as price and sn.
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white://取消订单
                    pendingOrderId = order_id;
                    pendingPosition = position;
                    showAlertDialog("温馨提示", "确定取消该订单");
                    break;
                case R.id.btn_order_button_trans_blue://支付
                    String orderId = "" + WaitPayFragment.this.adapter.getData().get(position).getOrder_id();
                    double price = WaitPayFragment.this.adapter.getData().get(position).getOrder_amount();
                    String sn = WaitPayFragment.this.adapter.getData().get(position).getSn();
                    Intent intent = new Intent(activity, PayOrderActivity.class);
                    intent.putExtra(Contest.orderIdKey, orderId);
                    intent.putExtra(Contest.priceKey, price);
                    intent.putExtra("sn", sn);
                    startActivityForResult(intent, Contest.REQUEST_CODE);
                    break;
            }

        }
    }

    /**
     * Receives presenter replies: full-list replies replace the adapter data, page replies append
     * and cancel replies remove a row; each override calls super first.
     */
    class WaitPayView extends MineOrderSimpleView {
        @Override
        public void showMessageText(String s) {
            super.showMessageText(s);
            if (isAttached()) {
                isRefreshing = false;
                mSpingView.onFinishFreshAndLoad();
                // The content view appears 800 ms later, matching the delay refreshData used
                // before fetching.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mStateOrderLayout != null)
                            mStateOrderLayout.showContentView();
                    }
                }, 800);
                // A null or empty result clears the list and shows the empty view; otherwise the
                // reply replaces the adapter data and pull-down and load-more are switched back
                // on.
                AllOrderInfo.DetailEntity.OrderListEntity orderListInfo = new Gson().fromJson(s, AllOrderInfo.class).getDetail().getOrder_list();
                //刷新订单列表
                if (orderListInfo.getResult() == null || orderListInfo.getResult().size() == 0) {
                    orders.clear();
                    adapter.setNewData(orders);
                    showEmptyView();
                } else {
                    adapter.setNewData(orderListInfo.getResult());
                    mSpingView.setGive(SpringView.Give.TOP);
                    adapter.openLoadMore(Contest.PAGE_SIZE);
                    adapter.setOnLoadMoreListener(WaitPayFragment.this);
                    // Load-more ends at once when page has already reached the total, for example
                    // page 1 with totalPageCount 1.
                    if (page >= orderListInfo.getTotalPageCount())
                        adapter.loadComplete();
                }
            }
        }

        @Override
        public void showMessageError(String s) {
            super.showMessageError(s);
            // The error view's tap reaches onErrorClick, which retries the same page.
            if (isAttached() && mStateOrderLayout != null)
                mStateOrderLayout.showErrorView();
        }

        @Override
        public void showPageListError(String s) {
            super.showPageListError(s);
            // page steps back after a failed page so the retry fetches that page again.
            page--;
            if (isAttached())
                adapter.showLoadMoreFailedView();
        }

        @Override
        public void showPageList(String s) {
            super.showPageList(s);
            if (isAttached()) {
                AllOrderInfo orderInfo = new Gson().fromJson(s, AllOrderInfo.class);
                //刷新订单列表
                adapter.addData(orderInfo.getDetail().getOrder_list().getResult());
                // Once page reaches totalPageCount, for example 3 of 3, loadComplete ends further
                // load-more.
                if (page >= orderInfo.getDetail().getOrder_list().getTotalPageCount())
                    adapter.loadComplete();
            }
        }

        @Override
        public void showCancelResult(BaseInfo info, int position) {
            super.showCancelResult(info, position);
            showToast(info.getMsg());
            // Removes the row at the position given to cancelOrder and shows the empty view if it
            // was the last one.
            adapter.remove(position);
            if (adapter.getData().size() == 0)
                showEmptyView();
        }

        @Override
        public void showCancelError(String s) {
            super.showCancelError(s);
            // A failed cancel only shows the message, and the row stays.
            showToast(s);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.stopTimer();
        }
    }
}
