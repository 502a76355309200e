/*
 * First step of changing the phone number: proves the user holds the current number before a new
 * one is entered. initEvent reads the number from the launching Intent, shows it formatted and
 * builds the ChangePhonePresenter; the send-code button asks for a code to that number, whose
 * reply reaches onCodeSent and starts the countdown, and the enter button sends the number with
 * the typed code to the verify URL. Success in showInfo opens ChangePhone2Activity without passing
 * the number on.
 */
package com.hzy.meigayu.changephone;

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

/**
 *  手机号码修改
 */

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {
    @BindView(R.id.tv_change_phone_phone)
    TextView mTvChangePhonePhone;
    @BindView(R.id.edt_change_phone_input_code)
    EditText mEdtChangePhoneInputCode;
    @BindView(R.id.btn_change_phone_code)
    Button mBtnChangePhoneCode;
    @BindView(R.id.btn_change_phone_enter)
    Button mBtnChangePhoneEnter;

    private ChangePhonePresenter presenter;
    private String phoneNumber;

    @Override
    public void onCodeSent(Object baseInfo) {
        // The reply arrives as Object and is cast to BaseInfo to read its message.
        showCountDown((BaseInfo) baseInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initEvent() {
        // Read once from the phoneKey extra and never changed, so every request on this screen
        // uses the number the caller passed in.
        phoneNumber = getIntent().getStringExtra(Contest.phoneKey);
        /*初始化发送验证码的实现类,及相关设置*/
        presenter = new ChangePhonePresenter(this, this);

        /*设置文字显示*/
        mTvChangePhonePhone.setText(RegularUtil.formatPhoneNumber(phoneNumber));
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.change_phone));
    }

    @Override
    @OnClick({R.id.btn_change_phone_code, R.id.btn_change_phone_enter})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_change_phone_code:
                /*发送验证码*/
                sendCode();
                break;
            case R.id.btn_change_phone_enter:
                /*验证验证码*/
                verifyCode();
                break;
        }
    }

    /*发送验证码*/
    private void sendCode() {
        // Only the phone key is sent here, with no dial code and no format check.
        Map<String, String> params = new HashMap<>();
        params.put(Contest.phoneKey, phoneNumber);
        presenter.sendMsg(params);
    }

    /*验证验证码*/
    private void verifyCode() {
        // Not trimmed, so spaces alone pass the empty check and are sent as the code.
        String code = mEdtChangePhoneInputCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            /*验证码为空，弹出键盘，吐司提示验证码为空*/
            InputUtils.showSoftInput(mEdtChangePhoneInputCode, context);
            showToast("验证码不能为空");
        } else {
            /*验证码不为空验证之*/
            Map<String, String> params = new HashMap<>();
            params.put(Contest.phoneKey, phoneNumber);
            params.put("auth_code", code);
            presenter.sendMsgToUrl("https://www.shop.example/app/shop/member!phone_verify.do", params);
        }
    }


    @Override
    public void showInfo(BaseInfo info) {
        /*验证成功，输入新手机号，因此跳转到重新绑定的页面*/
        startActivity(new Intent(context, ChangePhone2Activity.class));
    }

    @Override
    public void showMessage(String errorMsg) {
        showToast(errorMsg);
    }

    /*显示读秒开始*/
    public void showCountDown(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // Each successful send starts a new timer on the send-code button.
        new CountDownTimerUtils(mBtnChangePhoneCode, 60000, 1000, context).start();

        /*发送验证码后，设置验证码输入框内焦点并弹出键盘*/
        InputUtils.showSoftInput(mEdtChangePhoneInputCode, context);
    }

    /*显示吐司*/
    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
