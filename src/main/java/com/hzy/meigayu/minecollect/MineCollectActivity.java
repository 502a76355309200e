/*
 * Shows the user's paged collection list with pull-to-refresh, load-more, select-all and batch
 * delete. initEvent wires the RecyclerView, SpringView and adapter, creates the presenter and asks
 * it for page 1. Results come back through the MineCollectView callbacks, chiefly onCollectLoaded.
 * The inherited defaultMode field serves as the current page number: refresh, error retry and a
 * return from the detail page reset it to 1, and load-more increments it. Deletion runs in two
 * steps: the selected ids wait in pendingDeleteIds until the dialog's onConfirmClick sends them to
 * the presenter.
 */
package com.hzy.meigayu.minecollect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineCollectInfo;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,
        MineCollectAdapter.OnDeleteClearListener,
        MineCollectContract.MineCollectView,
        StateLayout.OnErrorClickListener,
        SpringView.OnFreshListener {
    @BindView(R.id.recycler_collect_content)
    RecyclerView mRecyclerCollectContent;
    @BindView(R.id.state_collect_layout)
    StateLayout mStateCollectLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    @BindView(R.id.iv_collect_select)
    ImageView mIvCollectSelect;
    @BindView(R.id.ll_collect_bottom)
    LinearLayout mLlCollectBottom;
    @BindView(R.id.rl_collect_select)
    RelativeLayout mRlCollectSelect;
    @BindView(R.id.btn_collect_enter_delete)
    Button mBtnCollectEnterDelete;

    private MineCollectAdapter adapter;
    private MineCollectPresenter presenter;
    /**
     * Mirrors the adapter's all-selected state; onSelectAllChanged keeps it in step when single
     * rows are toggled.
     */
    private boolean allSelected = false; //是否点击了全选标签
    /**
     * 数据体
     */
    private List<MineCollectInfo.DetailEntity.CollectListEntity.ResultEntity> resultList = new ArrayList<>();
    /**
     * Set only when the selected id string is non-empty, and read by onConfirmClick.
     */
    private String pendingDeleteIds; //可能出现的待删除id

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void initEvent() {
        mStateCollectLayout.setErrorAction(this);
        initRecycler();
        // The presenter is built after initRecycler, so the adapter already exists when the first
        // page result arrives.
        presenter = new MineCollectPresenter(this, this);
        presenter.loadPage(1);
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.member_mine_collect));
    }

    private void initRecycler() {
        mRecyclerCollectContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerCollectContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerCollectContent.addOnItemTouchListener(new OnRecyclerViewChildItemClick());
        // The adapter starts on resultList, which is empty here; onCollectLoaded later swaps in a
        // new list on page 1.
        adapter = new MineCollectAdapter(R.layout.item_mine_collect, resultList);
        mRecyclerCollectContent.setAdapter(adapter);
        // Uses Contest.PAGE_SIZE, the same page size the model sends with each list request.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);

        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(this, true));

        // Lets the adapter report emptiness and select-all changes back through onEmptyChanged and
        // onSelectAllChanged.
        adapter.setDeleteListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts at page 1, which makes onCollectLoaded replace the list instead of
        // appending to it.
        defaultMode = 1;
        presenter.loadPage(defaultMode);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Moves on to the next page; onCollectLoaded appends its rows and calls loadComplete once
        // the total page count is reached.
        defaultMode++;
        presenter.loadPage(defaultMode);
    }

    @OnClick({R.id.rl_collect_select, R.id.btn_collect_enter_delete})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_collect_select: //全选 或者 反全选
                // The icon follows the state before the flip: when not everything is selected yet,
                // this click selects all, so the selected icon is shown.
                if (!allSelected)
                    mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                else
                    mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                // toggleAll receives the old value: true clears every row, false checks every row.
                adapter.toggleAll(allSelected);
                allSelected = !allSelected;
                break;
            case R.id.btn_collect_enter_delete: //删除选中的商品
                // With no rows there is nothing to delete, so the click is ignored.
                if (adapter.getData().size() == 0) {
                    return;
                }
                String selectedIds = adapter.getSelectedGoodsIds();
                // An empty id string means no row is checked, so no dialog appears and
                // pendingDeleteIds keeps its earlier value.
                if (!TextUtils.isEmpty(selectedIds)) {
                    pendingDeleteIds = selectedIds;
                    showConfirmDialog("是否删除选中收藏商品?");
                }
                break;
        }
    }


    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Sends the ids captured when the dialog opened; onDeleteSuccess then removes the checked
        // rows locally.
        presenter.deleteItems(pendingDeleteIds);
    }

    @Override
    public void onEmptyChanged(boolean b) {
        if (b) {
            showEmptyView();
        } else {
            // A list that is not empty after a change resets the header to the unselected icon.
            mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
    }

    @Override
    public void onSelectAllChanged(boolean flag) {
        if (flag) {
            mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        } else mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        // Keeps the header toggle in step, so the next header click starts from the adapter's
        // actual state.
        this.allSelected = flag;
    }

    @Override
    public void onErrorClick() {
        defaultMode = 1;
        presenter.loadPage(defaultMode);
    }


    /**
     * 删除成功
     */
    @Override
    public void onDeleteSuccess(BaseInfo baseInfo) {
        // clearSelected also calls onEmptyChanged(true) when no rows remain, which leads to
        // showEmptyView.
        adapter.clearSelected();//移除选中的商品
    }

    /**
     * 列表拉取失败的回调
     */
    @Override
    public void onListError(String message) {
        showToast(message);

    }

    /**
     * 加入购物车（购买）结果的回调
     */
    @Override
    public void onBuyResult(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
    }

    /**
     * 删除失败的回调
     */
    @Override
    public void onDeleteError(String message) {
        showToast(message);
    }

    /**
     * 拉取列表成功的回调
     */
    @Override
    public void onCollectLoaded(MineCollectInfo collectListEntity) {
        // Expects getDetail() and getCollect_list() to be non-null; only the result list inside
        // them may be null.
        MineCollectInfo.DetailEntity.CollectListEntity info = collectListEntity.getDetail().getCollect_list();
        mStateCollectLayout.showContentView();
        mSpingView.onFinishFreshAndLoad();
        if (progressDialog != null)
            dismissProgressDialog();

        if (defaultMode == 1) {
            // Page 1 starts from a fresh empty list, so refreshed rows do not stack on the old
            // ones.
            resultList = new ArrayList<>();
            adapter.setNewData(resultList);
        }
        // A null or empty result on page 1 shows the empty view; on a later page it ends load-more.
        if (info.getResult() == null || info.getResult().size() == 0) {
            if (defaultMode == 1) {
                adapter.setNewData(resultList);
                showEmptyView();
            } else {
                adapter.loadComplete();
            }
            return;
        }

        //加载完成
        if (defaultMode >= info.getTotalPageCount()) {
            // Once the current page reaches the total page count, load-more is marked complete;
            // with totalPageCount 3 this happens on page 3.
            adapter.loadComplete();
        }


        // When defaultVisible is set, this result replaces the adapter data once; otherwise rows
        // are appended, which on page 1 fills the empty list set above.
        if (defaultVisible) {
            defaultVisible = false;
            adapter.setNewData(info.getResult());

        } else adapter.addData(info.getResult());
    }

    private void showEmptyView() {
        adapter.setEmptyView(getEmptyView(mRecyclerCollectContent, getString(R.string.mine_collect_empty)));
        // Removes the SpringView's first child and hides the bottom select and delete bar while
        // the empty view shows.
        mSpingView.removeViewAt(0);
        mLlCollectBottom.setVisibility(View.GONE);
    }

    /**
     * 拉取列表失败的回调
     */
    @Override
    public void onLoadError(String message) {
        // Unlike onListError, a failed list load switches to the error view; tapping it retries
        // page 1 through onErrorClick.
        mStateCollectLayout.showErrorView();
        mSpingView.onFinishFreshAndLoad();

    }

    /**
     * recyclerView的点击事件
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Uses the activity's adapter field, because the parameter of the same name hides it
            // here.
            int goods_id = MineCollectActivity.this.adapter.getData().get(position).getGoods_id();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(Contest.goodsIdKey, goods_id);
            // The request code lets onActivityResult recognise this return and reload page 1.
            startActivityForResult(intent, Contest.productDetailCode);
        }
    }

    /**
     * recyclerView子view的点击事件
     */
    class OnRecyclerViewChildItemClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.rl_collect_select: //整个条目的选中或者未选中
                    // toggleItem updates the selected count and may report select-all through
                    // onSelectAllChanged.
                    MineCollectActivity.this.adapter.toggleItem(position);
                    break;
                case R.id.btn_collect_buy:
                    int goods_id = MineCollectActivity.this.adapter.getData().get(position).getGoods_id();
                    Map<String, String> params = new HashMap<>();
                    params.put(Contest.goodsIdKey, "" + goods_id);
                    presenter.buyGoods(params, true);
                    break;
            }
        }
    }

    /**
     * 从详情页返回后重新拉取第一页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail page returned data and both codes equal productDetailCode.
        if (data != null && requestCode == Contest.productDetailCode && resultCode == Contest.productDetailCode) {
            showLoadingDialog();
            defaultMode = 1;
            presenter.loadPage(defaultMode);
        }
    }
}
