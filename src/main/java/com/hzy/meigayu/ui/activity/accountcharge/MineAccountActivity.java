/*
 * Shows the user's balance and links to recharging and to the income and expense list. The
 * starting balance comes from the launching intent as a double under KEY_MONEY, defaulting to 0. A
 * recharge is started for result with CODE_CHARGE. When a result with that code comes back, its
 * int KEY_MONEY amount is added to the shown balance.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.ui.activity.accountcharge.income.IncomeActivity;

public class MineAccountActivity extends BaseActivity {
    @BindView(R.id.tv_mine_money_price)
    TextView mTvMineMoneyPrice;
    @BindView(R.id.tv_toolbar_right_text2)
    TextView mTvToolbarRightText2;
    @BindView(R.id.btn_mine_money_add)
    Button mBtnMineMoneyAdd;
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_money;
    }

    @Override
    public void initEvent() {
        // With no extra the balance is 0.0, shown as "￥0.0" because the double is concatenated
        // directly.
        money = getIntent().getDoubleExtra(Contest.KEY_MONEY, 0);
        mTvMineMoneyPrice.setText("￥" + money);
    }

    @Override
    public void initView() {
        initToolbar("我的账户");
        mTvToolbarRightText2.setVisibility(View.VISIBLE);
        mTvToolbarRightText2.setText("收支明细");
    }

    @Override
    @OnClick({R.id.tv_toolbar_right_text2, R.id.btn_mine_money_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_mine_money_add:
                //充值
                startActivityForResult(new Intent(context, AccountChargeActivity.class), Contest.CODE_CHARGE);
                break;
            case R.id.tv_toolbar_right_text2:
                //进入收支明细
                startActivity(new Intent(context, IncomeActivity.class));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must equal CODE_CHARGE, so a cancel result or
        // a missing intent leaves the balance alone.
        if (data != null && requestCode == Contest.CODE_CHARGE && resultCode == Contest.CODE_CHARGE) {
            // A balance of 50.5 plus a returned 100 shows "￥150.5".
            money += data.getIntExtra(Contest.KEY_MONEY, 0);
            mTvMineMoneyPrice.setText("￥" + money);
        }
    }
}
