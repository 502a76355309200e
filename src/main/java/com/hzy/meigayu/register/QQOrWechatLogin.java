/*
 * Links an external login, identified by the "openid" and "type" intent extras, to a mobile
 * number, a verification code and a password. initEvent reads those extras and creates a
 * RegisterPresenter that reports back to this activity. The two bound buttons route through
 * onClick to sendValidCode or submitBind. Each of these validates the fields and passes a
 * parameter map to the presenter. The presenter answers through onCodeSent, onBindSuccess,
 * onBindFailure or showMessage. On success the activity stores the account, posts a LoginEvent,
 * sets a result and finishes.
 */
package com.hzy.meigayu.register;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LoginBindInfo;
import com.hzy.meigayu.info.RegisterInfo;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.util.RegularUtil;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QQOrWechatLogin extends BaseActivity implements RegisterContract.RegisterView<BaseInfo> {
    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.edt_register_account)
    ClearEditText mEdtRegisterAccount;
    @BindView(R.id.edt_register_code)
    EditText mEdtRegisterCode;
    @BindView(R.id.btn_register_applyCode)
    Button mBtnRegisterApplyCode;
    @BindView(R.id.edt_login_password)
    EditText mEdtLoginPassword;
    @BindView(R.id.edt_login_password_twice)
    EditText mEdtLoginPasswordTwice;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.content_qqlogin)
    LinearLayout mContentQqlogin;

    /**
     * Read from the "openid" extra in initEvent. If that extra is absent it stays null, and null
     * is then put into the bind map.
     */
    private String openId;
    /**
     * Defaults to 0 when the "type" extra is missing. It is sent as decimal text, so 3 becomes
     * "3".
     */
    private int loginType;
    /**
     * Created in initEvent. Both sendValidCode and submitBind send their maps through it.
     */
    private RegisterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_login;
    }

    @Override
    public void initView() {
        initToolbar("绑定账号");
    }

    @Override
    public void initEvent() {
        fillUserInfo();
        presenter = new RegisterPresenter(this, this);
        InputUtils.showKeyboard(mEdtRegisterAccount, context);
        // The extras are read here, before the user can press bind, so submitBind sees the values
        // from the launching intent.
        openId = getIntent().getStringExtra("openid");
        loginType = getIntent().getIntExtra("type", 0);
    }

    /**
     * Shows the avatar and name only when both extras are non-empty. If the name is present but
     * "photo" is empty, neither view is changed and the layout's defaults remain.
     */
    private void fillUserInfo() {
        String login_name = getIntent().getStringExtra(Contest.NAME);
        String image_url = getIntent().getStringExtra("photo");

        if (!TextUtils.isEmpty(login_name) && !TextUtils.isEmpty(image_url)) {
            mSimpleMemberHead.setImageURI(Uri.parse(image_url));
            mTvLoginName.setText(login_name);
        }
    }

    /**
     * super.onClick runs first so BaseActivity's handling still applies. Any id other than the two
     * buttons falls through and does nothing more.
     */
    @Override
    @OnClick({R.id.btn_register_applyCode, R.id.btn_register})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_register_applyCode:
                sendValidCode();
                break;
            case R.id.btn_register:
                submitBind();
                break;
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure is reported. An empty field
     * shows a toast and moves the keyboard to that field. A mismatch shows only a toast. Input
     * that passes every check but is not accepted by RegularUtil.isMobile sends nothing and shows
     * no message.
     */
    private void submitBind() {
        String userName = mEdtRegisterAccount.getText().toString();
        String validCode = mEdtRegisterCode.getText().toString();
        String loginPassword = mEdtLoginPassword.getText().toString();
        // Neither password is trimmed, so both are compared exactly as typed.
        String passwordTwice = mEdtLoginPasswordTwice.getText().toString();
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
            if (RegularUtil.isMobile(userName)) {
                Map<String, String> map = new HashMap<>();
                map.put("openId", openId);
                // Concatenating with "" turns the int into a string, because the map holds only
                // strings.
                map.put("login_type", "" + loginType);
                map.put("bind_type", "2");
                map.put(Contest.MOBILE, userName);
                map.put("validcode", validCode);
                map.put("password", loginPassword);
                map.put("passwd_re", passwordTwice);
                presenter.bindMobile(map);
            }
        }
    }


    /**
     * The code is requested only for a non-empty number accepted by RegularUtil.isMobile.
     * Otherwise the click has no visible effect. Unlike RegisterActivity, no country code is sent.
     */
    private void sendValidCode() {
        String userName = mEdtRegisterAccount.getText().toString();
        if (!TextUtils.isEmpty(userName) && RegularUtil.isMobile(userName)) {
            Map<String, String> map = new HashMap<>();
            map.put(Contest.USERNAME, userName);
            presenter.sendMsg(map);
        }
    }

    /**
     * This screen calls only sendMsg and bindMobile, so both register callbacks are left empty.
     */
    @Override
    public void onRegisterSuccess(RegisterInfo registerInfo) {

    }

    @Override
    public void onRegisterFailure(String msg) {

    }

    @Override
    public void onBindSuccess(LoginBindInfo detail) {
        showToast("注册成功");
        // The account is stored trimmed, while submitBind sent it untrimmed. A number typed with a
        // trailing space is sent with the space but saved without it.
        SPUtil.putValue(context, Contest.USERNAME, mEdtRegisterAccount.getText().toString().trim());
        EventBus.getDefault().post(new LoginEvent(1));
        // setResult comes before finish so that the launching activity receives
        // RESULT_REGISTER_SUCCESS.
        setResult(Contest.RESULT_REGISTER_SUCCESS, new Intent());
        finish();
    }

    @Override
    public void onBindFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void onCodeSent(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // A new timer is started on the button for each successful send, with a 60000 ms total and
        // a 1000 ms step.
        new CountDownTimerUtils(mBtnRegisterApplyCode, 60000, 1000, context).start();
        InputUtils.showKeyboard(mEdtRegisterCode, context);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

}
