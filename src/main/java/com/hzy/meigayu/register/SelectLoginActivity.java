/*
 * Shows the third-party account the user arrived with (avatar, name and account type taken from
 * the launching intent) and offers two ways on: register a new account or bind an existing one.
 * Both buttons start the next screen for a result, carrying the same intent and extras, and a
 * matching result is passed up to whoever started this screen, which then closes.
 */
package com.hzy.meigayu.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;

public class SelectLoginActivity extends BaseActivity {

    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.btn_login_register)
    Button mBtnLoginRegister;
    @BindView(R.id.btn_login_bind)
    Button mBtnLoginBind;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_login;
    }

    @Override
    public void initEvent() {

        populateLoginInfo();
    }

    @Override
    public void initView() {
        initToolbar("绑定账号");
    }

    private void populateLoginInfo() {
        // Avatar and name are set only when both extras are non-empty; if either is missing,
        // neither is set.
        String name = getIntent().getStringExtra(Contest.nameKey);
        String photo = getIntent().getStringExtra("photo");
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(photo)) {
            mSimpleMemberHead.setImageURI(Uri.parse(photo));
            mTvLoginName.setText(name);
        }


        // A missing extra yields 0, so only type 1 selects the first icon and label pair; any
        // other value gets the second.
        int type = getIntent().getIntExtra("type", 0);
        Drawable shop_three_login = getResources().getDrawable(type == 1 ? R.mipmap.ic_shop_three_login_qq : R.mipmap.ic_shop_three_login_wechat);
        // setCompoundDrawables needs bounds to draw, so the drawable is sized to its minimum width
        // and height first.
        shop_three_login.setBounds(0, 0, shop_three_login.getMinimumWidth(), shop_three_login.getMinimumHeight());
        mTvLoginType.setCompoundDrawables(shop_three_login, null, null, null);
        mTvLoginType.setText(type == 1 ? "QQ用户" : "微信用户");
    }

    @Override
    @OnClick({R.id.btn_login_register, R.id.btn_login_bind})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login_register:

                // The received intent is reused rather than copied, so every extra this screen got
                // travels onward; only the target class changes.
                Intent registerIntent = getIntent();
                registerIntent.setClass(context, QQOrWechatLogin.class);
                startActivityForResult(registerIntent, Contest.REQUEST_CODE);
                break;
            case R.id.btn_login_bind:

                Intent loginIntent = getIntent();
                loginIntent.setClass(context, LoginBindActivity.class);
                startActivityForResult(loginIntent, Contest.REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal Contest.REQUEST_CODE; any other result leaves this screen open.
        if (requestCode == Contest.REQUEST_CODE && resultCode == Contest.REQUEST_CODE) {

            // 向上层抛出
            setResult(Contest.REQUEST_CODE, data);
            finish();
        }
    }
}
