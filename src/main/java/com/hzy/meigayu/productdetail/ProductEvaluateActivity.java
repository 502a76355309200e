/*
 * Shows a product's comments with a rating summary and four filter tabs, paging results through a
 * presenter. initEvent reads the product id, sets up the list and asks for the first page, and the
 * answer arrives in onDataLoaded or onLoadFailed. Tab taps and load more both build parameters
 * from the shared commentType and the defaultMode page number. defaultVisible marks a request as a
 * fresh load that rebuilds the adapter and counters instead of appending. selectedTabId and
 * needReload keep a repeated tap on the active tab from sending a request.
 */
package com.hzy.meigayu.productdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.ProductEvaluateInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductEvaluateActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ProductEvaluateContract
        .ProductEvaluateView, StateLayout.OnErrorClickListener {
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_product_detail_eavaluate_grade)
    TextView mTvProductDetailEavaluateGrade;
    @BindView(R.id.tv_evaulate_all_top)
    TextView mTvEvaulateAllTop;
    @BindView(R.id.tv_evaluate_all_count)
    TextView mTvEvaluateAllCount;
    @BindView(R.id.ll_evaulate_all)
    LinearLayout mLlEvaulateAll;
    @BindView(R.id.tv_evaulate_good_top)
    TextView mTvEvaulateGoodTop;
    @BindView(R.id.tv_evaulate_good_count)
    TextView mTvEvaulateGoodCount;
    @BindView(R.id.ll_evaulate_good)
    LinearLayout mLlEvaulateGood;
    @BindView(R.id.tv_evaluate_middle_top)
    TextView mTvEvaluateMiddleTop;
    @BindView(R.id.tv_evaluate_middle_count)
    TextView mTvEvaluateMiddleCount;
    @BindView(R.id.ll_evaulate_middle)
    LinearLayout mLlEvaulateMiddle;
    @BindView(R.id.tv_evaluate_bad_top)
    TextView mTvEvaluateBadTop;
    @BindView(R.id.tv_evaluate_bad_count)
    TextView mTvEvaluateBadCount;
    @BindView(R.id.ll_evaulate_bad)
    LinearLayout mLlEvaulateBad;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Replaced on every fresh load in onDataLoaded, which is why the load more listener is
     * attached again there.
     */
    private ProductEvaluateAdapter adapter;
    /**
     * Starts empty and backs both the first adapter and the empty state shown by showEmptyView.
     */
    private List<ProductEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity> commentList
            = new ArrayList<>();
    private ProductEvaluatePresenter presenter;
    private String productId;
    private int selectedTabId;
    /**
     * Sent as the comment parameter: empty for all comments, and "1", "2" or "3" for the good,
     * middle and bad tabs in onClick.
     */
    private String commentType = "";
    private boolean needReload = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_evaluate;
    }

    @Override
    public void initEvent() {
        // The goods id arrives as an int extra and is turned into a string, so a missing extra
        // gives "0".
        productId = getIntent().getIntExtra(Contest.goodsIdKey, 0) + "";
        initRecycler();
        mStateLayout.setErrorAction(this);
        presenter = new ProductEvaluatePresenter(this, this);
        // The first request goes out before selectedTabId is set; that field matters only on later
        // taps, where it makes a first tap on the all tab skip reloading.
        presenter.loadComments(buildRequestParams());
        selectedTabId = R.id.ll_evaulate_all;
    }

    @Override
    public void initView() {
        initToolbar("评价");
    }

    /**
     * 评论列表的请求参数
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        // defaultMode is sent as the page number, so its value at the moment of the call decides
        // which page comes back.
        params.put(Contest.pageKey, defaultMode + "");
        params.put(Contest.pageSizeKey, Contest.PAGE_SIZE + "");
        params.put(Contest.goodsIdKey, productId);
        // type is always "1"; only page, goods id and comment change between requests.
        params.put("type", "1");
        params.put("comment", commentType);
        return params;
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager
                .VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        adapter = new ProductEvaluateAdapter(R.layout.item_product_evaulate, commentList,
                this.context);
        mRecycler.setAdapter(adapter);
        // The adapter's load more gets the same PAGE_SIZE that each request sends as its page
        // size.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);

    }

    @Override
    @OnClick({R.id.ll_evaulate_all, R.id.ll_evaulate_good, R.id.ll_evaulate_middle, R.id
            .ll_evaulate_bad})
    public void onClick(View view) {
        super.onClick(view);
        // Each case sets the filter, updates the selection and recolours its tab before the shared
        // reload check below, so the recolouring happens even when no request follows.
        switch (view.getId()) {
            case R.id.ll_evaulate_all:
                commentType = "";
                changeTab(R.id.ll_evaulate_all);
                highlightTab(mTvEvaulateAllTop, mTvEvaluateAllCount);
                break;
            case R.id.ll_evaulate_good:
                commentType = "1";
                changeTab(R.id.ll_evaulate_good);
                highlightTab(mTvEvaulateGoodTop, mTvEvaulateGoodCount);
                break;
            case R.id.ll_evaulate_middle:
                commentType = "2";
                changeTab(R.id.ll_evaulate_middle);
                highlightTab(mTvEvaluateMiddleTop, mTvEvaluateMiddleCount);
                break;
            case R.id.ll_evaulate_bad:
                commentType = "3";
                changeTab(R.id.ll_evaulate_bad);
                highlightTab(mTvEvaluateBadTop, mTvEvaluateBadCount);
                break;

        }
        // A reload goes back to page 1 and marks the request as fresh so onDataLoaded swaps the
        // adapter. Example: on the all tab, tapping good sets commentType "1" and needReload true
        // and requests page 1 with comment=1; tapping good again sends nothing.
        if (needReload) {
            defaultVisible = true;
            defaultMode = 1;
            presenter.loadComments(buildRequestParams());
        }
    }

    /**
     * 标签选中状态的处理
     */
    private void highlightTab(TextView tvTop, TextView tvCount) {
        // All eight labels are reset before the chosen pair is coloured; the chosen pair is among
        // the eight, so reversing the order would leave no tab highlighted.
        mTvEvaluateAllCount.setTextColor(getNormalColor());
        mTvEvaulateAllTop.setTextColor(getNormalColor());
        mTvEvaulateGoodTop.setTextColor(getNormalColor());
        mTvEvaulateGoodCount.setTextColor(getNormalColor());
        mTvEvaluateMiddleCount.setTextColor(getNormalColor());
        mTvEvaluateMiddleTop.setTextColor(getNormalColor());
        mTvEvaluateBadCount.setTextColor(getNormalColor());
        mTvEvaluateBadTop.setTextColor(getNormalColor());
        tvCount.setTextColor(getHighlightColor());
        tvTop.setTextColor(getHighlightColor());
    }

    private int getNormalColor() {
        return getResources().getColor(R.color.content_text_color);
    }

    private int getHighlightColor() {
        return getResources().getColor(R.color.price_red);
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }

    /**
     * A tap on the already selected tab sets needReload false and leaves the selection alone; any
     * other tab sets needReload true and becomes the selection.
     */
    private void changeTab(int tabId) {
        if (selectedTabId == tabId) {
            needReload = false;
        } else {
            needReload = true;
            selectedTabId = tabId;
        }
    }

    @Override
    public void onErrorClick() {
        // Resends the current parameters; defaultVisible stays true after a failed fresh load, so
        // a successful retry is handled as a fresh load.
        presenter.loadComments(buildRequestParams());
    }

    @Override
    public void onDataLoaded(ProductEvaluateInfo info) {
        mStateLayout.showContentView();
        ProductEvaluateInfo.DetailEntity.CommentListEntity commentPage = info.getDetail()
                .getComment_list();
        //判断是否是第一次加载数据
        if (defaultVisible) {
            defaultVisible = false;
            // A fresh load swaps in a new adapter, opens its load more again and refills the rating,
            // the grade text and the four counters from the response.
            adapter = new ProductEvaluateAdapter(R.layout.item_product_evaulate, commentPage
                    .getResult(), context);
            mRecycler.setAdapter(adapter);
            adapter.openLoadMore(Contest.PAGE_SIZE);
            adapter.setOnLoadMoreListener(this);
            mRatingBar.setRating(info.getDetail().getMean());
            mTvProductDetailEavaluateGrade.setText(info.getDetail().getMean() + ".0分");
            mTvEvaluateAllCount.setText(info.getDetail().getComment_count() + "");
            mTvEvaulateGoodCount.setText(info.getDetail().getGood_comment() + "");
            mTvEvaluateMiddleCount.setText(info.getDetail().getMiddle_comment() + "");
            mTvEvaluateBadCount.setText(info.getDetail().getBad_comment() + "");
            // An empty first page shows the empty view and returns before the last-page check
            // below.
            if (commentPage.getResult().size() == 0) {
                showEmptyView();
                return;
            }
            if (commentType.equals("3")) {//如果是“差评”
            }
            adapter.setNewData(commentPage.getResult());
        } else {
            // A later page is appended to whatever the current adapter holds.
            adapter.addData(commentPage.getResult());
        }
        // Once the current page number equals the total page count, loadComplete ends load more.
        // Example: with 3 pages in total, the response to page 3 arrives while defaultMode is 3
        // and closes paging; with 1 page in total, the first response already does so.
        if (defaultMode == commentPage.getTotalPageCount()) {
            adapter.loadComplete();
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // A fresh load that fails replaces the screen with the error view, whose retry calls
        // onErrorClick. A failed later page only shows the failure row inside the list.
        if (defaultVisible) {
            mStateLayout.showErrorView();
        } else {
            // The page number was raised in onLoadMoreRequested before this request, so it is
            // lowered again: after a failed page 3 it is back at 2, and the next load more asks
            // for page 3 again.
            defaultMode--;
            adapter.showLoadMoreFailedView();
        }
    }

    private void showEmptyView() {
        // The adapter is pointed back at the activity's own commentList before the empty view is
        // attached.
        adapter.setNewData(commentList);
        adapter.setEmptyView(getEmptyView(mRecycler, "商品评价为空"));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the parameters are built, so the request asks for the
        // next page.
        defaultMode++;
        presenter.loadComments(buildRequestParams());
    }

}
