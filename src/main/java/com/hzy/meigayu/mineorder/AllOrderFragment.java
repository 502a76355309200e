/*
 * Shows the user's orders in a pull-to-refresh, load-more RecyclerView driven by AllOrderAdapter.
 * Requests go through MineOrderPresenter with a status filter and page index. Results come back on
 * the inner MineOrderSimpleView, which parses the JSON with Gson, replaces or appends adapter data
 * and switches StateLayout between progress, content, error and empty views. Row button clicks
 * pick an action by order status, and results from the screens they open arrive in
 * onActivityResult. The adapter's countdown follows the fragment's resume, pause and destroy, and
 * its expiry callback becomes a cancel request.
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

public class AllOrderFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, AllOrderAdapter.OnCancelOderListener, StateLayout.OnErrorClickListener, SpringView.OnFreshListener {

    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;

    private List<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity> orderList = new ArrayList<>();
    /**
     * Empty filter, sent with every list request in this class.
     */
    private String orderStatus = "";
    private AllOrderAdapter orderAdapter;
    private MineOrderPresenter presenter;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * Presenter callbacks. Each one uses orderAdapter, so the adapter must exist before the
     * presenter's first response.
     */
    class AllOrderSimpleView extends MineOrderSimpleView {

        /**
         * Handles a first-page load. It clears loading, ends the spring animation, replaces the
         * adapter data and re-arms load-more. With pageIndex 1 and totalPageCount 1, loadComplete
         * runs and no further page is requested; with 3 pages, load-more stays open.
         */
        @Override
        public void showMessageText(String data) {
            if (isAttached()) {
                //数据加载进入，页面初始状态
                loading = false;
                mSpingView.onFinishFreshAndLoad();
                // The content view appears 800 ms later whichever branch follows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStateOrderLayout.showContentView();
                    }
                }, 800);
                AllOrderInfo.DetailEntity.OrderListEntity order_list = new Gson().fromJson(data, AllOrderInfo.class).getDetail().getOrder_list();
                if (order_list.getResult() != null && order_list.getResult().size() != 0) {
                    // Load-more is re-enabled before the data is replaced, so paging can resume
                    // after an earlier loadComplete.
                    orderAdapter.openLoadMore(Contest.PAGE_SIZE);
                    orderAdapter.setOnLoadMoreListener(AllOrderFragment.this);
                    orderAdapter.setNewData(order_list.getResult());
                    //显示是否是最后一页
                    if (pageIndex >= order_list.getTotalPageCount()) {
                        orderAdapter.loadComplete();
                    }
                } else {
                    showEmptyView();
                }
            }
        }

        @Override
        public void showMessageError(String message) {
            // Only an error during refreshData or onRefresh, which set loading, swaps in the error
            // view; its retry goes to onErrorClick.
            if (loading) {
                mStateOrderLayout.showErrorView();
            }
        }

        @Override
        public void showOrderDetail(BaseInfo success) {

        }

        @Override
        public void showPageList(String message) {
            // Appends only for pages after the first and only while no refresh is running, so a
            // page that arrives during a refresh is dropped.
            if (isAttached() && !loading && pageIndex > 1) {
                AllOrderInfo allOrderInfo = new Gson().fromJson(message, AllOrderInfo.class);
                AllOrderInfo.DetailEntity.OrderListEntity order_list = allOrderInfo.getDetail().getOrder_list();
                orderAdapter.addData(order_list.getResult());
                if (pageIndex >= allOrderInfo.getDetail().getOrder_list().getTotalPageCount()) {
                    orderAdapter.loadComplete();
                }
            }
        }

        @Override
        public void showPageListError(String error) {
            // Undoes the increment from onLoadMoreRequested: a failed page 3 sets pageIndex back
            // to 2, so the next load-more asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (isAttached()) {
                orderAdapter.showLoadMoreFailedView();
            }
        }

        @Override
        public void showConfirmResult(BaseInfo info, int position) {
            showToast(info.getMsg());
            // Sets status 7 locally without reloading, so the rebind shows only the logistics
            // button.
            orderAdapter.getData().get(position).setStatus(7);
            orderAdapter.notifyDataSetChanged();
        }

        @Override
        public void showConfirmError(String error) {
            showToast(error);
        }

        @Override
        public void showCancelResult(BaseInfo info, int position) {
            showToast(info.getMsg());
            // The adapter's remove also drops the countdown entries, which the visible rows then
            // register again. Removing the last row shows the empty view.
            orderAdapter.remove(position);
            if (orderAdapter.getData().size() == 0)
                showEmptyView();
        }

        @Override
        public void showCancelError(String message) {
            showToast(message);
        }

        @Override
        public void showQueryError(String error) {

        }
    }

    private void initRecyclerView() {
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new AllOrderFragment.OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new AllOrderFragment.OnRecyclerViewItemChildClick());
        // The adapter gets orderList as its data and the activity as the context for colours and
        // the nested product adapter.
        orderAdapter = new AllOrderAdapter(R.layout.item_all_order, orderList, activity);
        mRecyclerOrderContent.setAdapter(orderAdapter);
        orderAdapter.openLoadMore(Contest.PAGE_SIZE);
        orderAdapter.setOnLoadMoreListener(this);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
        // Makes countdown expiry in the adapter call onCancelOrder here.
        orderAdapter.setOnCancelOderListener(this);

    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Status and id are read from the adapter data at the clicked position. The id becomes
            // a string once and is parsed back to int only for the detail screen extras.
            int status = orderAdapter.getData().get(position).getStatus();
            String orderId = orderAdapter.getData().get(position).getOrder_id() + "";
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white:
                    if (status == 0) {
                        //提示：取消该订单
                        pendingOrderId = orderId;
                        pendingPosition = position;
                        showAlertDialog("温馨提示", "确定取消该订单");
                    } else if (status == 2) {
                        Intent detailIntent = new Intent(activity, OrderDetailActivity.class);
                        detailIntent.putExtra(Contest.orderIdKey, Integer.parseInt(orderId));
                        detailIntent.putExtra(Contest.positionKey, position);
                        // Every result-returning start uses REQUEST_CODE so onActivityResult
                        // handles it.
                        startActivityForResult(detailIntent, Contest.REQUEST_CODE);
                    } else if (status == 5 || status == 7 || status == 6) {
                        // The logistics screen gets the id as a string, unlike the detail screen.
                        Intent logisticsIntent = new Intent(activity, CatLogisticsActivity.class);
                        logisticsIntent.putExtra(Contest.orderIdKey, orderId);
                        startActivity(logisticsIntent);
                    }
                    break;
                case R.id.btn_order_button_trans_blue:
                    if (status == 0) {
                        String sn = orderAdapter.getData().get(position).getSn();
                        double order_amount = orderAdapter.getData().get(position).getOrder_amount();
                        Intent payOrder = new Intent(activity, PayOrderActivity.class);
                        payOrder.putExtra(Contest.orderIdKey, "" + orderAdapter.getData().get(position).getOrder_id());
                        payOrder.putExtra("sn", sn);
                        payOrder.putExtra(Contest.priceKey, order_amount);
                        startActivityForResult(payOrder, Contest.REQUEST_CODE);
                    } else if (status == 5) {
                        presenter.confirmReceipt(orderId, position);
                    } else if (status == 7) {
                        Intent detailIntent = new Intent(activity, OrderDetailActivity.class);
                        detailIntent.putExtra(Contest.orderIdKey, Integer.parseInt(orderId));
                        detailIntent.putExtra(Contest.positionKey, position);
                        startActivityForResult(detailIntent, Contest.REQUEST_CODE);
                    } else if (status == 2) {
                        // No request is made for this status, only a toast after 800 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("提醒发货");
                            }
                        }, 800);

                    } else if (status == 6) {
                        Intent detailIntent = new Intent(activity, OrderDetailActivity.class);
                        detailIntent.putExtra(Contest.orderIdKey, Integer.parseInt(orderId));
                        detailIntent.putExtra(Contest.positionKey, position);
                        startActivityForResult(detailIntent, Contest.REQUEST_CODE);
                    }
                    break;
            }
        }
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The close flag that the adapter sets on expired unpaid orders goes to the detail
            // screen with the id and position.
            boolean close = orderAdapter.getData().get(position).isClose();
            AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity entity = orderAdapter.getData().get(position);
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra(Contest.orderIdKey, entity.getOrder_id());
            intent.putExtra(Contest.positionKey, position);
            intent.putExtra("close", close);
            startActivityForResult(intent, Contest.REQUEST_CODE);
        }
    }

    public static AllOrderFragment newInstance(int position) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle args = new Bundle();
        args.putInt(Contest.positionKey, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        pageIndex = 1;
        loading = true;
        mStateOrderLayout.showProgressView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getOrderList(orderStatus, pageIndex);
            }
        }, 800);

    }

    @Override
    public void loadData() {
        // Order matters: the adapter must exist before the presenter's first response, and the
        // presenter before the first request.
        initRecyclerView();
        presenter = new MineOrderPresenter(new AllOrderFragment.AllOrderSimpleView(), activity);
        presenter.getOrderList(orderStatus, pageIndex);
        mStateOrderLayout.setErrorAction(this);
    }

    @Override
    public void onErrorClick() {
        // Retries with the current pageIndex, not necessarily page 1.
        presenter.getOrderList(orderStatus, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Same reset as refreshData, without the progress view or delay.
        loading = true;
        pageIndex = 1;
        presenter.getOrderList(orderStatus, pageIndex);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request; showPageListError rolls it back on failure and
        // showPageList appends on success.
        pageIndex++;
        presenter.getOrderListByPage(orderStatus, pageIndex);
    }

    @Override
    public void onCancelOrder(String orderId, int position) {
        presenter.cancelOrder(orderId, position);
    }

    private String pendingOrderId;
    private int pendingPosition;

    @Override
    protected void onLeftClick() {
        super.onLeftClick();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Uses the id and position stored when the cancel button opened the dialog.
        onCancelOrder(pendingOrderId, pendingPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // orderAdapter is null until loadData runs, so lifecycle calls before the first load skip
        // the timer.
        if (orderAdapter != null) {
            // startTimer builds a Timer only if stopTimer or a countdown bind had armed it.
            orderAdapter.startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orderAdapter != null) {
            orderAdapter.stopTimer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens that finish without a result intent are ignored, even with REQUEST_CODE.
        if (data == null) return;
        if (requestCode == Contest.REQUEST_CODE) {
            // Falls back to row 0 when no position extra is returned.
            int position = data.getIntExtra(Contest.positionKey, 0);
            // For non-success codes, a refresh reloads page 1 through showMessageText, which
            // replaces all rows. A confirmed receipt stores the result code itself as the row's
            // status. A cancellation sends the cancel request, whose success removes the row in
            // showCancelResult.
            if (resultCode != Contest.RESULT_SUCCESS) {
                if (resultCode == Contest.RESULT_REFRESH) {
                    //刷新数据
                    pageIndex = 1;
                    presenter.getOrderList("", pageIndex);
                } else if (resultCode == Contest.RESULT_CONFIRM_RECEIPT) {
                    //更改status
                    orderAdapter.getData().get(position).setStatus(Contest.RESULT_CONFIRM_RECEIPT);
                } else if (resultCode == Contest.RESULT_ORDER_CANCELED) {
                    //取消订单
                    presenter.cancelOrder(orderAdapter.getData().get(position).getOrder_id() + "", position);
                }
            }
            // Runs for every result with this request code, including Contest.RESULT_SUCCESS.
            orderAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView() {
        if (isAttached()) {
            orderAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            // Give.NONE stops the header from reacting to pulls after this; only initRecyclerView
            // sets Give.TOP.
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderAdapter != null) {
            // Cancels the Timer and removes pending posts, so the adapter's Handler stops running
            // ticks once the fragment is destroyed.
            orderAdapter.stopTimer();
        }
    }
}
