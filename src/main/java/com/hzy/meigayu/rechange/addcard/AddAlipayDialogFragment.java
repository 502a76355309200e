/*
 * Bottom dialog for adding an Alipay payee. setListeners clears both inputs and creates an
 * AddCardPresenter; the enter button validates the fields and submits them as card type "1". On
 * success the nested view reads the fields again, builds "name    account" and passes it to the
 * host Activity through CallbackVaule, then dismisses the dialog. Errors are shown as toasts.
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

public class AddAlipayDialogFragment extends BaseDialogFragment {


    @BindView(R.id.iv_add_card_return)
    ImageView mIvAddCardReturn;
    @BindView(R.id.edt_add_card_name)
    EditText mEdtAddCardName;
    @BindView(R.id.edt_add_card_account)
    EditText mEdtAddCardAccount;
    @BindView(R.id.btn_add_card_enter)
    Button mBtnAddCardEnter;
    @BindView(R.id.activity_add_alipay)
    RelativeLayout mActivityAddAlipay;
    /**
     * Created in setListeners; any addCard call made before then would find it null.
     */
    private AddCardPresenter presenter;

    @Override
    public void initData() {
        setBottomStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_alipay;
    }

    @Override
    public void setListeners() {
        // Opens the keyboard on the name field when the dialog starts.
        InputUtils.showSoftInput(mEdtAddCardName, context);
        // The view is an inner-class instance, so results can read this fragment's inputs and
        // reach its host Activity.
        presenter = new AddCardPresenter(new AddAlipayView(), getActivity());

        mEdtAddCardAccount.setText("");
        mEdtAddCardName.setText("");
    }


    private void submitAccount() {
        String account = mEdtAddCardAccount.getText().toString().trim();
        String name = mEdtAddCardName.getText().toString().trim();
        // The account is checked before the name, so when both are empty only the account toast
        // appears and focus moves to the account field.
        if (TextUtils.isEmpty(account)) {
            showToast("收款账户不能为空");
            InputUtils.showSoftInput(mEdtAddCardAccount, context);
        } else if (TextUtils.isEmpty(name)) {
            showToast("收款名不能为空");
            InputUtils.showSoftInput(mEdtAddCardName, context);
        } else {
            Map<String, String> param = new HashMap<>();
            // Type "1" separates this request from the bank-card dialog, which sends "2".
            param.put("type", "1");
            param.put("card_name", name);
            param.put("card_no", account);
            presenter.addCard(param);
        }
    }


    @OnClick({R.id.iv_add_card_return, R.id.btn_add_card_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_card_return://返回
                dismissDialog();
                break;
            case R.id.btn_add_card_enter://添加
                submitAccount();
                break;
        }
    }

    /**
     * Overrides only the add result and the add error; the list and delete callbacks stay no-ops
     * inherited from AddCardInfoView.
     */
    class AddAlipayView extends AddCardInfoView {
        @Override
        public void showAddResult(BaseInfo result) {
            //添加成功后通知回调
            String account = mEdtAddCardAccount.getText().toString().trim();
            String member = mEdtAddCardName.getText().toString().trim();
            String content = member + "    " +account;
            ((CallbackVaule) getActivity()).onValueSelected(content, "支付宝");
            AddAlipayDialogFragment.this.dismissDialog();
        }

        @Override
        public void showError(String throwable) {
            showToast(throwable);
        }
    }
}
