/*
 * Lists the orders with status "2" in a RecyclerView that supports pull-to-refresh and load-more,
 * and reacts to results from the order detail screen. On the lazy first load, loadData builds the
 * list, creates a WaitSentView and a MineOrderPresenter, and requests page 1. The presenter
 * reports back through WaitSentView: showMessageText replaces the rows with a first page, and
 * showPageList appends a later page. The page counter from LazyFragment is shared by every path.
 * Refresh, pull-down and a refresh result reset it to 1, load-more increments it, and a failed
 * page decrements it again.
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
import com.hzy.meigayu.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class WaitSentFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, StateLayout.OnErrorClickListener, SpringView.OnFreshListener {
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    /**
     * The adapter is created with this list. Later data reaches it only through setNewData and
     * addData.
     */
    private List<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity> orderList = new ArrayList<>();
    private   AllOrderAdapter adapter;
    /**
     * The status value sent with every getOrderList and getOrderListByPage call from this
     * fragment.
     */
    private String orderStatus = "2";//等待

    private   WaitSentView view;
    private   MineOrderPresenter presenter;
    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void loadData() {
        needLoad = false;
        initView2();
        view   = new WaitSentView() ;
         // presenter is assigned only here, so onErrorClick, refresh, load-more and result
         // handling all need loadData to have run first.
         presenter = new MineOrderPresenter(view, activity);
        presenter.getOrderList(orderStatus, page);

        // Tapping the error view calls onErrorClick, which repeats the same request for the
        // current page.
        mStateOrderLayout.setErrorAction(this);
    }

    private void initView2() {
        adapter = new AllOrderAdapter(R.layout.item_all_order, orderList, activity);
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Row taps and taps on the row buttons are handled by the two inner listener classes
        // below.
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());

        mRecyclerOrderContent.setAdapter(adapter);
        // Load-more is opened with Contest.PAGE_SIZE. showMessageText opens it again after each
        // first-page result.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        // Give.TOP turns on the pull-down header. Paging at the bottom goes through the adapter's
        // onLoadMoreRequested.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);

        adapter.setOnLoadMoreListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    @Override
    public void onErrorClick() {
        presenter.getOrderList(orderStatus, page);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Reset before the delayed post. The Runnable resets page again when it runs 800 ms later,
        // so a load-more in between does not change which page is fetched.
        page = 1;
        // isRefreshing stays true until showMessageText clears it.
        isRefreshing = true;
        mStateOrderLayout.showLoadingView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                presenter.getOrderList(orderStatus, page);
            }
        }, 800);
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 at once, without the loading view or the delay used by refreshData.
        page = 1;
        presenter.getOrderList(orderStatus, page);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request, and showPageListError moves it back.
        page++;
        // With page 1 loaded, the first load-more asks for page 2.
        presenter.getOrderListByPage(orderStatus, page);
    }

    class WaitSentView extends MineOrderSimpleView {
        @Override
        public void showMessageText(String message) {
            // Results that arrive after the fragment detaches are dropped, so no view is touched.
            if ( !isAttached()){
                return;
            }
            // The refresh flag, the spring header and the loading view are finished before
            // parsing, so they end even when the result is empty.
            isRefreshing = false;
            mSpingView.onFinishFreshAndLoad();
            mStateOrderLayout.showContentView();
            // Parses the whole response with Gson into AllOrderInfo and takes its order_list
            // section.
            AllOrderInfo.DetailEntity.OrderListEntity order_list = new Gson().fromJson(message, AllOrderInfo.class).getDetail().getOrder_list();
            // A null or empty result clears the list and returns before load-more is set up
            // again.
            if (order_list.getResult() == null || order_list.getResult().size() == 0) {
                adapter.setNewData(new ArrayList<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity>());
                showEmptyView();
                return;
            }

            // Replaces the rows rather than appending, because this path answers page-1 requests.
            adapter.setNewData(order_list.getResult());
            adapter.openLoadMore(Contest.PAGE_SIZE);
            adapter.setOnLoadMoreListener(WaitSentFragment.this);
            // Example: with page 1 and a total page count of 1, load-more stops at once; with a
            // total of 3 it stays open.
            if (page >= order_list.getTotalPageCount()) {
                adapter.loadComplete();
            }
        }

        @Override
        public void showMessageError(String message) {
            // The error view's action comes back through onErrorClick.
            mStateOrderLayout.showErrorView();

        }


        @Override
        public void showPageListError(String message) {
            // The decrement comes before the attach check, so page always steps back. Example: if
            // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
            page--;
            if ( !isAttached()){
                return;
            }
            // Shows the adapter's load-more failure footer instead of the full error view, so the
            // rows already shown stay.
            adapter.showLoadMoreFailedView();
        }

        @Override
        public void showPageList(String message) {
            if ( !isAttached()){
                return;
            }
            AllOrderInfo allOrderInfo = new Gson().fromJson(message, AllOrderInfo.class);
            AllOrderInfo.DetailEntity.OrderListEntity order_list = allOrderInfo.getDetail().getOrder_list();
            // Appended only when a result list is present.
            if (order_list.getResult() != null) {
                adapter.addData(order_list.getResult());
            }

            // Same end check as in showMessageText: once the page just appended reaches the total
            // page count, load-more is closed.
            if (page >= allOrderInfo.getDetail().getOrder_list().getTotalPageCount()) {
                adapter.loadComplete();//加载到最后一页
            }
        }

    }

    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads from the fragment's adapter field, not from the callback's adapter parameter;
            // position indexes adapter.getData().
            AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity result = WaitSentFragment.this.adapter.getData().get(position);
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            // The order id and the row position go to OrderDetailActivity. The position comes back
            // in its result, so onActivityResult can update the same row.
            intent.putExtra(Contest.orderIdKey, result.getOrder_id());
            intent.putExtra(Contest.positionKey, position);
            startActivityForResult(intent, Contest.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even for a refresh code.
        if (data == null) return;
        if (requestCode == Contest.REQUEST_CODE) {//订单状态更改
            // Defaults to 0 when the detail screen returned no position.
            int position = data.getIntExtra(Contest.positionKey, 0);
            if (resultCode == Contest.RESULT_SUCCESS) {
            } else if (resultCode == Contest.RESULT_REFRESH) {
                // RESULT_REFRESH reloads page 1 from scratch.
                page = 1;
                presenter.getOrderList(orderStatus, page);
            } else if (resultCode == Contest.RESULT_CONFIRM_RECEIPT) {
                // Marks the row locally, storing the result code itself as the order's status.
                adapter.getData().get(position).setStatus(Contest.RESULT_CONFIRM_RECEIPT);
            }else if (resultCode==Contest.RESULT_ORDER_CANCELED){//订单取消
                // Cancellation goes through the presenter, with the order id as a string and the
                // row position.
                presenter.cancelOrder(""+adapter.getData().get(position).getOrder_id(),position);
            }
            // Runs for every result code under REQUEST_CODE, redrawing the rows after any local
            // change.
            adapter.notifyDataSetChanged();
        }
    }

    public static WaitSentFragment newInstance(int position) {
        WaitSentFragment fragment = new WaitSentFragment();
        Bundle args = new Bundle();
        // Stores position in the fragment arguments under Contest.positionKey.
        args.putInt(Contest.positionKey, position);
        fragment.setArguments(args);
        return fragment;
    }


    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The cancel_white button opens the same detail screen as a row tap. The trans_blue
            // button sends no request and only shows a toast after 800 ms.
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white:
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    intent.putExtra(Contest.orderIdKey, WaitSentFragment.this.adapter.getData().get(position).getOrder_id());
                    intent.putExtra(Contest.positionKey, position);
                    startActivityForResult(intent, Contest.REQUEST_CODE);
                    break;
                case R.id.btn_order_button_trans_blue:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("提醒发货成功");
                        }
                    },800);
                    break;
            }
        }
    }

    private void showEmptyView() {
        // Runs only when the adapter holds no rows and the fragment is attached. Give.NONE then
        // turns off the pull-down gesture, and only initView2 sets it back to TOP.
        if (adapter.getData().size() == 0 && isAttached()) {
            adapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }
}
