/*
 * Shows the orders that are waiting for an evaluation, loaded lazily and refreshed by pulling
 * down. loadData sets up the list and pull header, then posts a page request. The page number and
 * isRefreshing flag are shared with LazyFragment. The response replaces the adapter data only
 * while isRefreshing is set, and an empty page shows the empty view. A row tap opens the order
 * detail. Child buttons open logistics or the evaluation screen, and a successful evaluation
 * removes that row.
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
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.catlogistics.CatLogisticsActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.EvaluateOrderInfo;
import com.hzy.meigayu.mineorder.enterorder.EvaluateAdapter;
import com.hzy.meigayu.publishevaluate.PublishEvaluateActivity;
import com.hzy.meigayu.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 待评价
 */
public class WaitEvaluateFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener {

    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private String statusText = "";
    /**
     * The adapter is built over this list, so it starts empty until a response calls setNewData.
     */
    private List<EvaluateOrderInfo.DetailEntity.OrderListEntity> orderList = new ArrayList<>();
    private EvaluateAdapter adapter;
    /**
     * Row index saved when the evaluation screen is opened, so onActivityResult knows which row to
     * remove.
     */
    private int clickedPosition;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void loadData() {
        // Must run before requestOrderList, because the response callback uses adapter and
        // mSpingView.
        initRecyclerAndSpring();
        // A tap on the error view calls onErrorClick, which repeats the request.
        mStateOrderLayout.setErrorAction(this);
        requestOrderList();
    }

    private void requestOrderList() {
        // Posts the current page and the fixed page size. The request is tagged with the host
        // activity, so requests can be grouped under it.
        OkHttpUtils.post("http://www.mall.example/app/shop/order!order_evaluate_list.do")
                .tag(activity)
                .params(Contest.PAGE, page)
                .params(Contest.PAGE_SIZE_KEY, Contest.PAGE_SIZE)
                .execute(new JsonCallback<EvaluateOrderInfo>(EvaluateOrderInfo.class) {
                    @Override
                    public void onSuccess(EvaluateOrderInfo info, Call call, Response response) {
                        // Skips all view work when the fragment is no longer attached by the time
                        // the response arrives.
                        if (isAttached()) {
                            // Stops the pull header's animation before the data is examined,
                            // whether the page is empty or not.
                            mSpingView.onFinishFreshAndLoad();
                            List<EvaluateOrderInfo.DetailEntity.OrderListEntity> order_list = info.getDetail().getOrder_list();
                            // The state layout switches to content 800 ms later in both cases. The
                            // empty view is set on the adapter, which lives inside that content.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mStateOrderLayout.showContentView();
                                }
                            }, 800);
                            // An empty page shows the empty view. For a refresh it also clears the
                            // adapter data and the refresh flag.
                            if (order_list.size() == 0) {
                                if (WaitEvaluateFragment.this.isRefreshing) {
                                    isRefreshing = false;
                                    adapter.setNewData(order_list);
                                }
                                showEmptyView();
                            } else {
                                // Data is replaced only for a load that sets isRefreshing (first
                                // load, refreshData, pull). The flag is cleared so a later response does
                                // not replace the data again.
                                if (WaitEvaluateFragment.this.isRefreshing) {
                                    isRefreshing = false;
                                    adapter.setNewData(order_list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request shows the error view, whose click retries with the same
                        // page and flag.
                        mStateOrderLayout.showErrorView();
                    }
                });
    }

    private void initRecyclerAndSpring() {
        adapter = new EvaluateAdapter(R.layout.item_all_order, orderList);
        // 设置RecyclerView的布局管理器 默认为垂直布局
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Two touch listeners: one handles taps on whole rows, the other taps on buttons inside a
        // row.
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mRecyclerOrderContent.setAdapter(adapter);
        // Pull is allowed only at the top, for refresh. showEmptyView later sets Give.NONE, which
        // turns pulling off.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    @Override
    public void onErrorClick() {
        // Retries without resetting page or isRefreshing, so a failed refresh is still treated as
        // a refresh.
        requestOrderList();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 and setting isRefreshing makes the next response replace the list
        // instead of being ignored.
        page = 1;
        isRefreshing = true;
        requestOrderList();
    }

    @Override
    public void onLoadmore() {
    }

    @Override
    protected void refreshData() {
        // Same reset as onRefresh, but the loading view is shown first while the request runs.
        super.refreshData();
        page = 1;
        isRefreshing = true;
        mStateOrderLayout.showLoadingView();
        requestOrderList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal EVALUATE_REQUEST_CODE, so the evaluation screen has to return that
        // value as its result code.
        if (requestCode == Contest.EVALUATE_REQUEST_CODE && resultCode == Contest.EVALUATE_REQUEST_CODE) {
            // 成功评价,更新ui
            adapter.remove(clickedPosition);
            if (adapter.getData().size() == 0) {
                showEmptyView();
            }
        }
    }


    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            // The order id goes to OrderDetailActivity as an int extra, while the logistics screen
            // below gets it as a String.
            intent.putExtra(Contest.ORDER_ID, ((EvaluateOrderInfo.DetailEntity.OrderListEntity) WaitEvaluateFragment.this.adapter.getData().get(position)).getOrder_id());
            startActivity(intent);
        }
    }

    public static WaitEvaluateFragment newInstance(int position) {
        WaitEvaluateFragment fragment = new WaitEvaluateFragment();
        Bundle bundle = new Bundle();
        // The position is stored in the fragment's arguments under BUNDLE_DATA.
        bundle.putInt(Contest.BUNDLE_DATA, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 如果没有订单就显示没有订单布局
     */
    private void showEmptyView() {
        if (isAttached()) {
            // The empty view takes the mine_order_empty text, and Give.NONE stops further pulls.
            adapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
        }
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener{
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                case R.id.btn_order_button_cancel_white:
                    // Converted to a String with "" + order_id before being put into the logistics
                    // Intent.
                    int order_id = ((EvaluateOrderInfo.DetailEntity.OrderListEntity) WaitEvaluateFragment.this.adapter.getData().get(position)).getOrder_id();
                    Intent intent = new Intent(activity, CatLogisticsActivity.class);
                    intent.putExtra(Contest.ORDER_ID, "" + order_id);
                    startActivity(intent);
                    break;
                case R.id.btn_order_button_trans_blue:
                    // Saved before the screen starts, so the result handler removes this same row.
                    clickedPosition = position;
                    EvaluateOrderInfo.DetailEntity.OrderListEntity entity = (EvaluateOrderInfo.DetailEntity.OrderListEntity) WaitEvaluateFragment.this.adapter.getData().get(position);
                    Intent data = new Intent(activity, PublishEvaluateActivity.class);
                    Bundle bundle = new Bundle();
                    // The order entity is passed as a Serializable inside a Bundle, and that
                    // Bundle is put into the Intent under the same BUNDLE_DATA key.
                    bundle.putSerializable(Contest.BUNDLE_DATA, entity);
                    data.putExtra(Contest.BUNDLE_DATA, bundle);
                    startActivityForResult(data, Contest.EVALUATE_REQUEST_CODE);
                    break;
            }
        }
    }
}
