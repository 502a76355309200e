/*
 * Shows the member's own product reviews in a paged list with pull-to-refresh, a load-more footer
 * and a state layout for errors and the empty case. Requests go through MineEvaluatePresenter, and
 * replies come back in onListSuccess or onListError. The inherited defaultMode holds the current
 * page. The inherited defaultVisible marks a reply that replaces the list instead of extending it.
 * Refresh and load-more set these before asking, and the two result methods read them. Tapping a
 * row opens that product, and tapping its photo grid opens the photo viewer with all of that
 * review's images.
 */
package com.hzy.meigayu.mineevaluate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.MineEvaluateInfo;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.meigayu.ui.activity.CatPhotoActivity;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的评价页面
 */

public class MineEvaluateActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        MineEvaluateAdapter.OnPhotoClickListener, MineEvaluateContract.MineEvaluateView,
        StateLayout.OnErrorClickListener, SpringView.OnFreshListener {

    private MineEvaluatePresenter presenter;
    @BindView(R.id.recycler_evaluate_content)
    RecyclerView mRecyclerEvaluateContent;
    @BindView(R.id.state_evaluate_layout)
    StateLayout mStateEvaluateLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;

    private MineEvaluateAdapter adapter;
    /**
     * Starts empty and is given to the adapter. Rows are then changed through setNewData and
     * addData.
     */
    private List<MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity> evaluateList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_evaluate;
    }

    @Override
    public void initEvent() {
        // The presenter and the adapter both exist before the first request, because its reply is
        // handled in onListSuccess, which uses the adapter.
        presenter = new MineEvaluatePresenter(this, this);
        initRecyclerView();
        presenter.loadEvaluates(1);
        mStateEvaluateLayout.setErrorAction(this);
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.member_mine_evaluate));
    }

    private void initRecyclerView() {
        adapter = new MineEvaluateAdapter(R.layout.item_mine_evaulate, evaluateList, context);
        mRecyclerEvaluateContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerEvaluateContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerEvaluateContent.addOnItemTouchListener(new onRecyclerViewChildItemClick());
        mRecyclerEvaluateContent.setAdapter(adapter);
        // Load-more is opened with Contest.PAGE_SIZE, the same page size the model sends with each
        // request.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        adapter.setOnLoadMoreListener(this);
        mSpingView.setHeader(new AliHeader(context));
        adapter.setOnPhotoClickListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page 1 and marks the reply as a replacement, so onListSuccess
        // swaps the list instead of appending to it.
        defaultVisible = true;
        defaultMode = 1;
        presenter.loadEvaluates(defaultMode);
    }

    @Override
    public void onLoadmore() {
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request. If the request fails, onListError lowers
        // it again.
        defaultMode++;
        presenter.loadEvaluates(defaultMode);
    }

    @Override
    public void onPhotoClick(int postion) {
        // postion is a row index into the adapter's data, as sent by the photo grid's click
        // handler. Every gallery URL of that review is collected in order.
        List<MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity.Galler> gallerList =
                ((MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity) adapter.getData().get(postion))
                        .getComment_gallery_list();
        List<String> allPhotos = new ArrayList<>();
        for (int i = 0; i < gallerList.size(); i++) {
            allPhotos.add(gallerList.get(i).getImage());
        }
        Intent intent = new Intent(context, CatPhotoActivity.class);
        // The cast holds because allPhotos was created as an ArrayList. The list is sent under the
        // key "photo".
        intent.putStringArrayListExtra("photo", (ArrayList<String>) allPhotos);
        startActivity(intent);
    }

    @Override
    public void onListSuccess(MineEvaluateInfo mineEvaluateInfo) {
        mStateEvaluateLayout.showContentView();
        MineEvaluateInfo.DetailEntity.CommentListEntity commentListEntity = mineEvaluateInfo.getDetail().getComment_list();
        // A replacing reply clears the flag and ends the refresh animation. An empty first page
        // shows the empty view and returns before the last-page check.
        if (defaultVisible) {
            defaultVisible = false;
            mSpingView.onFinishFreshAndLoad();
            if (commentListEntity.getResult().size() == 0) {
                showEmpty();
                return;
            }
            adapter.setNewData(commentListEntity.getResult());
        } else {
            adapter.addData(commentListEntity.getResult());
        }
        // Paging ends only when the current page equals the server's total. With totalPageCount 3,
        // the footer is closed once page 3 arrives.
        if (defaultMode == commentListEntity.getTotalPageCount()) {
            adapter.loadComplete();
        }
    }

    @Override
    public void onListError(String error) {
        // Failure on a first load or refresh shows the full-screen error. Failure on a later page
        // shows only the load-more failure footer and keeps the loaded rows, and steps back to the
        // page that failed so its retry asks for it again.
        if (defaultVisible) {
            mStateEvaluateLayout.showErrorView();
        } else {
            defaultMode--;
            adapter.showLoadMoreFailedView();
        }
    }

    private void showEmpty() {
        adapter.setEmptyView(getEmptyView(mRecyclerEvaluateContent, getString(R.string.mine_evaluate_empty)));
        mSpingView.removeViewAt(0);
    }

    @Override
    public void onErrorClick() {
        // Retries page 1 through the same presenter path, so the reply again lands in
        // onListSuccess or onListError.
        presenter.loadEvaluates(1);
    }

    /**
     * recyclerview item点击事件
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the review from the activity's adapter rather than the adapter parameter. It
            // opens the product page with that review's goods id under Contest.goodsIdKey.
            int goods_id = ((MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity) MineEvaluateActivity.this.adapter
                    .getData().get(position)).getGoods_id();
            Intent intent = new Intent(MineEvaluateActivity.this.context, ProductDetailActivity.class);
            intent.putExtra(Contest.goodsIdKey, goods_id);
            startActivity(intent);
        }
    }

    /**
     * recyclerview 子元素点击事件
     */
    class onRecyclerViewChildItemClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }
}
