/*
 * A dialog that takes a payment password and then a verification code to pay an order. Digits come
 * from a grid keypad. While the code row is hidden they fill the password box, and once the box is
 * full the fragment asks PayPasswdPresenter to verify the password. If the server reports that a
 * password is set, the code row and confirm button appear. The user requests a code, and
 * confirming sends the order number, the stored password and the code. Results return through the
 * PayPasswdView callbacks, and the host activity hears of them through CallbackSucceed.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseDialogFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.RegularUtil;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.meigayu.view.PayEditText;
import com.hzy.meigayu.view.UserGridView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PayPasswdDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener, PayPasswdContract.PayPasswdView, PayEditText.OnInputFinishedListener {

    /* -----视图------ */
    @BindView(R.id.tv_pay_passwd_phone)
    TextView mTvPayPasswdPhone;
    @BindView(R.id.btn_pay_passwd_get_code)
    Button mBtnPayPasswdGetCode;
    @BindView(R.id.edt_pay_passwd_code)
    ClearEditText mEdtPayPasswdCode;
    @BindView(R.id.ll_pay_passwd_check_code)
    LinearLayout mLlPayPasswdCheckCode;
    @BindView(R.id.btn_pay_passwd_enter_order)
    Button mBtnPayPasswdEnterOrder;
    @BindView(R.id.iv_pay_pass_exit)
    ImageView mIvPayPassExit;
    @BindView(R.id.tv_pay_passwd_next)
    TextView mTvPayPasswdNext;
    @BindView(R.id.PayEditText_pay)
    PayEditText mPayEditTextPay;
    @BindView(R.id.tv_pay_passwd_forget_passwd)
    TextView mTvPayPasswdForgetPasswd;
    @BindView(R.id.ll_remaining_passwd)
    LinearLayout mLlRemainingPasswd;
    @BindView(R.id.grd_passwd_number)
    UserGridView mGrdPasswdNumber;
    @BindView(R.id.rl_pay_passwd_check)
    RelativeLayout mRlPayPasswdCheck;

    /**
     * Created in setListeners; any handler that uses it depends on that having run.
     */
    private PayPasswdPresenter presenter;
    private String orderNo;
    /**
     * Set in onInputFinished and reused by submitPayPassword. It stays null until a full password
     * has been entered.
     */
    private String payPassword;
    private String remark;
    private String price;
    private String phone;
    private CallbackSucceed callback;
    /**
     * Keypad labels indexed by grid position. Positions 0 to 8 give digits 1 to 9, and positions 9
     * to 11 all hold 0. onItemClick ignores position 9 and treats 11 as delete, so position 10 is
     * the zero key.
     */
    private String[] keyLabels = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "0",
            "0",
            "0"
    };
    private boolean keyboardShown = false;


    @Override
    public void initData() {
        setBottomStyle();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_passwd;
    }

    @Override
    public void onRequestSucceed(Object object) {
        // Every success routed here is handled as a finished payment, and the object must be a
        // BaseInfo.
        onPaySucceed((BaseInfo) object);
    }

    /**
     * The price is stored under Contest.priceKey and read back into price in setListeners.
     */
    public static PayPasswdDialogFragment newInstance(String orderNo, String price) {
        PayPasswdDialogFragment payPasswdDialogFragment = new PayPasswdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Contest.orderIdKey, orderNo);
        bundle.putString(Contest.priceKey, price);
        payPasswdDialogFragment.setArguments(bundle);
        return payPasswdDialogFragment;
    }



    @Override
    public void setListeners() {

        // getArguments returns null unless the fragment came from newInstance, so creating the
        // fragment any other way fails on the next line.
        Bundle data = getArguments();

        orderNo = data.getString(Contest.orderIdKey);
        price = data.getString(Contest.priceKey);
        // The grid is the input path for digits: the adapter supplies the keys, and taps are
        // handled in onItemClick.
        mGrdPasswdNumber.setAdapter(new PayPasswdAdapter(context, false));
        mGrdPasswdNumber.setOnItemClickListener(this);
        mPayEditTextPay.setOnInputFinishedListener(this);

        // Keeps the system keyboard from opening on the code field, so its digits come only from
        // the grid.
        disableSoftKeyboard();

        presenter = new PayPasswdPresenter(this, getActivity());


        // The host activity must implement CallbackSucceed, or the cast throws ClassCastException.
        // The phone is shown only when one is stored.
        callback = (CallbackSucceed) getActivity();
        // The empty default means that, when no phone is stored, the user sees an error toast
        // instead of a formatted number.
        phone = (String) SPUtil.getValue(context, Contest.phoneKey, "");

        if (TextUtils.isEmpty(phone)) {
            showToast("数据错误");
        } else {
            mTvPayPasswdPhone.setText(RegularUtil.formatPhone(phone));
        }
    }

    @OnClick(R.id.iv_pay_pass_exit)
    public void onClick() {
        // Close-icon handler; it closes the dialog without resetting any state.
        closeDialog();
    }


    /**
     * The host activity implements this. onPasswordVerified runs after a successful payment, and
     * goToSetPayPasswd runs when the account has no payment password.
     */
    public interface CallbackSucceed {
        void onPasswordVerified();

        void goToSetPayPasswd();
    }


    /**
     * 禁用键盘
     */
    public void disableSoftKeyboard() {
        // On API 10 and below, the field's input type is set to TYPE_NULL instead of using the
        // reflective calls.
        if (Build.VERSION.SDK_INT <= 10) {
            mEdtPayPasswdCode.setInputType(InputType.TYPE_NULL);
        } else {
            // Both method names are tried by reflection, each in its own try. Whichever method
            // exists on the running platform takes effect, and a missing one is skipped without
            // notice.
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEdtPayPasswdCode, false);
            } catch (Exception e) {
            }
            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEdtPayPasswdCode, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 9) {
            return;
        }
        // This is the mode switch. While the code row is hidden, taps edit the password box; once
        // onPasswordChecked shows the row, taps edit the code field.
        if (mLlPayPasswdCheckCode.getVisibility() != View.VISIBLE) {
            if (position == 11) {
                mPayEditTextPay.remove();
            } else {
                mPayEditTextPay.add(keyLabels[position]);
            }
        } else {
            String content = mEdtPayPasswdCode.getText().toString();
            if (position == 11) {
                // Delete on an empty code does nothing, which keeps the substring below from being
                // asked for length -1.
                if (content.length() == 0)
                    return;
                content = content.substring(0, content.length() - 1);
            } else {
                // The code is capped at six digits. With "123456" any digit tap returns here,
                // while "12345" followed by position 4 (label "5") gives "123455".
                if (content.length() >= 6)
                    return;
                content += keyLabels[position];
            }
            mEdtPayPasswdCode.setText(content);
            // Puts the cursor after the last digit once the text has been replaced.
            mEdtPayPasswdCode.setSelection(content.length());
        }

    }

    @Override
    public void onInputFinished(String payPasswd) {
        // PayEditText calls this when the password box is full. The password is sent under
        // pay_password and kept for the payment request, and the answer arrives in
        // onPasswordChecked or onPayFailed.
        Map<String, String> map = new HashMap<>();
        map.put("pay_password", payPasswd);
        this.payPassword = payPasswd;
        presenter.verifyPayPassword(map);
    }


    @OnClick({R.id.tv_pay_passwd_forget_passwd, R.id.btn_pay_passwd_get_code, R.id.btn_pay_passwd_enter_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_passwd_forget_passwd:
                // Opens password setup marked as coming from payment, passing along the stored
                // phone.
                Intent intent = new Intent(context, SettingPayPasswdActivity.class);
                intent.putExtra(Contest.fromPageKey, "pay");
                intent.putExtra(Contest.phoneKey, phone);
                startActivity(intent);
                break;
            case R.id.btn_pay_passwd_get_code:
                requestVerifyCode();
                break;
            case R.id.btn_pay_passwd_enter_order:
                submitPayPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // Clears any earlier code before asking for a new one.
        mEdtPayPasswdCode.setText("");
        Map<String, String> map = new HashMap<>();
        map.put(Contest.phoneKey, phone);
        presenter.requestVerifyCode(map);
    }


    /**
     * 确认付款
     */
    private void submitPayPassword() {


        Map<String, String> map = new HashMap<>();
        String authCode = mEdtPayPasswdCode.getText().toString().trim();

        // A code that is empty after trimming stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
        } else {
            // The payment request carries the order number, the password kept from onInputFinished
            // and the trimmed code.
            map.put(Contest.orderIdKey, orderNo);
            map.put("pay_password", payPassword);
            map.put(Contest.authCodeKey, authCode);
            presenter.advancePay(map);
        }
    }


    @Override
    public void onPasswordChecked(CheckPasswdInfo info) {
        // A non-zero set_password means the account has a payment password. The password area is
        // hidden, with INVISIBLE keeping its space, and the code step is shown. Zero means no
        // password is set, so the dialog closes and the host is sent to set one.
        if (info.getDetail().getSet_password() != 0) {
            mLlRemainingPasswd.setVisibility(View.INVISIBLE);
            mLlPayPasswdCheckCode.setVisibility(View.VISIBLE);
            mBtnPayPasswdEnterOrder.setVisibility(View.VISIBLE);
            mBtnPayPasswdGetCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            closeDialog();
            showToast("未设置支付密码");
            callback.goToSetPayPasswd();
        }
    }

    @Override
    public void onVerifyCodeSent(BaseInfo info) {
        showToast(info.getMsg());
        // Starts a countdown on the get-code button: 60000 ms in total, ticking every 1000 ms,
        // which is 60 one-second steps.
        new CountDownTimerUtils(mBtnPayPasswdGetCode, 60000, 1000, context).start();
    }

    @Override
    public void onPayFailed(String msg) {
        // Reached when password verification fails. Clearing the box lets the user type the whole
        // password again.
        mPayEditTextPay.clear();
        showToast(msg);
    }

    /**
     * Reached through onRequestSucceed. The host is notified before the dialog closes.
     */
    public void onPaySucceed(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        callback.onPasswordVerified();
        closeDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }
}
