package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;

public class SettingPayPasswSucceedActivity extends BaseActivity {

    @BindView(R.id.btn_passwd_succeed)
    Button mBtnPasswdSucceed;

    @Override
    public void initView() {

        initToolbar("支付密码");
    }

    @Override
    public void initEvent() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pay_passw_succeed;
    }


    /**
     * Every exit sets result code payPasswdSucceedCode with an empty intent, whether by the button
     * or by back, so the caller's onActivityResult always sees it.
     */
    @Override
    public void finish() {
        setResult(Contest.payPasswdSucceedCode,new Intent());
        super.finish();
    }
    @OnClick(R.id.btn_passwd_succeed)
    public void onClick() {
        finish();
    }
}
