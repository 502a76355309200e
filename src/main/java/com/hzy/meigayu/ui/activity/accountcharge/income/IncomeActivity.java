/*
 * Shows a paged list of account income and expense records, with a toolbar popup that filters them
 * by type. initEvent sets up the list and presenter and requests the first page; results come back
 * through onSucceed or onError. Reaching the end of the list calls onLoadMoreRequested, which
 * loads the next page. Three values carry the state between calls: type, the current filter;
 * defaultMode, the current page; and defaultVisible, which marks the next result as a fresh first
 * load. Picking a different filter resets the page and reloads.
 */
package com.hzy.meigayu.ui.activity.accountcharge.income;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.IncomeInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值Activity
 */

public class IncomeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, IncomeContract.IncomeView, StateLayout.OnErrorClickListener {

    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonDelete;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private PopupWindow popupWindow;
    private View popupView;
    private IncomePresenter presenter;
    private IncomeAdapter adapter;
    /**
     * The filter sent with each request; it starts empty, the same value the popup's "all" option
     * sets.
     */
    private String type = "";

    /**
     * Backing list for the adapter built in initRecycler, and the list passed to setNewData when
     * the adapter is reset.
     */
    private List<IncomeInfo.DetailEntity.RechageListEntity.ResultEntity> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    public void initEvent() {
        // Registers this activity so a tap on the error view reaches onErrorClick.
        mStateLayout.setErrorAction(this);
        // The adapter must exist before the presenter's first result reaches onSucceed.
        initRecycler();
        presenter = new IncomePresenter(this, this);
        presenter.loadRecords(type, defaultMode);
    }

    private void initRecycler(){
        mRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an open filter popup.
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        adapter = new IncomeAdapter(R.layout.item_mine_income, data);
        mRecycler.setAdapter(adapter);
        // Enables load-more with the shared page size, so the adapter calls onLoadMoreRequested
        // near the end of the list.
        adapter.openLoadMore(Contest.PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        initToolbar("收支明细");
        mIvToolbarCommonDelete.setVisibility(View.VISIBLE);
        mIvToolbarCommonDelete.setImageResource(R.mipmap.ic_charge_income_more);
    }

    @OnClick(R.id.iv_toolbar_common_menu)
    public void onClick(){
        // popupView and popupWindow are created together in showPopup, so once popupView is set,
        // popupWindow is too. A tap therefore shows the popup when it is absent or hidden, and
        // dismisses it when it is showing.
        if(popupView == null || !popupWindow.isShowing()){
            showPopup();
        }else {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError undoes this on failure.
        defaultMode++;
        presenter.loadRecords(type, defaultMode);
    }

    private void showPopup(){
        if(popupView == null){
            // The popup is built once, on first use, and then reused; its three option listeners
            // are attached only at that time.
            popupView = LayoutInflater.from(context).inflate(R.layout.popuplayout_income, null);
            popupWindow = new PopupWindow(popupView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            popupView.findViewById(R.id.ll_income_all).setOnClickListener(new OnSelectClick());
            popupView.findViewById(R.id.ll_income_come).setOnClickListener(new OnSelectClick());
            popupView.findViewById(R.id.ll_income_pay).setOnClickListener(new OnSelectClick());
        }
        popupWindow.showAsDropDown(mIvToolbarCommonDelete);
    }

    class OnSelectClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // 筛选类型：""全部，"1"收入，"2"支出
            String clickType ="";
            // An id outside the three options leaves clickType as "", the same as "all".
            switch (view.getId()){
                case R.id.ll_income_all:
                    clickType = "";
                    break;
                case R.id.ll_income_come:
                    clickType = "1";
                    break;
                case R.id.ll_income_pay:
                    clickType = "2";
                    break;
            }
            popupWindow.dismiss();
            // Picking the current filter only closes the popup. A different filter restarts at
            // page 1, flags the next result as a fresh load, and shows the loading view.
            if(!type.equals(clickType)){
                type = clickType;
                defaultVisible = true;
                defaultMode = 1;
                mStateLayout.showLoadingView();
                presenter.loadRecords(type, defaultMode);
            }
        }
    }

    @Override
    public void onSucceed(IncomeInfo info) {
        IncomeInfo.DetailEntity.RechageListEntity rechage_list = info.getDetail().getRechage_list();

        mStateLayout.showContentView();
        // An empty result resets the adapter to data and shows the empty-records view.
        if(rechage_list.getResult().size() == 0){
            adapter.setNewData(data);
            adapter.setEmptyView(getEmptyView(mRecycler, "暂无充值记录"));
        }else {
            // On a fresh load, the adapter is replaced by a new one over this page's results, and
            // load-more is registered on it again; later pages are appended instead.
            if(defaultVisible){
                defaultVisible = false;
                adapter.setNewData(data);
                adapter = new IncomeAdapter(R.layout.item_mine_income, rechage_list.getResult());
                mRecycler.setAdapter(adapter);
                adapter.openLoadMore(Contest.PAGE_SIZE);
                adapter.setOnLoadMoreListener(this);
            }else {
                adapter.addData(rechage_list.getResult());
            }
            // Example: with totalPageCount 3, loading page 3 gives 3 >= 3, so loadComplete stops
            // further load-more requests.
            if(defaultMode >= rechage_list.getTotalPageCount()){
                adapter.loadComplete();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // A failed later page shows the load-more retry row. A failed first load shows the error
        // view, whose onErrorClick() repeats the same page.
        if(!defaultVisible){
            // Undoes the increment from onLoadMoreRequested, so the retry asks for the same page
            // again.
            defaultMode--;
            adapter.showLoadMoreFailedView();
        }else {
            mStateLayout.showErrorView();
        }
    }

    @Override
    public void onErrorClick() {
        // Repeats the request with the current filter and page; a failed first load never advanced
        // defaultMode.
        presenter.loadRecords(type, defaultMode);
    }
}
