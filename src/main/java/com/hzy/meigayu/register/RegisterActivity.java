/*
 * Creates an account from a mobile number, a verification code, and a password entered twice, with
 * a selectable country calling code. initEvent creates the RegisterPresenter, opens the keyboard
 * and styles the agreement text. The country row opens SelectCountryActivity for a result, and
 * onActivityResult copies the returned name and code into fields and labels. The code button sends
 * the number with countryCode. The register button validates the fields and calls
 * presenter.register with a fixed endpoint. Results come back through onCodeSent,
 * onRegisterSuccess, onRegisterFailure and showMessage. On success the account and its advance
 * value are saved, a result is set and the activity finishes.
 */
package com.hzy.meigayu.register;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LoginBindInfo;
import com.hzy.meigayu.info.RegisterInfo;
import com.hzy.meigayu.ui.activity.HelpIntroduceActivity;
import com.hzy.meigayu.ui.activity.selectcountry.SelectCountryActivity;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.util.RegularUtil;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView<BaseInfo> {

    @BindView(R.id.edt_register_account)
    ClearEditText mEdtRegisterAccount;
    @BindView(R.id.btn_register_applyCode)
    Button mBtnRegisterApplyCode;
    @BindView(R.id.edt_register_code)
    EditText mEdtRegisterCode;
    @BindView(R.id.edt_login_password)
    EditText mEdtLoginPassword;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.edt_login_password_twice)
    EditText mEdtLoginPasswordTwice;
    @BindView(R.id.ll_crate_account_select_country)
    LinearLayout mLlCrateAccountSelectCountry;
    @BindView(R.id.tv_create_account_country_number)
    TextView mTvCreateAccountCountryNumber;
    @BindView(R.id.tv_create_account_country)
    TextView mTvCreateAccountCountry;
    @BindView(R.id.tv_create_account_info)
    TextView mTvCreateAccountInfo;


    private RegisterPresenter presenter;
    /**
     * Starting values used until a country is picked. onActivityResult replaces both fields, and
     * countryCode goes into every code request.
     */
    private String countryName = "中国";
    private String countryCode = "86";

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_account;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.create));
    }


    @Override
    public void initEvent() {
        // The presenter must exist before any click can reach sendValidCode or submitRegister.
        presenter = new RegisterPresenter(this, this);
        InputUtils.showKeyboard(mEdtRegisterAccount, context);
        showAgreementText();
    }

    //富文本显示
    private void showAgreementText() {
        // Characters from index 6 to the end get the shop_blue color, and the first six keep the
        // default color. For a ten-character string, indices 6 to 9 are colored. setSpan throws if
        // the string is shorter than six characters.
        String agreements = getString(R.string.agreement);
        SpannableString agreement = new SpannableString(agreements);
        agreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.shop_blue)), 6, agreements.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCreateAccountInfo.setText(agreement);
    }

    //网络注册事件
    private void submitRegister() {
        // The number is not trimmed, so RegularUtil.isMobile sees it exactly as typed.
        String userName = mEdtRegisterAccount.getText().toString();
        String validCode = mEdtRegisterCode.getText().toString();
        String loginPassword = mEdtLoginPassword.getText().toString().trim();
        // Both passwords are trimmed, so "abc " typed twice compares "abc" with "abc".
        String passwordTwice = mEdtLoginPasswordTwice.getText().toString().trim();
        // Validation stops at the first failure. Each empty field shows a toast and moves the
        // keyboard to that field. A password mismatch shows only a toast.
        if (TextUtils.isEmpty(userName)) {
            showToast("手机号为空");
            InputUtils.showKeyboard(mEdtRegisterAccount, context);
        } else if (TextUtils.isEmpty(validCode)) {
            InputUtils.showKeyboard(mEdtRegisterCode, context);
            showToast("验证码为空");
        } else if (TextUtils.isEmpty(loginPassword)) {
            InputUtils.showKeyboard(mEdtLoginPassword, context);
            showToast("密码为空");
        } else if (TextUtils.isEmpty(passwordTwice)) {
            InputUtils.showKeyboard(mEdtLoginPasswordTwice, context);
            showToast("第二次密码为空");
        } else if (!passwordTwice.equals(loginPassword)) {
            showToast("两次密码不相同");
        } else {
            // A number that RegularUtil.isMobile does not accept sends nothing and shows no
            // message.
            if (RegularUtil.isMobile(userName)) {
                Map<String, String> map = new HashMap<>();
                map.put(Contest.MOBILE, userName);
                map.put(Contest.VALID_CODE, validCode);
                map.put(Contest.PASSWORD, loginPassword);
                map.put(Contest.PASSWORD_AGAIN, passwordTwice);
                // Unlike bindMobile, register takes its endpoint as an argument, which the
                // presenter receives together with the map.
                presenter.register(map, "https://www.mall.example/app/shop/member!regist.do");
            }
        }

    }


    /**
     * Sends only for a non-empty number accepted by RegularUtil.isMobile. If a country result
     * lacked the code extra, countryCode is null and the text "null" is sent.
     */
    private void sendValidCode() {
        String userName = mEdtRegisterAccount.getText().toString();
        if (!TextUtils.isEmpty(userName) && RegularUtil.isMobile(userName)) {
            Map<String, String> map = new HashMap<>();
            map.put(Contest.USERNAME, userName);
            map.put(Contest.COUNTRY_CODE, "" + countryCode);
            presenter.sendMsg(map);
        }
    }

    @Override
    public void onRegisterSuccess(RegisterInfo registerInfo) {
        showToast("注册成功");
        // The saved account is trimmed, although submitRegister sent the untrimmed number.
        SPUtil.putValue(context, Contest.USERNAME, mEdtRegisterAccount.getText().toString().trim());
        // Reads the advance value from the server's detail object, so the response must carry
        // detail.
        SPUtil.putValue(context, Contest.ADVANCE, registerInfo.getDetail().getAdvance());
        setResult(Contest.RESULT_REGISTER_SUCCESS, new Intent());
        finish();
    }

    @Override
    public void onRegisterFailure(String msg) {
        showToast(msg);
    }

    /**
     * This screen calls only sendMsg and register, so the bind callbacks are left empty.
     */
    @Override
    public void onBindSuccess(LoginBindInfo detail) {

    }

    @Override
    public void onBindFailure(String msg) {

    }

    @Override
    public void onCodeSent(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // Each successful send starts a new countdown on the button, with a 60000 ms total and a
        // 1000 ms step.
        new CountDownTimerUtils(mBtnRegisterApplyCode, 60000, 1000, context).start();
        InputUtils.showKeyboard(mEdtRegisterCode, context);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    /**
     * The agreement text is not listed here. Its clicks go to the no-argument onClick below.
     * Unknown ids do nothing after super.onClick.
     */
    @Override
    @OnClick({R.id.btn_register_applyCode, R.id.btn_register, R.id.ll_crate_account_select_country})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_crate_account_select_country:
                // The result comes back through onActivityResult, which updates the country
                // fields.
                startActivityForResult(new Intent(context, SelectCountryActivity.class), Contest.REQUEST_SELECT_COUNTRY);
                break;
            case R.id.btn_register_applyCode:
                sendValidCode();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent leaves countryName, countryCode and both labels unchanged.
        if (data != null) {
            if (requestCode == requestCode) {
                countryName = data.getStringExtra(Contest.COUNTRY_NAME);
                countryCode = data.getStringExtra(Contest.COUNTRY_CODE);
                mTvCreateAccountCountry.setText(countryName);
                // The code label gets a plus sign in front, so "86" is shown as "+86".
                mTvCreateAccountCountryNumber.setText("+" + countryCode);
                InputUtils.showKeyboard(mEdtRegisterAccount, context);
            }
        }
    }



    @OnClick(R.id.tv_create_account_info)
    public void onClick() {
        Intent intent = new Intent(context, HelpIntroduceActivity.class);
        intent.putExtra(Contest.NAME, "注册协议");
        intent.putExtra(Contest.URL, "http://www.mall.example/registerdetailsApp.html");
        startActivity(intent);
    }
}
