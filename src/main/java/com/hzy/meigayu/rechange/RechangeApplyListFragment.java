/*
 * Lists the user's return requests, paging through results from the return-list endpoint with
 * RechangePresenter. loadData sets up the list, the adapter and the pull-to-refresh header, then
 * requests the current page. The presenter answers through the inner RechangeApplyView, which
 * keeps only entries whose trade status equals tradeStatus. It then either replaces the adapter's
 * data after a refresh or appends it after a load-more. Pulling down resets page to 1, reaching
 * the list end bumps page, and tapping the error state retries the same page.
 */
package com.hzy.meigayu.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.RechangeHistoryInfo;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.meigayu.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 退款列表
 */

public class RechangeApplyListFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener
        ,StateLayout.OnErrorClickListener ,SpringView.OnFreshListener{

    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;

    private RechangeHistoryAdapter historyAdapter;
    private List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity.SellBackGoodsEntity> historyList = new ArrayList<>();
    private RechangePresenter presenter;
    /**
     * Rows whose tradestatus differs from this value are dropped before display. The adapter
     * labels status 0 as 申请退货.
     */
    private int tradeStatus = 0;
    /**
     * Guards showEmptyView so that the spring view's first child is removed at most once, however
     * many empty results arrive.
     */
    private boolean springChildRemoved = false;

    /**
     * The status is stored under Contest.positionKey in the arguments bundle, which Android keeps
     * when it recreates the fragment.
     */
    public static RechangeApplyListFragment newInstance(int status) {
        RechangeApplyListFragment fragment = new RechangeApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.positionKey,status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_rechange;
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // Results come back through a new RechangeApplyView, whose callbacks check isAttached
        // before touching any view.
        presenter = new RechangePresenter(new RechangeApplyView(),activity);
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
        mStateOrderLayout.setErrorAction(this);
    }

    private void initRecyclerView() {
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        historyAdapter = new RechangeHistoryAdapter(R.layout.item_rechange, historyList);
        mRecyclerOrderContent.setAdapter(historyAdapter);
        // Load-more is enabled with the page size, and onLoadMoreRequested fires when the list
        // nears its end. It keeps firing until loadComplete is called after the last page.
        historyAdapter.openLoadMore(Contest.PAGE_SIZE);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        historyAdapter.setOnLoadMoreListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    //显示空的view
    private void showEmptyView() {
        // The empty view is set on the adapter. The first time an empty result is shown, the
        // spring view's child at index 0 is also removed.
        historyAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, "无24小时订单内退款记录"));
        if (!springChildRemoved) {
            mSpingView.removeViewAt(0);
            springChildRemoved = true;
        }
    }

    /**
     * Retries with page unchanged, so a failed load asks for the same page again.
     */
    @Override
    public void onErrorClick() {
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }

    @Override
    public void onRefresh() {
        // Resetting page and raising refreshing makes the next showHistory replace the list
        // instead of appending to it.
        page = 1;
        refreshing = true;
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }

    @Override
    public void onLoadmore() {
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request. showHistoryError steps it back if this load fails,
        // so a retry asks for the same page.
        page++;
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }

    class RechangeApplyView extends SimpleRechangeView{

        @Override
        public void showHistory(RechangeHistoryInfo result) {
            // Results that arrive after the fragment is detached are dropped without touching any
            // view.
            if (isAttached()) {
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                // The list can be null or empty; either case goes to the empty branch below.
                List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity> list = result.getDetail().getSell_back_list().getResult();
                if (list != null && list.size() != 0) {
                    List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity> tempList = new ArrayList<>();
                    for(int i=0; i< list.size();i++){
                        // Example: with tradeStatus 0, a page whose statuses are 0, 3 and 0 keeps
                        // two rows.
                        if(list.get(i).getTradestatus()==tradeStatus){
                            tempList.add(list.get(i));
                        }
                    }

                    // If every row was filtered out, the empty view is shown even though the
                    // server returned rows. After a refresh the adapter is cleared first.
                    if(tempList != null && tempList.size()!=0){
                        if (refreshing) {
                            mSpingView.onFinishFreshAndLoad();
                            historyAdapter.setNewData(tempList);
                            refreshing = false;
                        } else {
                            historyAdapter.addData(tempList);
                        }

                    }else{
                        if (refreshing) {
                            historyAdapter.setNewData(tempList);
                            refreshing = false;
                        }
                        showEmptyView();
                    }

                    // Example: with a totalPageCount of 3, loadComplete runs once page reaches 3,
                    // which stops further load-more requests.
                    if (page >= result.getDetail().getSell_back_list().getTotalPageCount()) {
                        historyAdapter.loadComplete();
                    }
                } else {
                    if (refreshing) {
                        historyAdapter.setNewData(list);
                        refreshing = false;
                    }
                    showEmptyView();
                }
            }
        }

        @Override
        public void showHistoryError(String error) {
            // When attached, a failed load-more is marked as failed and the page is stepped back;
            // a failed first load or refresh shows the error state for a retry tap.
            if(isAttached()){
                if (page > 1 && !refreshing) {
                    page--;
                    historyAdapter.showLoadMoreFailedView();
                } else {
                    mStateOrderLayout.showErrorView();
                }
            }
        }
    }

    class OnRecyclerViewItemClick extends OnItemClickListener{

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter's items are ResultEntity rows, so a position maps to one return request.
            // Only its first goods entry is opened.
            List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity.SellBackGoodsEntity> list =
                    ((RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity)(historyAdapter.getData().get(position))).getSell_back_goods();
            if(list != null && list.size()!=0){
                //进入商品详情界面
                int goodsId = list.get(0).getGoods_id();
                Intent detailIntent = new Intent(activity, ProductDetailActivity.class);
                detailIntent.putExtra(Contest.goodsIdKey,goodsId);
                startActivity(detailIntent);
            }


        }
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener{


        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's view button opens the return detail for its order number.
            Intent intent = new Intent(activity, RechangeListItemDetailActivity.class);
            intent.putExtra(Contest.orderIdKey, ((RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity) historyAdapter.getData().get(position)).getOrdersn());
            startActivity(intent);
        }
    }
}
