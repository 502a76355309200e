/*
 * Shows a paged list of return records in a RecyclerView, with pull-to-refresh from the top,
 * load-more at the bottom, and empty and error states. loadData builds the list and a
 * RechangePresenter. Every request then goes through presenter.loadHistory with the shared page
 * counter, and results come back to the inner RechangeHistoryView. The isRefresh flag is set
 * before the first load and before each refresh. It decides whether a result replaces the list or
 * is appended, and whether an error shows the full error view or the load-more retry row. Tapping
 * a row opens the product detail of its first returned item, and the row's child button opens the
 * return detail.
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
 * 退货历史列表
 */

public class RechangeHistoryListFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, StateLayout.OnErrorClickListener, SpringView.OnFreshListener {
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private RechangePresenter presenter;
    private RechangeHistoryAdapter historyAdapter;
    /**
     * This is only the adapter's starting data; later results reach the adapter through setNewData
     * and addData.
     */
    private List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity.SellBackGoodsEntity> goodsList = new ArrayList<>();

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_rechange;
    }

    @Override
    public void loadData() {
        initRecyclerView();
        mStateOrderLayout.setErrorAction(this);
        presenter = new RechangePresenter(new RechangeHistoryView(), activity);
        // The first load is handled like a refresh: it replaces the list, and a failure shows the
        // error view.
        isRefresh = true;
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }

    /**
     * The tab position is stored in the arguments under Contest.positionKey, so it is kept when
     * the fragment is recreated from its arguments.
     */
    public static RechangeHistoryListFragment newInstance(int position) {
        RechangeHistoryListFragment fragment = new RechangeHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {

        /**
         * Rows whose record has no returned goods do nothing. Otherwise only the first goods
         * item's id goes to ProductDetailActivity, so a record with three items opens the detail
         * of the first.
         */
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity.SellBackGoodsEntity> sellBackGoods = ((RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity) historyAdapter.getData().get(position)).getSell_back_goods();
            if (sellBackGoods == null || sellBackGoods.size() == 0) {
                return;
            }
            int goods_id = sellBackGoods.get(0).getGoods_id();
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra(Contest.goodsIdKey, goods_id);
            startActivity(intent);
        }
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's view button opens the return detail for its order number.
            Intent intent = new Intent(activity, RechangeListItemDetailActivity.class);
            intent.putExtra(Contest.orderIdKey, ((RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity) historyAdapter.getData().get(position)).getOrdersn());
            startActivity(intent);
        }
    }

    /**
     * Load-more is opened with Contest.PAGE_SIZE, the same size sent with each request. The
     * SpringView is set to pull only from the top, with a header that follows the pull.
     */
    private void initRecyclerView() {
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        historyAdapter = new RechangeHistoryAdapter(R.layout.item_rechange, goodsList);
        mRecyclerOrderContent.setAdapter(historyAdapter);
        historyAdapter.setOnLoadMoreListener(this);
        historyAdapter.openLoadMore(Contest.PAGE_SIZE);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    /**
     * Retries the current page and leaves isRefresh as it was, so a retry after a failed first
     * load still replaces the list.
     */
    @Override
    public void onErrorClick() {
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }


    /**
     * Its callbacks touch the views only while the fragment is attached, so a response arriving
     * after the fragment has gone changes nothing.
     */
    class RechangeHistoryView extends SimpleRechangeView {

        @Override
        public void showHistory(RechangeHistoryInfo info) {
            if (isAttached()) {
                // The spring animation is finished first, so it stops even when the result turns
                // out to be empty.
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity> recordList
                        = info.getDetail().getSell_back_list().getResult();
                if (recordList == null || recordList.size() == 0) {
                    showEmptyView();
                    return;
                }
                // Only records with a trade status of at least 1 are shown
                List<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity> targetList = new ArrayList<>();
                // For records with trade statuses 0, 2 and 1, the list receives the second and
                // third records, in that order.
                for (int i = 0; i < recordList.size(); i++) {
                    if (recordList.get(i).getTradestatus() >= 1) {
                        targetList.add(recordList.get(i));
                    }
                }
                // On a refresh, an empty filtered list shows the empty view. On load-more, an
                // empty filtered page is appended as nothing and paging continues. Once the first
                // refresh result replaces the list, isRefresh is cleared so that later pages
                // append.
                if (isRefresh) {
                    if (targetList.size() == 0) {
                        showEmptyView();
                        return;
                    } else {
                        historyAdapter.setNewData(targetList);
                        isRefresh = false;
                    }
                } else {
                    historyAdapter.addData(targetList);
                }
                // Load-more stops once the current page reaches the server's total page count;
                // with 3 pages, the result for page 3 calls loadComplete. The empty-result returns
                // above skip this check.
                if (page >= info.getDetail().getSell_back_list().getTotalPageCount()) {
                    historyAdapter.loadComplete();
                }
            }
        }

        @Override
        public void showHistoryError(String e) {
            // Errors are shown only on a refresh. A failed load-more goes back to the page that
            // failed and shows the retry row, whose tap asks for it again.
            if (isAttached()) {
                mSpingView.onFinishFreshAndLoad();
                if (isRefresh) {
                    mStateOrderLayout.showErrorView();
                } else {
                    page--;
                    historyAdapter.showLoadMoreFailedView();
                }
            }
        }
    }

    /**
     * Records whether the SpringView's first child has already been removed, so that repeated
     * empty results remove it only once.
     */
    private boolean springChildRemoved;

    /**
     * Sets the adapter's empty view with the no-history message, then removes child 0 of the
     * SpringView, but only the first time.
     */
    private void showEmptyView() {
        historyAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, "无退货申请历史订单"));
        if (!springChildRemoved) {
            mSpingView.removeViewAt(0);
            springChildRemoved = true;
        }
    }


    /**
     * A pull from the top restarts at page 1 and marks the load as a refresh, so the result
     * replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }

    /**
     * Paging is driven by the adapter's load-more; the SpringView only pulls from the top.
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; if the request fails, showHistoryError steps it
        // back so the retry row asks for the same page.
        page++;
        presenter.loadHistory(page, "http://www.shop.example/app/shop/order!order_retreat_list.do");
    }

    @Override
    public void onLoadmore() {
    }
}
