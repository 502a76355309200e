/*
 * Lets the user set or recover a payment password for the phone number passed in the intent. The
 * screen requests an SMS verification code, checks the code and two password entries, and submits
 * them to PayPasswdPresenter. The presenter reports back through the inner SettingView, which
 * shows toasts and starts a countdown on the code button. On success it opens a result screen, and
 * this activity finishes when that screen returns the matching code. The presenter is only created
 * when a phone number is present, so without one neither button does anything.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.util.RegularUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingPayPasswdActivity extends BaseActivity {

    @BindView(R.id.btn_pay_passwd_getCode)
    Button mBtnPayPasswdGetCode;
    @BindView(R.id.edt_setting_code)
    EditText mEdtSettingCode;
    @BindView(R.id.edt_pay_passwd_new_passwd)
    EditText mEdtPayPasswdNewPasswd;
    @BindView(R.id.edt_pay_passwd_twice_passwd)
    EditText mEdtPayPasswdTwicePasswd;
    @BindView(R.id.tv_pay_passwd_phone)
    TextView mTvPayPasswdPhone;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pay_passwd;
    }

    private PayPasswdPresenter presenter;
    private String phone;
    @Override
    public void initEvent() {
        // May be null or empty, in which case presenter stays null and both sendCode and submit
        // return early.
        phone = getIntent().getStringExtra(Contest.phoneKey);
        // Any non-empty value under findPasswdKey switches the title to the recovery wording.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Contest.findPasswdKey))) {
            initToolbar("找回支付密码");
        }
        if (!TextUtils.isEmpty(phone)) {
            // The raw number is kept in phone for requests; only the displayed text is
            // reformatted.
            mTvPayPasswdPhone.setText(RegularUtil.formatPhone(phone));
            presenter = new PayPasswdPresenter(new SettingView(), this);
            InputUtils.showSoftInput(mEdtSettingCode, context);
        }
    }

    /**
     * Inherits no-op defaults from SimplePayView and overrides only the callbacks this screen
     * reacts to.
     */
    class SettingView extends SimplePayView {
        @Override
        public void onRequestSucceed(Object info) {
            // Any successful request is treated as a completed password set, with the result cast
            // to BaseInfo.
            onPasswordSet((BaseInfo) info);
        }

        @Override
        public void onVerifyCodeSent(BaseInfo mBaseInfo) {
            showToast(mBaseInfo.getMsg());
            // 60000 ms total with 1000 ms ticks, so the button counts down through about 60
            // one-second steps.
            new CountDownTimerUtils(mBtnPayPasswdGetCode, 60000, 1000,context).start();

        }

        @Override
        public void showError(String msg) {
            showToast(msg);
        }

        @Override
        public void onPasswordSet(BaseInfo mBaseInfo) {
            // Opened for result with payPasswdSucceedCode, which onActivityResult checks before
            // closing this screen.
            startActivityForResult(new Intent(context,SettingPayPasswSucceedActivity.class), Contest.payPasswdSucceedCode);
        }

        @Override
        public void showErrorMessage(String message) {
            showToast(message);
        }
    }

    @Override
    public void initView() {
        initToolbar("设置支付密码");
        mTvToolbarRightText.setText("保存");
        mTvToolbarRightText.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_pay_passwd_getCode, R.id.tv_toolbar_right_text})
    @Override
    public void onClick(View v) {
        // The base class handles its own views first; this switch only reacts to the two bound
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_pay_passwd_getCode:
                sendCode();
                break;
            case R.id.tv_toolbar_right_text:
                submit();
                break;
        }
    }

    private void sendCode() {
        if (presenter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Contest.phoneKey, phone);
        presenter.requestVerifyCode(map);
    }

    // 提交
    private void submit() {
        if (presenter == null) {
            return;
        }

        String code = mEdtSettingCode.getText().toString();
        String password = mEdtPayPasswdNewPasswd.getText().toString();
        String passwordVerify = mEdtPayPasswdTwicePasswd.getText().toString();

        // Checks run in order and stop at the first failure, which focuses that field. For
        // example, a filled code with an empty new password shows the empty-password toast and
        // focuses the new-password field.
        if (TextUtils.isEmpty(code)) {
            InputUtils.showSoftInput(mEdtSettingCode, context);
            showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("支付密码不能为空");
            InputUtils.showSoftInput(mEdtPayPasswdNewPasswd, context);
            return;
        }
        if (TextUtils.isEmpty(passwordVerify)) {
            InputUtils.showSoftInput(mEdtPayPasswdTwicePasswd, context);
            showToast("支付密码不能为空");
            return;
        }
        // Exact string comparison, so "123456" against "123465" is rejected here before any
        // request is sent.
        if (!password.equals(passwordVerify)) {
            showToast("两次密码不相同");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Contest.codeKey, code);
        map.put(Contest.phoneKey, phone);
        // Both entries are sent even though they already matched above.
        map.put("password", password);
        map.put("password_verify", passwordVerify);
        presenter.setPayPassword(map, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the success screen returns non-null data and uses
        // payPasswdSucceedCode as its result code; a back press without a result keeps this form
        // open.
        if (data != null && requestCode == Contest.payPasswdSucceedCode && resultCode == Contest.payPasswdSucceedCode) {
            finish();
        }
    }
}
