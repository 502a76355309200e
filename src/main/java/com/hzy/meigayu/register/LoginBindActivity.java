/*
 * Links the account identified by the launching intent's openid to a phone number and password
 * entered by the user, using RegisterPresenter.bindMobile. The presenter replies through
 * onBindSuccess or onBindFailure; the register and code callbacks of RegisterContract do nothing
 * here. On success the phone is saved, a LoginEvent is posted, and the screen closes with a
 * result.
 */
package com.hzy.meigayu.register;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.LoginBindInfo;
import com.hzy.meigayu.info.RegisterInfo;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定
 */
public class LoginBindActivity extends BaseActivity implements RegisterContract.RegisterView
{
    @BindView(R.id.edt_register_account)
    ClearEditText mEdtRegisterAccount;
    @BindView(R.id.edt_login_password)
    EditText mEdtLoginPassword;
    @BindView(R.id.btn_login_register)
    Button mBtnLoginRegister;
    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    private RegisterPresenter presenter;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_login_bind;
    }

    @Override
    public void initEvent()
    {
        fillUserInfo();
        InputUtils.initInput(mEdtRegisterAccount, context);
        presenter = new RegisterPresenter(this, this);
    }

    private void fillUserInfo()
    {
        String mineNickname = getIntent().getStringExtra(Contest.nameKey);
        String userPhoto = getIntent().getStringExtra("photo");

        // Avatar and name are filled only when both extras are non-empty; otherwise the layout's
        // defaults stay.
        if (!TextUtils.isEmpty(mineNickname) && !TextUtils.isEmpty(userPhoto))
        {
            mSimpleMemberHead.setImageURI(Uri.parse(userPhoto));
            mTvLoginName.setText(mineNickname);
        }
    }

    @Override
    public void initView()
    {
        initToolbar("绑定账号");
    }

    @OnClick(R.id.btn_login_register)
    public void onClick()
    {
        // Both inputs are trimmed, so entries made only of spaces count as empty and are rejected
        // below.
        String phone = mEdtRegisterAccount.getText().toString().trim();
        String password = mEdtLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone))
        {
            showToast("电话号码不能为空");
        }
        else if (TextUtils.isEmpty(password))
        {
            showToast("密码不能为空");
        }
        else
        {
            Map<String, String> params = new HashMap<>();
            // bind_type is always 1. openId and the login type come from the launching intent; the
            // type defaults to 0 when absent and is sent as decimal text.
            params.put("bind_type", "1");
            params.put("openId", getIntent().getStringExtra("openid"));
            params.put("mobile", phone);
            params.put("old_password", password);
            params.put("login_type", getIntent().getIntExtra("type", 0) + "");
            presenter.bindMobile(params);
        }
    }

    @Override
    public void onRegisterSuccess(RegisterInfo info)
    {

    }

    @Override
    public void onRegisterFailure(String error)
    {

    }

    @Override
    public void onBindSuccess(LoginBindInfo info)
    {
        // The phone is read again from the input and trimmed as in onClick, so it matches what was
        // submitted unless the field was edited while the request ran.
        SPUtil.putValue(context, Contest.phoneKey, mEdtRegisterAccount.getText().toString().trim());
        // Subscribers on the default EventBus get a LoginEvent built with the value 1.
        EventBus.getDefault().post(new LoginEvent(1));
        // The result code is REQUEST_CODE with an empty intent, so the launching screen must
        // check for that same code.
        setResult(Contest.REQUEST_CODE, new Intent());
        finish();
    }

    @Override
    public void onBindFailure(String error)
    {
        // On failure only the message is shown, and the inputs keep what was entered so the user
        // can try again.
        showToast(error);
    }

    @Override
    public void onCodeSent(Object info)
    {

    }

    @Override
    public void showMessage(String text)
    {

    }
}
