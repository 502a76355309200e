/*
 * Performs the network calls behind registration: sending a verification message, registering an
 * account and binding a mobile number, each as an HTTP POST of caller-supplied form parameters.
 * Every request is tagged with the held activity and runs through a DialogCallback built on that
 * activity, and each outcome is handed to a BaseCallBack supplied by the presenter. Register and
 * bind also store the response's Set-Cookie header through LoginUtils before reporting success, so
 * the caller sees success only after that login data is saved.
 */
package com.hzy.meigayu.register;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LoginBindInfo;
import com.hzy.meigayu.info.RegisterInfo;
import com.hzy.meigayu.util.LoginUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterModel implements RegisterContract.RegisterModelImpl {
    /**
     * Serves as the request tag and as the context for the dialog callback and LoginUtils, for the
     * model's whole lifetime.
     */
    private Activity mActivity;

    public RegisterModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void sendMsg(Map<String, String> params, final BaseCallBack<BaseInfo> callback) {
        // Fixed endpoint; only the parameters vary. On success the parsed BaseInfo goes straight
        // to the callback and login state is left untouched.
        OkHttpUtils.post("http://www.shop.example/app/shop/member!send_msg.do")
                .tag(mActivity)
                .params(params)
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        handleSuccess(baseInfo, call, response);
                    }

                    public void handleSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callback.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only the exception message reaches the caller, after the superclass has
                        // handled the failure first.
                        callback.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void register(Map<String, String> params, String url, final BaseCallBack<RegisterInfo> callback) {
        // Unlike the other two calls, the endpoint comes from the caller, so one method serves
        // whichever registration URL the presenter passes.
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params(params)
                .execute(new DialogCallback<RegisterInfo>(mActivity, RegisterInfo.class) {
                    @Override
                    public void onSuccess(RegisterInfo registerInfo, Call call, Response response) {
                        handleSuccess(registerInfo, call, response);
                    }

                    public void handleSuccess(RegisterInfo registerInfo, Call call, Response response) {
                        // The cookie is saved before the callback fires, so a view reacting to
                        // success can already rely on the stored login.
                        LoginUtils.saveLogin(mActivity, response.header("Set-Cookie"));
                        callback.onSucceed(registerInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void bindMobile(Map<String, String> params, final BaseCallBack<LoginBindInfo> callback) {
        OkHttpUtils.post("https://www.shop.example/app/shop/hirdpartyAppLogin!bindMobile.do")
                .params(params)
                .tag(mActivity)
                .execute(new DialogCallback<LoginBindInfo>(mActivity, LoginBindInfo.class) {
                    @Override
                    public void onSuccess(LoginBindInfo loginBindInfo, Call call, Response response) {
                        handleSuccess(loginBindInfo, call, response);
                    }

                    public void handleSuccess(LoginBindInfo loginBindInfo, Call call, Response response) {
                        LoginUtils.saveLogin(mActivity, response.header("Set-Cookie"));
                        callback.onSucceed(loginBindInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }
                });

    }


}
