/*
 * Bottom dialog for adding a bank-card payee. setListeners clears all four inputs and creates an
 * AddCardPresenter. The enter button checks each field in turn and submits card type "2" together
 * with the bank name and branch. On success the nested view builds "payee     account" from the
 * current inputs, passes it to the host Activity through CallbackVaule with the bank-card label,
 * and dismisses the dialog; errors appear as toasts.
 */
package com.hzy.meigayu.rechange.addcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseDialogFragment;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

public class AddBankInfoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_add_bank_return)
    ImageView mIvAddBankReturn;
    @BindView(R.id.edt_add_card_bank_kind)
    EditText mEdtAddCardBankKind;
    @BindView(R.id.edt_add_card_bane_open)
    EditText mEdtAddCardBaneOpen;
    @BindView(R.id.edt_add_card_bank_name)
    EditText mEdtAddCardBankName;
    @BindView(R.id.edt_add_card_bank_acccount)
    EditText mEdtAddCardBankAcccount;
    @BindView(R.id.btn_add_card_enter)
    Button mBtnAddCardEnter;
    @BindView(R.id.activity_add_alipay)
    RelativeLayout mActivityAddAlipay;
    /**
     * Assigned in setListeners; submitBankInfo relies on it being set by then.
     */
    private AddCardPresenter presenter;

    @Override
    public void initData() {
        setBottomStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void setListeners() {
        // Opens the keyboard on the bank field first, although validation checks the branch field
        // first.
        InputUtils.showSoftInput(mEdtAddCardBankKind, context);
        // The inner-class view lets responses reach this fragment's inputs and its host Activity.
        presenter = new AddCardPresenter(new AddBankInfoView(), getActivity());

        // The inputs are cleared on every setup, so nothing typed in an earlier showing carries
        // over.
        mEdtAddCardBaneOpen.setText("");
        mEdtAddCardBankAcccount.setText("");
        mEdtAddCardBankKind.setText("");
        mEdtAddCardBankName.setText("");
    }


    @OnClick({R.id.btn_add_card_enter, R.id.iv_add_bank_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_card_enter://确定
                submitBankInfo();
                break;
            case R.id.iv_add_bank_return://返回
                dismissDialog();
                break;
        }
    }

    private void submitBankInfo() {
        String bankOpen = mEdtAddCardBaneOpen.getText().toString().trim();
        String account = mEdtAddCardBankAcccount.getText().toString().trim();
        String bankKind = mEdtAddCardBankKind.getText().toString().trim();
        String payeeName = mEdtAddCardBankName.getText().toString().trim();
        // Checks run in this order: branch, account, bank, payee. Only the first empty field gets
        // a toast and focus; for example, with branch filled and account empty, the account prompt
        // appears even if the bank and payee are also empty.
        if (TextUtils.isEmpty(bankOpen)) {
            showToast("请输入开户行信息");
            InputUtils.showSoftInput(mEdtAddCardBaneOpen, context);
        } else if (TextUtils.isEmpty(account)) {
            showToast("请输入收款账户");
            InputUtils.showSoftInput(mEdtAddCardBankAcccount, context);
        } else if (TextUtils.isEmpty(bankKind)) {
            showToast("请输入收款银行");
            InputUtils.showSoftInput(mEdtAddCardBankKind, context);
        } else if (TextUtils.isEmpty(payeeName)) {
            showToast("请输入收款人信息");
            InputUtils.showSoftInput(mEdtAddCardBankName, context);
        } else {
            Map<String, String> param = new HashMap<>();
            // Type "2" marks a bank-card request, in contrast to the Alipay dialog's "1", and adds
            // card_bank and card_address.
            param.put("type", "2");
            param.put("card_name", payeeName);
            param.put("card_no", account);
            param.put("card_bank", bankKind);
            param.put("card_address", bankOpen);
            presenter.addCard(param);
        }
    }

    /**
     * Only the add callbacks are overridden; the list and delete callbacks fall back to the no-ops
     * in AddCardInfoView.
     */
    class AddBankInfoView extends AddCardInfoView{
        @Override
        public void showAddResult(BaseInfo result) {
            //添加成功后通知回调
            String account = mEdtAddCardBankAcccount.getText().toString().trim();
            String payeeName = mEdtAddCardBankName.getText().toString().trim();
            // Uses five spaces between payee and account, where the Alipay dialog uses four; for
            // example, payee P and account A give "P     A".
            String content = payeeName + "     " + account;

            ((CallbackVaule) getActivity()).onValueSelected(content, "银行卡");
            AddBankInfoDialogFragment.this.dismissDialog();

        }

        @Override
        public void showError(String throwable) {
            showToast(throwable);
        }
    }
}
