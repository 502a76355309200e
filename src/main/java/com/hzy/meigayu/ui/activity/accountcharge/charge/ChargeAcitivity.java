/*
 * Runs a card recharge in two network steps through ChargePrestener. First it looks up the card
 * number passed in KEY_DATA and fills the form with the account name, card number and amount. On
 * confirm it submits that card number with the typed password. A successful charge opens
 * ChargeSucceedActivity for result, and a CODE_CHARGE reply from that screen is passed straight
 * back to this screen's caller. Any other way out sets CODE_CANCEL.
 */
package com.hzy.meigayu.ui.activity.accountcharge.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.ChargeCardInfo;
import com.hzy.meigayu.info.ChargeInfo;
import com.hzy.meigayu.ui.activity.accountcharge.ChargeSucceedActivity;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值界面
 */
public class ChargeAcitivity extends BaseActivity implements ChargeContract.ChargeView,StateLayout.OnErrorClickListener {
    @BindView(R.id.edt_charge_card_number)
    TextView mTvChargeCardNumber;
    @BindView(R.id.edt_charge_account_number)
    TextView mTvChargeAccountNumber;
    @BindView(R.id.btn_mine_money_add)
    Button mBtnMineMoneyAdd;
    @BindView(R.id.edt_charge_account_pass)
    ClearEditText mEdtChargeAccountPass;
    @BindView(R.id.tv_charge_price)
    TextView mTvChargePrice;
    private ChargePrestener presenter;
    private String cardNumber;
    /**
     * Set only in onActivityResult, just before finish, so finish knows that a success result is
     * already in place.
     */
    private boolean chargeSucceeded = false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_content;
    }

    @Override
    public void initEvent() {
        cardNumber = getIntent().getStringExtra(Contest.KEY_DATA);
        presenter = new ChargePrestener(this,this);
        requestCardInfo();
    }

    /**
     * Also used by onErrorClick, so a retry repeats the same lookup with the same card number.
     */
    private void requestCardInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("card_number",cardNumber);
        presenter.requestCardInfo(params);
    }

    @Override
    public void initView() {
        initToolbar("立即充值");
    }

    @OnClick(R.id.btn_mine_money_add)
    public void onClick() {
        //进行充值
        String password = mEdtChargeAccountPass.getText().toString().trim();
        // An empty or blank password stops here: the user sees a toast, the keyboard opens on the
        // password field, and no request is sent.
        if (TextUtils.isEmpty(password)) {
            showToast("充值密码不能为空");
            InputUtils.showSoftInput(mEdtChargeAccountPass,context);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("card_number",cardNumber);
        params.put("card_password",password);
        presenter.requestCharge(params);
    }

    @Override
    public void onChargeSucceed(ChargeInfo cardInfo) {
        Intent intent = new Intent(context, ChargeSucceedActivity.class);
        Bundle bundle = new Bundle();
        // The detail goes into a Bundle stored under KEY_CHARGE_DETAIL, matching the two-step read
        // in ChargeSucceedActivity.
        bundle.putSerializable(Contest.KEY_CHARGE_DETAIL,cardInfo.getDetail());
        intent.putExtra(Contest.KEY_CHARGE_DETAIL,bundle);
        startActivityForResult(intent, Contest.CODE_CHARGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == Contest.CODE_CHARGE && resultCode == Contest.CODE_CHARGE) {
            // The success screen's intent, holding KEY_MONEY, is forwarded unchanged. The flag is
            // set before finish, because finish would otherwise replace this result with
            // CODE_CANCEL.
            setResult(Contest.CODE_CHARGE, data);
            chargeSucceeded = true;
            finish();
        }
    }

    @Override
    public void showChargeError(String error) {
        showToast(error);
    }

    @Override
    public void showCardInfo(ChargeCardInfo cardInfo) {
        ChargeCardInfo.DetailEntity detail = cardInfo.getDetail();
        mTvChargeAccountNumber.setText(detail.getUname());
        mTvChargeCardNumber.setText(detail.getCard_number());
        mTvChargePrice.setText("￥"+detail.getCard_money());
        InputUtils.showSoftInput(mEdtChargeAccountPass,context);
    }

    @Override
    public void onCardNumberError(String error) {
        showOkDialog("您输入卡号有误,请返回重新输入");
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Closing here goes through finish, so it reports CODE_CANCEL unless a charge has already
        // succeeded.
        finish();
    }

    @Override
    public void onErrorClick() {
        requestCardInfo();
    }

    @Override
    public void finish() {
        if (!chargeSucceeded) {
            setResult(Contest.CODE_CANCEL,new Intent());
        }
        super.finish();
    }
}
