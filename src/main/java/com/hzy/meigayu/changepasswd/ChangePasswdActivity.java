/*
 * Screen for changing the account password: the user types the old password and the new one twice,
 * then taps the toolbar's right text to submit. initView makes that text a click target routed to
 * onClick, and submitChange checks the fields in order before handing a parameter map to a fresh
 * ChangePasswdPresenter. The presenter answers through showInfo, which posts a LoginEvent and
 * opens MainActivity, or through showError, which toasts the message.
 */
package com.hzy.meigayu.changepasswd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */

public class ChangePasswdActivity extends BaseActivity implements ChangePasswdContract.ChangePasswdView {

    @BindView(R.id.edt_change_oldpasswd)
    EditText mEdtChangeOldpasswd;
    @BindView(R.id.edt_change_newpasswd)
    EditText mEdtChangeNewpasswd;
    @BindView(R.id.edt_change_newpasswd_twice)
    EditText mEdtChangeNewpasswdTwice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_passwd;
    }

    @Override
    public void initEvent() {
        /*获取上一个Activity传过来的手机号*/
        getIntent().getStringExtra(Contest.phoneKey);

        /*一进入页面弹出键盘*/
        InputUtils.showSoftInput(mEdtChangeOldpasswd, context);
    }

    /**
     * Shows the toolbar's right text as the save button; the listener is this activity, so taps
     * reach onClick below.
     */
    private void initToolbarRight() {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(getString(R.string.change_passwd_save));
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.change_passwd));

        initToolbarRight();
    }

    @Override
    public void onClick(View v) {
        // The base activity sees every click first; only the right-text id leads to a submit here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_toolbar_right_text:
                submitChange();
                break;
        }
    }

    /**
     * 提交更换密码
     */
    private void submitChange() {
        // All three values are trimmed, so a field holding only spaces counts as empty and the
        // sent passwords carry no edge spaces.
        String old = mEdtChangeOldpasswd.getText().toString().trim();
        String newPasswd = mEdtChangeNewpasswd.getText().toString().trim();
        String newPasswd2 = mEdtChangeNewpasswdTwice.getText().toString().trim();

        // Checks stop at the first failure, which also puts focus and the keyboard on the field at
        // fault; e.g. old "abc", new "x1", repeat "x2" passes both empty checks and stops at the
        // mismatch, focusing the repeat field.
        if (TextUtils.isEmpty(old)) {
            /*旧密码不能为空*/
            showToast("请输入旧密码");
            InputUtils.showSoftInput(mEdtChangeOldpasswd, context);
        } else if (TextUtils.isEmpty(newPasswd) || TextUtils.isEmpty(newPasswd2)) {
            /*输入密码不为空*/
            showToast("请输入新密码");
            InputUtils.showSoftInput(mEdtChangeNewpasswd, context);
        } else if (!newPasswd.equals(newPasswd2)) {
            /*两次密码输入一致*/
            showToast("两次密码不相同");
            InputUtils.showSoftInput(mEdtChangeNewpasswdTwice, context);
        } else {
            /*都不为空且两次密码输入一致*/
            ChangePasswdPresenter changePasswdPresenter = new ChangePasswdPresenter(this, this);
            // The server gets both new values, equal by this point, under the keys password and
            // password_verify.
            Map<String, String> params = new HashMap<>();
            params.put("old_password", old);
            params.put("password", newPasswd);
            params.put("password_verify", newPasswd2);
            changePasswdPresenter.requestChangePassword(params);
        }
    }


    @Override
    public void showInfo(BaseInfo baseInfo) {
        /*告诉外部页面，需要更新登录信息了*/
        EventBus.getDefault().post(new LoginEvent(0));
        startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

}
