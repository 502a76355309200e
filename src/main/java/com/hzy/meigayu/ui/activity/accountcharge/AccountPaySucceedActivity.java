/*
 * Payment-success screen for an account top-up. It inflates its layout, sets the toolbar title,
 * and exposes six bound views, three of which send clicks into onClick(View) through the binder.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;

/**
 * 账户充值——支付成功界面
 */
public class AccountPaySucceedActivity extends BaseActivity {


    @BindView(R.id.tv_pay_succeed_order)
    TextView mTvPaySucceedOrder;
    @BindView(R.id.tv_pay_succeed_price)
    TextView mTvPaySucceedPrice;
    @BindView(R.id.tv_pay_succeed_kind)
    TextView mTvPaySucceedKind;
    @BindView(R.id.tv_pay_succeed_detail)
    TextView mTvPaySucceedDetail;
    @BindView(R.id.btn_pay_succeed_go_buy)
    Button mBtnPaySucceedGoBuy;
    @BindView(R.id.tv_pay_succeed_reason)
    TextView mTvPaySucceedReason;

    @Override
    public int getLayoutId() {
        // The layout must contain all six ids bound above, or binding throws.
        return R.layout.activity_account_pay_succeed;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // The title text is passed straight to the base class's initToolbar rather than read from
        // resources.
        initToolbar("支付成功");
    }

    /**
     * Listing three ids makes this one method receive clicks from each view, and the switch
     * branches on view.getId().
     */
    @OnClick({R.id.tv_pay_succeed_detail, R.id.btn_pay_succeed_go_buy, R.id.tv_pay_succeed_reason})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_succeed_detail:
                break;
            case R.id.btn_pay_succeed_go_buy:
                break;
            case R.id.tv_pay_succeed_reason:
                break;
        }
    }
}
