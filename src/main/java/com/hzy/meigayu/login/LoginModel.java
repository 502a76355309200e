/*
 * Sends the password and third-party login requests with OkHttpUtils, tagged with the activity,
 * and passes each parsed result or error message to a BaseCallBack. After a password login, the
 * Set-Cookie header is saved through LoginUtils.saveLogin. After a third-party login, it goes into
 * SPUtil only when is_bind is 1. Password login parses with a JsonCallback and third-party login
 * with a DialogCallback.
 */
package com.hzy.meigayu.login;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.LoginInfo;
import com.hzy.meigayu.info.WechatOrQQLoginInfo;
import com.hzy.meigayu.util.LoginUtils;
import com.hzy.meigayu.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginModel implements LoginContract.LoginModelImpl {
    private Activity activity;
    public LoginModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login(Map<String, String> params, final BaseCallBack<LoginInfo> callback) {
        OkHttpUtils.post("https://shop.example/app/shop/member!login.do").params(params)
                .tag(activity).execute(new JsonCallback(LoginInfo.class) {
            @Override
            public void onSuccess(Object object, Call call, Response response) {
                onLoginInfoReceived((LoginInfo) object, call, response);
            }

            private void onLoginInfoReceived(LoginInfo info, Call call, Response response) {
                // The cookie is saved before the callback, so it is stored by the time the view
                // reacts; header returns null when the response has no Set-Cookie.
                LoginUtils.saveLogin(LoginModel.this.activity,response.header("Set-Cookie"));
                callback.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Parent handling runs first, then only the exception message goes to the
                // presenter.
                callback.onError(e.getMessage());
            }
        });
    }

    @Override
    public void thirdPartyLogin(Map<String, String> params, final BaseCallBack<WechatOrQQLoginInfo> callback) {
        OkHttpUtils.post("https://shop.example/app/shop/hirdpartyAppLogin!thirdpartyLogin.do")
                .tag(activity).params(params).execute(new DialogCallback(activity, WechatOrQQLoginInfo.class) {
            @Override
            public void onSuccess(Object object, Call call, Response response) {
                onThirdPartyInfoReceived((WechatOrQQLoginInfo) object, call, response);
            }

            private void onThirdPartyInfoReceived(WechatOrQQLoginInfo info, Call call, Response response) {
                // the session cookie is only kept for accounts already bound
                if (info.getDetail().getIs_bind() == 1){
                    SPUtil.putValue(LoginModel.this.activity, Contest.cookieKey, response.header("Set-Cookie"));
                }
                // Runs for bound and unbound accounts alike; the activity decides what to do from
                // is_bind.
                callback.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callback.onError(e.getMessage());
            }
        });
    }
}
