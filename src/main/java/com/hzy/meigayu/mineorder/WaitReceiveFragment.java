/*
 * Lists the orders fetched with status filter "5" and lets the user open an order, view its
 * logistics or confirm receipt. loadData builds the list and SpringView and requests the list from
 * MineOrderPresenter. Replies arrive in the inner WaitReceiveView, which replaces or appends
 * adapter data and drives StateLayout. The inherited page counter is reset to 1 by refreshes,
 * reused by retry, raised by load-more and lowered after a failed page.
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
import com.hzy.meigayu.catlogistics.CatLogisticsActivity;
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
 * 待收货
 */
public class WaitReceiveFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, StateLayout
        .OnErrorClickListener, SpringView.OnFreshListener {
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private AllOrderAdapter adapter;
    private List<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity> orders = new ArrayList<>();
    private MineOrderPresenter presenter;
    private WaitReceiveView receiveView;
    /**
     * Status filter sent with each list and page request.
     */
    private String orderStatus = "5";

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void loadData() {
        // setupRecycler must run before the presenter is used, since every WaitReceiveView
        // callback and onActivityResult relies on adapter.
        setupRecycler();
        receiveView = new WaitReceiveView();
        presenter = new MineOrderPresenter(receiveView, activity);
        presenter.getOrderList(orderStatus, page);
        mStateOrderLayout.setErrorAction(this);
    }

    /**
     * 初始化Recyclerview
     */
    private void setupRecycler() {
        adapter = new AllOrderAdapter(R.layout.item_all_order, orders, activity);
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mRecyclerOrderContent.setAdapter(adapter);
        // Load-more reaches onLoadMoreRequested and pull-down reaches onRefresh; unlike
        // WaitPayFragment, no cancel listener is set on the adapter.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        adapter.setOnLoadMoreListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    /**
     * 父类发送的刷新通知
     */
    @Override
    protected void refreshData() {
        // The loading view comes first and page 1 is fetched 800 ms later; isRefreshing is cleared
        // by showMessageText or showMessageError.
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
    public void onErrorClick() {
        // Retries the current page without changing it.
        presenter.getOrderList(orderStatus, page);
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh restarts from page 1, and showMessageText replaces the list.
        page = 1;
        presenter.getOrderList(orderStatus, page);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Raises page before requesting, for example 2 to 3; showPageList appends it and
        // showPageListError steps back to 2.
        page++;
        presenter.getOrderListByPage(orderStatus, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == Contest.REQUEST_CODE) {
            int position = data.getIntExtra(Contest.positionKey, 0);
            if (resultCode != Contest.RESULT_SUCCESS) {
                if (resultCode == Contest.RESULT_REFRESH) {
                    page = 1;
                    presenter.getOrderList(orderStatus, page);
                } else if (resultCode == Contest.RESULT_CONFIRM_RECEIPT) {//刷新当前点击位置
                    // Marks the clicked row's status and redraws at once; the shared redraw after
                    // the branch runs as well.
                    adapter.getData().get(position).setStatus(Contest.RESULT_CONFIRM_RECEIPT);
                    adapter.notifyDataSetChanged();
                    if (adapter.getData().size() == 0)
                        showEmptyView();
                } else if (resultCode == Contest.RESULT_ORDER_CANCELED) {//取消订单
                    // Forwards the cancel with the row's order id and position.
                    presenter.cancelOrder("" + adapter.getData().get(position).getOrder_id(), position);
                }
            }
            // Runs for every handled result, including Contest.RESULT_SUCCESS.
            adapter.notifyDataSetChanged();
        }
    }


    public static WaitReceiveFragment newInstance(int position) {
        WaitReceiveFragment receiveFragment = new WaitReceiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.positionKey, position);
        receiveFragment.setArguments(bundle);
        return receiveFragment;
    }

    /**
     * 展示空view
     */
    private void showEmptyView() {
        // Acts only while orders is empty and the fragment is attached; Give.NONE turns off
        // pull-down refresh, and in this class only setupRecycler sets Give.TOP.
        if (orders.size() == 0 && isAttached()) {
            adapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);//隐藏头部
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }

    /**
     * Opens order detail with request code Contest.REQUEST_CODE, handled in onActivityResult.
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Unlike the pay list, no "close" extra is added; the position sent here comes back in
            // onActivityResult.
            AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity orderInfo = WaitReceiveFragment.this.adapter.getData
                    ().get(position);
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra(Contest.orderIdKey, orderInfo.getOrder_id());
            intent.putExtra(Contest.positionKey, position);
            startActivityForResult(intent, Contest.REQUEST_CODE);
        }
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            String order_id = "" + WaitReceiveFragment.this.adapter.getData().get(position).getOrder_id();
            // The white button opens CatLogisticsActivity without awaiting a result; the blue one
            // confirms receipt at once, with no dialog, and the reply lands in showConfirmResult
            // or showConfirmError.
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white://查看物流
                    Intent intent = new Intent(activity, CatLogisticsActivity.class);
                    intent.putExtra(Contest.orderIdKey, order_id);
                    startActivity(intent);
                    break;
                case R.id.btn_order_button_trans_blue://确认收货
                    presenter.confirmReceipt(order_id, position);
                    break;
            }

        }
    }

    /**
     * Receives presenter replies; unlike WaitPayView, these overrides do not call super.
     */
    class WaitReceiveView extends MineOrderSimpleView {
        @Override
        public void showMessageText(String s) {
            // All list updates are skipped when isAttached() is false.
            if (isAttached()) {
                isRefreshing = false;
                mSpingView.onFinishFreshAndLoad();
                // The content view appears 800 ms later, matching refreshData's delay before
                // fetching.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStateOrderLayout.showContentView();
                    }
                }, 800);
                // A null or empty result clears the list and shows the empty view; otherwise the
                // reply replaces the data and load-more is switched back on.
                AllOrderInfo.DetailEntity.OrderListEntity orderListInfo = new Gson().fromJson(s, AllOrderInfo.class).getDetail().getOrder_list();
                if (orderListInfo.getResult() == null || orderListInfo.getResult().size() == 0) {
                    orders.clear();
                    adapter.setNewData(orders);
                    showEmptyView();
                } else {
                    adapter.setNewData(orderListInfo.getResult());
                    adapter.openLoadMore(Contest.PAGE_SIZE);
                    adapter.setOnLoadMoreListener(WaitReceiveFragment.this);
                    // Load-more ends at once when page has reached the total, for example page 2
                    // with totalPageCount 2.
                    if (page >= orderListInfo.getTotalPageCount())
                        adapter.loadComplete();
                }
            }
        }

        @Override
        public void showMessageError(String s) {
            // Stops the SpringView animation and clears isRefreshing before the error view, whose
            // tap retries through onErrorClick.
            isRefreshing = false;
            mSpingView.onFinishFreshAndLoad();
            mStateOrderLayout.showErrorView();
        }

        @Override
        public void showConfirmResult(BaseInfo info, int position) {
            // Removes the confirmed row at the position given to confirmReceipt and shows the
            // empty view if it was the last one.
            showToast(info.getMsg());
            adapter.remove(position);
            if (adapter.getData().size() == 0)
                showEmptyView();
        }

        @Override
        public void showConfirmError(String s) {
            // A failed confirm only shows the message, and the row stays.
            showToast(s);
        }

        @Override
        public void showPageListError(String s) {
            // page is stepped back after a failed page so a retry fetches it again.
            page--;
            if (isAttached())
                adapter.showLoadMoreFailedView();
        }

        @Override
        public void showPageList(String s) {
            if (isAttached()) {
                AllOrderInfo orderInfo = new Gson().fromJson(s, AllOrderInfo.class);
                adapter.addData(orderInfo.getDetail().getOrder_list().getResult());
                // When page reaches totalPageCount, for example 4 of 4, loadComplete ends
                // load-more.
                if (page >= orderInfo.getDetail().getOrder_list().getTotalPageCount())
                    adapter.loadComplete();
            }
        }
    }
}
