/*
 * Groups the login screen's three interfaces. The view receives success or failure for password
 * and third-party login. The presenter takes the request params. The model runs the requests and
 * reports back through BaseCallBack.
 */
package com.hzy.meigayu.login;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.LoginInfo;
import com.hzy.meigayu.info.WechatOrQQLoginInfo;

import java.util.Map;

public class LoginContract {
    interface LoginView extends BaseView<LoginInfo>{
        void onLoginSuccess(LoginInfo info);
        void onLoginFailed(String msg);
        void onThirdPartyLoginSucceed(WechatOrQQLoginInfo info);
        void onThirdPartyLoginFailed(String msg);
    }

     interface LoginModelImpl {
        void login(Map<String, String> params, BaseCallBack<LoginInfo> callback);
        void thirdPartyLogin(Map<String, String> params, BaseCallBack<WechatOrQQLoginInfo> callback);
    }

     interface LoginPresenterImpl {
        void login(Map<String, String> params);
        void thirdPartyLogin(Map<String, String> params);
    }
}
