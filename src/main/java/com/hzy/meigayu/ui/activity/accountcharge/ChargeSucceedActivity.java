/*
 * Shows the receipt of a completed recharge and hands the charged amount back to the screen that
 * opened it. initEvent reads a serialized charge detail from a bundle inside the launching intent,
 * fills the text views from it and posts a LoginEvent(1) on the default EventBus. Every call to
 * finish sets result code CODE_CHARGE, with the card amount under KEY_MONEY and true under
 * KEY_DATA.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.ChargeInfo;

import org.greenrobot.eventbus.EventBus;

public class ChargeSucceedActivity extends BaseActivity {
    @BindView(R.id.tv_charge_succeed_price)
    TextView mTvChargeSucceedPrice;
    @BindView(R.id.tv_charge_succeed_number)
    TextView mTvChargeSucceedNumber;
    @BindView(R.id.tv_charge_succeed_account)
    TextView mTvChargeSucceedAccount;
    @BindView(R.id.tv_charge_succeed_time)
    TextView mTvChargeSucceedTime;
    @BindView(R.id.btn_charge_succeed_ok)
    Button mBtnChargeSucceedOk;
    @BindView(R.id.tv_charge_succeed_sn)
    TextView mTvChargeSucceedSn;
    private ChargeInfo.DetailEntity detail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_succeed;
    }

    @Override
    public void initEvent() {
        // The detail travels inside a nested Bundle stored under the same key, so both lookups use
        // KEY_CHARGE_DETAIL.
        detail = (ChargeInfo.DetailEntity) getIntent().getBundleExtra(Contest.KEY_CHARGE_DETAIL)
                .getSerializable(Contest.KEY_CHARGE_DETAIL);
        int card_money = detail.getCard_money();
        // For a card_money of 100 the price reads "￥100".
        mTvChargeSucceedPrice.setText("￥" + card_money);
        mTvChargeSucceedNumber.setText(detail.getUname());
        mTvChargeSucceedSn.setText(detail.getSn());
        mTvChargeSucceedTime.setText(detail.getCreate_time());

        EventBus.getDefault().post(new LoginEvent(1));
    }

    @Override
    public void initView() {
        initToolbar("充值凭证");
    }

    @OnClick(R.id.btn_charge_succeed_ok)
    public void onClick() {
        finish();
    }

    @Override
    public void finish() {
        // The result is set here rather than in onClick, so leaving by any route that calls finish
        // still reports the amount.
        setResult(Contest.CODE_CHARGE, buildResultIntent());
        super.finish();
    }

    private Intent buildResultIntent() {
        Intent intent = new Intent();
        intent.putExtra(Contest.KEY_MONEY, detail.getCard_money());
        intent.putExtra(Contest.KEY_DATA, true);
        return intent;
    }
}
