/*
 * Runs the login screen. Account and password login goes to LoginPresenter. QQ or WeChat login
 * first fetches the user's platform profile through UMShareAPI and then sends the platform id to
 * the presenter. initEvent sets the click listeners and creates the presenter. loginType records
 * the chosen platform: 1 for QQ, 2 for WeChat, 0 for none. It steers which id key is read and how
 * activity results are handled. A successful password login stores the phone number and card sum,
 * then closes after a short delay. An unbound third-party account goes on to SelectLoginActivity,
 * while a bound one posts a LoginEvent and closes.
 */
package com.hzy.meigayu.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.forgetpsswd.ForgetPasswdActivity;
import com.hzy.meigayu.info.LoginInfo;
import com.hzy.meigayu.info.WechatOrQQLoginInfo;
import com.hzy.meigayu.register.RegisterActivity;
import com.hzy.meigayu.register.SelectLoginActivity;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.view.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.edt_login_account)
    ClearEditText mEdtLoginAccount;
    @BindView(R.id.edt_login_password)
    ClearEditText mEdtLoginPassword;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_login_create_account)
    TextView mTvLoginCreateAccount;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarCommonText;
    @BindView(R.id.iv_toolbar_common_delete)
    ImageView mIvToolbarCommonDelete;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonMenu;
    @BindView(R.id.toolbar_common)
    RelativeLayout mToolbarCommon;
    @BindView(R.id.ll_login_wechat_login)
    LinearLayout mLlLoginWechatLogin;
    @BindView(R.id.ll_login_qq_login)
    LinearLayout mLlLoginQqLogin;

    /**
     * Created in initEvent; both login and onThirdPartyAuthComplete call into it.
     */
    private LoginPresenter presenter;
    /**
     * Assigned only when a third-party login starts, so onActivityResult forwards results to it
     * only after such a start.
     */
    private UMShareAPI shareApi;
    /**
     * Stays 0 until a third-party button is pressed; 1 means QQ, 2 WeChat, and the value is also
     * sent to the server as login_type.
     */
    private int loginType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.login));
    }

    @Override
    public void initEvent() {
        mTvLoginCreateAccount.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mTvLoginForget.setOnClickListener(this);
        mLlLoginQqLogin.setOnClickListener(this);
        mLlLoginWechatLogin.setOnClickListener(this);

        // This activity serves as both the view and the activity that the model tags its requests
        // with.
        presenter = new LoginPresenter(this, this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login_create_account://注册
                // Started for a result with loginRequestCode, so onActivityResult can close this
                // screen when registration returns that same code.
                startActivityForResult(new Intent(this, RegisterActivity.class),Contest.loginRequestCode);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(context, ForgetPasswdActivity.class));
                break;
            case R.id.ll_login_wechat_login://微信
                // Set before the auth call because the listener and onActivityResult both read it.
                loginType = 2;
                startThirdPartyLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_login_qq_login://QQ
                loginType = 1;
                startThirdPartyLogin(SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * Profile values from the last successful platform auth; they keep their earlier value if the
     * platform omits a key and are later passed to SelectLoginActivity.
     */
    private String avatarUrl = "";
    private String nickname = "";
    private String openId = "";
    /**
     * Only completion continues the login; error and cancel show a toast and leave the screen as
     * it was.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            onThirdPartyAuthComplete(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "登录取消", Toast.LENGTH_SHORT).show();
        }
    };

    private void startThirdPartyLogin(SHARE_MEDIA platform) {
        // Kept in shareApi so onActivityResult can hand platform results back to it.
        shareApi = UMShareAPI.get(context);
        shareApi.getPlatformInfo(this, platform, authListener);
    }

    private void onThirdPartyAuthComplete(Map<String, String> data) {
        Map<String, String> map = new HashMap<>();
        // Scans all keys; e.g. with loginType 1 and data holding openid "abc" and a unionid,
        // openId becomes "abc" and the unionid is ignored.
        for (String key : data.keySet()) {
            if (key.equals("profile_image_url")) {
                avatarUrl = data.get(key);
            }
            if (key.equals("screen_name")) {
                nickname = data.get(key);
            }
            // WeChat identifies the user by unionid, QQ by openid
            if (loginType == 2) {
                if (key.equals("unionid")) {
                    openId = data.get("unionid");
                }
            } else if (loginType == 1) {
                if (key.equals("openid")) {
                    openId = data.get("openid");
                }
            }
        }
        // If the id key was absent, openId keeps its previous value, which is empty on first use.
        map.put("openId", openId);
        // Sent as text, e.g. "2" for WeChat.
        map.put("login_type", loginType + "");
        presenter.thirdPartyLogin(map);
    }


    private void login() {
        String phoneNum = mEdtLoginAccount.getText().toString();
        String passwd = mEdtLoginPassword.getText().toString();
        // Empty account or password returns silently: no request is sent and no progress dialog
        // appears.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(passwd)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Contest.userNameKey, phoneNum);
        map.put(Contest.passwordKey, passwd);
        // Both result callbacks dismiss this dialog after their delay.
        showProgressDialog("正在登录");
        presenter.login(map);
    }

    @Override
    public void onLoginSuccess(final LoginInfo info) {
        // The phone number is read again from the field at success time rather than taken from the
        // sent params.
        SPUtil.putValue(context, Contest.phoneKey, mEdtLoginAccount.getText().toString());
        SPUtil.putValue(context, Contest.cardSumKey, info.getDetail().getAdvance());
        // The 800 ms delay holds back the dialog dismissal, toast and finish; the Handler is tied
        // to the looper of the thread that runs this callback.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismissProgressDialog();
                showToast(info.getMsg());
                finish();
            }
        }, 800);
    }

    @Override
    public void onLoginFailed(final String msg) {
        // Same 800 ms delay as on success, but the screen stays open so the user can retry.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismissProgressDialog();
                showToast(msg);
            }
        }, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only for a QQ login is the QQ error path handed to UMShareAPI, using the same listener.
        if (loginType == 1) {
            UMShareAPI.get(this).HandleQQError(this, requestCode, authListener);
        }
        // Null until a third-party login has started, so ordinary results skip the platform
        // handler.
        if (shareApi != null) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
        // Closes this screen when a child started with loginRequestCode, either registration or
        // SelectLoginActivity, returns that same value as its result code.
        if (requestCode ==Contest.loginRequestCode && resultCode == Contest.loginRequestCode) {
            finish();
        }
    }

    @Override
    public void onThirdPartyLoginSucceed(WechatOrQQLoginInfo info) {
        // With is_bind 0 the collected nickname, avatar, openId and loginType go to
        // SelectLoginActivity; any other value posts LoginEvent(1) and closes after 800 ms.
        if (info.getDetail().getIs_bind() == 0) {
            Intent intent = new Intent(context, SelectLoginActivity.class);
            intent.putExtra(Contest.nameKey, nickname);
            intent.putExtra("photo", avatarUrl);
            intent.putExtra("openid", openId);
            intent.putExtra("type", loginType);
            startActivityForResult(intent,Contest.loginRequestCode);
        } else {
            EventBus.getDefault().post(new LoginEvent(1));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 800);
        }
    }

    @Override
    public void onThirdPartyLoginFailed(String msg) {
        // Only a toast; loginType and the collected profile stay as they were.
        showToast(msg);
    }
}
