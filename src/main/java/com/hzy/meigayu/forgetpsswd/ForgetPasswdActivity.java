/*
 * Screen where a user asks for a reset code by phone and then submits phone plus code, acting as
 * the view of a presenter/model pair. initEvent wires both buttons and creates the presenter, and
 * the click handlers build parameter maps and pass them to the presenter. Results come back
 * asynchronously: showCodeSent or showError for the code request, and navigateToSetNewPassword or
 * onError for the reset. A successful reset opens the new-password screen with the same phone and
 * code and closes this one.
 */
package com.hzy.meigayu.forgetpsswd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.settingnewpasswd.SettingNewPasswdActivity;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.util.RegularUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * 忘记密码Activity
 */

public class ForgetPasswdActivity extends BaseActivity implements ForgetPasswdContract.ForgetPasswdView {

    private ForgetPasswdPresenter presenter;

    //填写手机号
    @BindView(R.id.et_forget_phone)
    EditText mEtForgetPhone;
    //填写验证码
    @BindView(R.id.et_forget_code)
    EditText mEtForgetCode;
    //获取验证码
    @BindView(R.id.btn_forget_get_code)
    Button mBtnForgetGetCode;
    //下一步
    @BindView(R.id.btn_forget_next)
    Button mBtnForgetNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_passwd;
    }

    @Override
    public void initEvent() {
        mBtnForgetGetCode.setOnClickListener(this);
        mBtnForgetNext.setOnClickListener(this);
        // The presenter exists only from here on. Clicks cannot reach it earlier because they are
        // delivered after initEvent returns.
        presenter = new ForgetPasswdPresenter(this, this);
        //自动弹出输入法
        InputUtils.showSoftInput(mEtForgetPhone, context);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_forget_get_code://获取验证码
                sendVerificationCode();
                break;
            case R.id.btn_forget_next://下一步
                submitPasswordReset();
                break;
        }
    }

    //重置密码
    private void submitPasswordReset() {
        String phone = mEtForgetPhone.getText().toString();
        String authCode = mEtForgetCode.getText().toString();
        // If either field is empty, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(authCode)) {
            Map<String, String> params = new HashMap<>();
            // Uses the same keys, phone and auth_code, that navigateToSetNewPassword later puts
            // into the Intent.
            params.put(Contest.phoneKey, phone);
            params.put(Contest.authCodeKey, authCode);
            presenter.resetPassword(params);
        }
    }

    //发送验证码
    private void sendVerificationCode() {
        String phone = mEtForgetPhone.getText().toString();

        if (!TextUtils.isEmpty(phone)) {
            // A non-empty number that fails the format check is dropped silently, with no toast.
            if (RegularUtil.isPhoneNumber(phone)) {
                Map<String, String> params = new HashMap<>();
                // This literal is the same string as Contest.phoneKey, used above for the reset
                // request.
                params.put("phone", phone);
                presenter.sendCode(params);
            }
        } else {
            showToast("手机号不能为空");
            InputUtils.showSoftInput(mEtForgetPhone, context);
        }

    }


    @Override
    public void initView() {
        initToolbar(getString(R.string.forget_password));
    }


    //发送验证码成功
    @Override
    public void showCodeSent(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // Runs 60000 ms in 1000 ms steps, which gives 60 one-second ticks on the get-code button.
        new CountDownTimerUtils(mBtnForgetGetCode, 60000, 1000, context).start();
        InputUtils.showSoftInput(mEtForgetCode, context);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void navigateToSetNewPassword(BaseInfo info) {
        // Re-reads both fields when the response arrives, so any edits made while the request was
        // pending are what get passed on.
        String phone = mEtForgetPhone.getText().toString();
        String authCode = mEtForgetCode.getText().toString();
        Intent intent = new Intent(context, SettingNewPasswdActivity.class);
        intent.putExtra(Contest.phoneKey, phone);
        intent.putExtra(Contest.authCodeKey, authCode);
        startActivity(intent);
        // Finishing removes this screen, so going back from the new-password screen does not
        // return here.
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

}
