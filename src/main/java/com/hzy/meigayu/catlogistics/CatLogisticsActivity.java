/*
 * Shows the shipping progress of one order. initEvent reads the order id from the intent, asks
 * CatLogisticsPresenter for logistics and sets up a vertical list. The reply arrives in
 * showLogistics, which turns it into rows for LogisticsAdapter: a header row and one row per
 * further tracking entry, or a single empty row, followed by a goods row. The activity is also the
 * adapter's add-to-cart listener; the cart reply ends in a toast, and a failed logistics query
 * opens a dialog.
 */
package com.hzy.meigayu.catlogistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LogisticsInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatLogisticsActivity extends BaseActivity implements CatLogisticsContract.CatLogisticsView
        , LogisticsAdapter.AddInCarClick, StateLayout.OnErrorClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private String orderId;
    private CatLogisticsPresenter presenter;
    private LogisticsAdapter adapter;
    /**
     * Handed to the adapter only as its first, empty data; showLogistics builds a new list and
     * passes that to setNewData instead of filling this one.
     */
    private List<LogisticsMultipleItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cat_logistics;
    }

    @Override
    public void initEvent() {
        orderId = getIntent().getStringExtra(Contest.ORDER_ID);
        presenter = new CatLogisticsPresenter(this, this);
        mStateLayout.setErrorAction(this);
        mStateLayout.showContentView();
        Map<String, String> params = new HashMap<>();
        params.put(Contest.ORDER_ID, orderId);
        presenter.requestLogistics(params);

        mRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter casts the context it receives to AddInCarClick, which this activity
        // implements.
        adapter = new LogisticsAdapter(items, context);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void initView() {
        initToolbar("查看物流");
    }

    @Override
    public void showLogistics(LogisticsInfo logistics) {
        LogisticsInfo.DetailEntity detail = logistics.getDetail();
        LogisticsInfo.DetailEntity.LoitViewEntity loit_view = detail.getLoit_view();
        List<LogisticsMultipleItem> items = new ArrayList<>();
        String message = detail.getLoit_view().getMessage();
        // When the message is one of these two fixed server texts, there is no tracking data, and
        // a single empty row takes the place of the tracking rows.
        if (message.equals("查询无结果，请隔段时间再查") || message.equals("单号不长度不符合")) {
            items.add(new LogisticsMultipleItem(LogisticsMultipleItem.TYPE_EMPTY, detail));
        } else {
            // Example: three tracking entries give END, THEN, THEN. The adapter picks each row's
            // entry by the row's position, so these rows have to stay at the start of the list.
            for (int i = 0; i < loit_view.getData().size(); i++) {
                if (i == 0) {
                    items.add(new LogisticsMultipleItem(LogisticsMultipleItem.TYPE_END, detail));
                } else {
                    items.add(new LogisticsMultipleItem(LogisticsMultipleItem.TYPE_THEN, detail));
                }
            }
        }
        // The goods row is added last, and only when the goods list is non-empty.
        if (detail.getGoods_list().size() != 0) {
            items.add(new LogisticsMultipleItem(LogisticsMultipleItem.TYPE_GOODS, detail));
        }
        adapter.setNewData(items);
    }

    @Override
    public void showLogisticsError(String s) {
        showOkDialog("物流查询错误");
    }

    /**
     * Confirming the dialog runs the base handling and then closes the screen.
     */
    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        finish();
    }

    @Override
    public void showError(String s) {
        showToast(s);
    }

    @Override
    public void showResult(BaseInfo s) {
        showToast(s.getMsg());
    }

    @Override
    public void onErrorClick() {
        
    }

    @Override
    public void onAddInCar(final int goods_id) {
        // The int id is turned into a String for the request params.
        presenter.addToCart("" + goods_id);
    }
}
