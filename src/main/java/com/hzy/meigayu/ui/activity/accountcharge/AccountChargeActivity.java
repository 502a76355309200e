/*
 * Account top-up entry screen. The user types a card number, and pressing next passes the trimmed
 * number to ChargeAcitivity and waits for a result. When that screen answers with CODE_CHARGE, its
 * data is handed back to this screen's caller and this screen closes; CODE_CANCEL reopens the
 * keyboard instead. The soft keyboard is also shown on start and when the entry is empty.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.ui.activity.accountcharge.charge.ChargeAcitivity;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.view.ClearEditText;

/**
 * 账户充值界面
 */
public class AccountChargeActivity extends BaseActivity {


    @BindView(R.id.edt_charge_card_number)
    ClearEditText mEdtChargeCardNumber;
    @BindView(R.id.btn_mine_charge_next)
    Button mBtnMineChargeNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_charge;
    }

    @Override
    public void initEvent() {
        // The keyboard opens at start so the card field is ready for typing.
        InputUtils.showSoftInput(mEdtChargeCardNumber, context);
    }

    @Override
    public void initView() {
        initToolbar("账户充值");
    }


    @OnClick(R.id.btn_mine_charge_next)
    public void onClick() {
        // Because of the trim, input made only of spaces counts as empty and shows the toast
        // instead of proceeding.
        String cardNumber = mEdtChargeCardNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(cardNumber)) {
            Intent intent = new Intent(context, ChargeAcitivity.class);
            intent.putExtra(Contest.chargeCardKey, cardNumber);
            // Contest.CODE_CHARGE serves as the request code, and onActivityResult checks for the
            // same value.
            startActivityForResult(intent, Contest.CODE_CHARGE);
        } else {
            InputUtils.showSoftInput(mEdtChargeCardNumber, context);
            showToast("直购卡卡号不能为空");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely, including a cancel, so the sub-screen must
        // attach an intent for either outcome to take effect.
        if (data != null) {
            if (requestCode == Contest.CODE_CHARGE) {
                // Result code CODE_CHARGE passes the same data on to this screen's caller and
                // closes it. Contest.CODE_CANCEL instead reopens the keyboard for another entry.
                if (resultCode == Contest.CODE_CHARGE) {
                    setResult(Contest.CODE_CHARGE, data);
                    finish();
                } else if (resultCode == Contest.CODE_CANCEL) {
                    InputUtils.showSoftInput(mEdtChargeCardNumber, context);
                }
            }
        }
    }
}
