/*
 * Collects a new password twice and submits it along with the verification code and phone number
 * handed over by the previous screen. The extras are read in initEvent, the button runs local
 * checks, and only when they pass is a presenter built and the request sent; the presenter answers
 * through showSuccess or showError.
 */
package com.hzy.meigayu.settingnewpasswd;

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

import java.util.HashMap;
import java.util.Map;

public class SettingNewPasswdActivity extends BaseActivity implements SettingNewPasswdContract.SettingNewPasswdView {

    @BindView(R.id.edt_setting_newpasswd)
    EditText mEdtSettingNewpasswd;
    @BindView(R.id.edt_setting_newpasswd_twice)
    EditText mEdtSettingNewpasswdTwice;
    @BindView(R.id.btn_setting_enter)
    Button mBtnSettingEnter;

    private String mAuthCode;
    private String mPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_passwd;
    }

    @Override
    public void initEvent() {
        mBtnSettingEnter.setOnClickListener(this);
        Intent intent = getIntent();
        // An absent extra is stored as null and put into the request map as is.
        mAuthCode = intent.getStringExtra(Contest.authCodeKey);
        mPhone = intent.getStringExtra(Contest.phoneKey);
    }

    @Override
    public void initView() {
        initToolbar("数字密码");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_setting_enter:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    private void submitNewPassword() {
        String newpasswd = mEdtSettingNewpasswd.getText().toString();
        String newpasswdTwice = mEdtSettingNewpasswdTwice.getText().toString();
        // Checks run in order, empty first and mismatch second, so two blank fields are reported
        // as empty rather than as matching.
        if (TextUtils.isEmpty(newpasswd) || TextUtils.isEmpty(newpasswdTwice)) {
            showToast("密码不能为空");
            return;
        }
        if (!newpasswd.equals(newpasswdTwice)) {
            showToast("两次密码不相同");
            return;
        }
        // A new presenter and model are built per submission, so nothing carries over between
        // attempts.
        SettingNewPasswdPresenter presenter = new SettingNewPasswdPresenter(this, this);

        Map<String, String> params = new HashMap<>();

        params.put(Contest.authCodeKey, mAuthCode);
        params.put(Contest.phoneKey, mPhone);
        params.put("password", newpasswd);
        params.put("password_verify", newpasswdTwice);

        presenter.submit(params);
    }

    @Override
    public void showSuccess(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // The screen closes only on success; an error keeps the inputs for another try.
        finish();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }
}
