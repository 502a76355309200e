/*
 * Shows the order number of one return in two text views and opens a help screen when the help row
 * is tapped. The order number arrives in the intent under Contest.orderIdKey.
 */
package com.hzy.meigayu.rechange;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.productdetail.K5HelpActivity;

public class RechangeListItemDetailActivity extends BaseActivity {

    @BindView(R.id.tv_rechange_order)
    TextView mTvRechangeOrder;
    @BindView(R.id.tv_rechange_order2)
    TextView mTvRechangeOrder2;
    @BindView(R.id.ll_rechange_apply_detail_help)
    LinearLayout mLlRechangeApplyDetailHelp;

    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechange_apply_detail;
    }

    @Override
    public void initEvent() {
        // The history list puts the order number under this key. If the extra is missing,
        // getStringExtra returns null and both views show the prefix followed by "null".
        orderNo=getIntent().getStringExtra(Contest.orderIdKey);
        mTvRechangeOrder.setText("订单号:"+orderNo);
        mTvRechangeOrder2.setText("订单号:"+orderNo);
    }

    @Override
    public void initView() {
        initToolbar("退货详情");
    }

    /**
     * Opens K5HelpActivity each time the help row is tapped.
     */
    @OnClick(R.id.ll_rechange_apply_detail_help)
    public void onClick() {
        startActivity(new Intent(context, K5HelpActivity.class));
    }
}
