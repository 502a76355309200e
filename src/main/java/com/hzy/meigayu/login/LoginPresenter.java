/*
 * Connects the login view to a LoginModel it builds from the given activity and turns each model
 * callback into the matching view method. Both operations cast the untyped result to LoginInfo or
 * WechatOrQQLoginInfo before passing it on.
 */
package com.hzy.meigayu.login;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.LoginInfo;
import com.hzy.meigayu.info.WechatOrQQLoginInfo;

import java.util.Map;

public class LoginPresenter implements LoginContract.LoginPresenterImpl {
    private LoginContract.LoginView view;
    private LoginModel model;

    public LoginPresenter(LoginContract.LoginView view, Activity activity) {
        this.view = view;
        this.model = new LoginModel(activity);
    }

    @Override
    public void login(Map<String, String> params) {
        // A raw BaseCallBack is passed, so onSucceed receives an Object; the model has already
        // cast it to LoginInfo, so the cast here holds.
        model.login(params, new BaseCallBack() {
            @Override
            public void onSucceed(Object o) {
                onLoginInfo((LoginInfo) o);
            }

            private void onLoginInfo(LoginInfo info) {
                view.onLoginSuccess(info);
            }

            @Override
            public void onError(String msg) {
                // Becomes onLoginFailed, which dismisses the progress dialog the activity opened
                // before the request.
                view.onLoginFailed(msg);
            }
        });
    }

    @Override
    public void thirdPartyLogin(Map<String, String> params) {
        model.thirdPartyLogin(params, new BaseCallBack() {
            @Override
            public void onSucceed(Object o) {
                onThirdPartyInfo((WechatOrQQLoginInfo) o);
            }

            private void onThirdPartyInfo(WechatOrQQLoginInfo info) {
                view.onThirdPartyLoginSucceed(info);
            }

            @Override
            public void onError(String msg) {
                // Third-party errors use a separate view method, which only shows a toast.
                view.onThirdPartyLoginFailed(msg);
            }
        });
    }
}
