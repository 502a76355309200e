/*
 * Second step of changing the phone number: the user picks a country, enters a new number,
 * requests a code and binds the number with it. Taps go through onClick to sendCode, the country
 * picker or bindPhone; sendCode stores the checked number and asks the ChangePhonePresenter built
 * in initEvent for a code, whose reply arrives at onCodeSent and starts the countdown. bindPhone
 * sends that number with the typed code to the binding URL, and showInfo posts a LoginEvent, calls
 * ActivityControl.clearAll and opens MainActivity. onActivityResult takes the chosen country from
 * the picker.
 */
package com.hzy.meigayu.changephone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.ActivityControl;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.ui.activity.selectcountry.SelectCountryActivity;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.util.RegularUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入手机号码新输入验证码绑定
 */

public class ChangePhone2Activity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {

    @BindView(R.id.ll_change_phone_select_country)
    LinearLayout mLlChangePhoneSelectCountry;
    @BindView(R.id.edt_change_phone_input_phone)
    EditText mEdtChangePhoneInputPhone;
    @BindView(R.id.edt_change_phone_input_code)
    EditText mEdtChangePhoneInputCode;
    @BindView(R.id.btn_change_phone_code)
    Button mBtnChangePhoneCode;
    @BindView(R.id.btn_change_phone_bind)
    Button mBtnChangePhoneBind;

    /*默认中国区号*/
    private String countryName = "中国";
    /**
     * Sent with every code request as the international dial code and replaced from the picker's
     * result; countryName is only shown on screen.
     */
    private String countryCode = "86";

    /**
     * Set only in sendCode, before the request goes out, so it keeps that number even if the
     * request fails or the field is edited later.
     */
    private String phoneNumber;
    private ChangePhonePresenter presenter;

    @BindView(R.id.tv_change_phone_country)
    TextView mTvChangePhoneCountry;
    @BindView(R.id.tv_change_phone_country_number)
    TextView mTvChangePhoneCountryNumber;

    @Override
    public void onCodeSent(Object baseInfo) {
        // The presenter passes the reply as Object; it is cast to BaseInfo to read its message.
        showCountDown((BaseInfo) baseInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone2;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.change_phone));
    }

    @Override
    public void initEvent() {
        /*一进入界面就对输入手机号框进行焦点设置，并弹出键盘*/
        InputUtils.showSoftInput(mEdtChangePhoneInputPhone, context);

        // Created here; sendCode and bindPhone use it without a null check.
        presenter = new ChangePhonePresenter(this, this);
    }

    @Override
    public void showInfo(BaseInfo info) {
        showToast(info.getMsg());

        /*告诉外部页面，需要更新登录信息了*/
        EventBus.getDefault().post(new LoginEvent(0));
        Intent intent = new Intent(context, MainActivity.class);
        /*绑定完成直接跳转主页面*/
        ActivityControl.clearAll();
        startActivity(intent);
    }

    @Override
    public void showMessage(String errorMsg) {
        showToast(errorMsg);
    }

    /*显示读秒开始*/
    public void showCountDown(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // A fresh timer is made for each successful send and given the send-code button.
        new CountDownTimerUtils(mBtnChangePhoneCode, 60000, 1000, context).start();

        /*发送验证码后，设置验证码输入框内焦点并弹出键盘*/
        InputUtils.showSoftInput(mEdtChangePhoneInputCode, context);
    }

    /*显示吐司*/
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /*发送验证码*/
    private void sendCode() {
        // The number is trimmed, and stored once it passes the checks. bindPhone uses this
        // field.
        String phone = mEdtChangePhoneInputPhone.getText().toString().trim();
        // Empty input fails first, otherwise RegularUtil.isPhoneNumber decides; either failure
        // refocuses the phone field and leaves phoneNumber unchanged.
        if (TextUtils.isEmpty(phone) || !RegularUtil.isPhoneNumber(phone)) {
            showToast("手机号码不正确");
            InputUtils.showSoftInput(mEdtChangePhoneInputPhone, context);
        } else {
            phoneNumber = phone;
            Map<String, String> params = new HashMap<>();
            // The map carries the number and the current countryCode, "86" unless a country was
            // picked.
            params.put(Contest.phoneKey, phoneNumber);
            params.put(Contest.intlCodeKey, countryCode);
            presenter.sendMsg(params);
        }
    }

    @Override
    @OnClick({R.id.btn_change_phone_code, R.id.ll_change_phone_select_country, R.id.btn_change_phone_bind})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_change_phone_code:
                /*发送验证码*/
                sendCode();
                break;
            case R.id.ll_change_phone_select_country:
                // REQUEST_SELECT_COUNTRY is the request code. onActivityResult must match the same
                // value.
                startActivityForResult(new Intent(context, SelectCountryActivity.class), Contest.REQUEST_SELECT_COUNTRY);
                break;
            case R.id.btn_change_phone_bind:
                /*绑定手机*/
                bindPhone();
                break;
        }
    }

    /*提交绑定请求*/
    private void bindPhone() {
        // Phone is the number the code was sent to. Code is read without trim, so spaces count as
        // input.
        String phone = phoneNumber;
        String code = mEdtChangePhoneInputCode.getText().toString();

        // Empty phoneNumber here means no number has yet passed the checks in sendCode.
        if (TextUtils.isEmpty(phone)) {
            /*手机号码不为空*/
            showToast("手机号码为空");
        } else if (TextUtils.isEmpty(code)) {
            /*验证码不为空*/
            showToast("验证码为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(Contest.phoneKey, phone);
            params.put("auth_code", code);
            presenter.sendMsgToUrl("https://www.shop.example/app/shop/member!binding_update.do", params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a returned Intent with the picker's request code is applied; e.g. a returned code
        // of "86" is shown as "+86".
        if (data != null) {
            if (requestCode == Contest.REQUEST_SELECT_COUNTRY) {
                countryName = data.getStringExtra(Contest.areaKey);
                countryCode = data.getStringExtra(Contest.intlCodeKey);
                mTvChangePhoneCountry.setText(countryName);
                mTvChangePhoneCountryNumber.setText("+" + countryCode);

                /*弹出键盘*/
                InputUtils.showSoftInput(mEdtChangePhoneInputPhone, context);
            }
        }
    }
}
