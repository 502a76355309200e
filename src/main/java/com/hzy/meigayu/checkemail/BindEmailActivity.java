/*
 * Runs the email-binding screen. The user types an address and asks for a code, then types the
 * code and saves with the toolbar's right text. Clicks go through onClick to a BindEmailPresenter,
 * which answers through showResult, showInfo, showMessage and showError. initEvent must have
 * created the presenter before either button is used, since onClick calls it without a check.
 */
package com.hzy.meigayu.checkemail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.util.CountDownTimerUtils;
import com.hzy.meigayu.util.InputUtils;

public class BindEmailActivity extends BaseActivity implements BindEmailContract.BindEmailView {
    @BindView(R.id.edt_bind_email_address)
    EditText mEdtBindEmailAddress;
    @BindView(R.id.btn_back_bind_email_get_code)
    Button mBtnBackBindEmailGetCode;
    @BindView(R.id.edt_bind_email_code)
    EditText mEdtBindEmailCode;

    private BindEmailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.bind_email_check));
        // The toolbar's right text acts as the save button and shares this activity's click
        // listener.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(getString(R.string.change_passwd_save));
        rightTextView.setOnClickListener(this);
        mBtnBackBindEmailGetCode.setOnClickListener(this);
    }

    @Override
    public void initEvent() {
        presenter = new BindEmailPresenter(this,this);
        InputUtils.showSoftInput(mEdtBindEmailAddress,context);
    }

    @Override
    public void showInfo(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // A successful code check closes the screen. Failures only show a toast and keep the
        // screen open.
        finish();
    }

    @Override
    public void showError(String err_msg) {
        showToast(err_msg);
    }

    @Override
    public void showMessage(String err_msg) {
        showToast(err_msg);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view .getId()){
            case R.id.btn_back_bind_email_get_code:
                // The text is trimmed before the check, so an input of only spaces, such as "   ",
                // becomes empty and sends nothing.
                String email = mEdtBindEmailAddress.getText().toString().trim();
                if(!TextUtils.isEmpty(email)){
                    presenter.sendEmail(email);
                }
                break;
            case R.id.tv_toolbar_right_text:
                String code = mEdtBindEmailCode.getText().toString().trim();
                if(!TextUtils.isEmpty(code)){
                    presenter.verifyCode(code);
                }
                break;
        }
    }

    @Override
    public void showResult(BaseInfo t) {
        showToast("获取验证码成功");
        //倒计时
        new CountDownTimerUtils(mBtnBackBindEmailGetCode, 60000, 1000,context).start();
    }
}
