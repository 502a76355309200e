/*
 * Connects the register view to RegisterModel: each method forwards its parameters to the matching
 * model call and maps that callback's success and error onto view methods. The model is created
 * here from the activity, so each presenter owns its own model.
 */
package com.hzy.meigayu.register;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LoginBindInfo;
import com.hzy.meigayu.info.RegisterInfo;

import java.util.Map;

public class RegisterPresenter implements RegisterContract.RegisterPresenterImpl {
    private RegisterContract.RegisterView mView;
    private RegisterModel mModel;

    public RegisterPresenter(RegisterContract.RegisterView view, Activity activity) {
        mView = view;
        mModel = new RegisterModel(activity);
    }

    @Override
    public void sendMsg(Map<String, String> params) {
        mModel.sendMsg(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                handleSuccess(baseInfo);
            }

            public void handleSuccess(BaseInfo baseInfo) {
                // A sent code goes to onCodeSent, while a failure only shows the message; unlike
                // register and bind there is no dedicated failure callback for this request.
                mView.onCodeSent(baseInfo);
            }

            @Override
            public void onError(String error) {
                mView.showMessage(error);
            }
        });

    }

    @Override
    public void register(Map<String, String> params, String url) {
        mModel.register(params, url, new BaseCallBack<RegisterInfo>() {
            @Override
            public void onSucceed(RegisterInfo registerInfo) {
                handleSuccess(registerInfo);
            }

            public void handleSuccess(RegisterInfo registerInfo) {
                mView.onRegisterSuccess(registerInfo);
            }

            @Override
            public void onError(String error) {
                // The error is the exception message string produced by the model, which may be
                // all the user sees about the failure.
                mView.onRegisterFailure(error);
            }
        });
    }

    @Override
    public void bindMobile(Map<String, String> params) {
        mModel.bindMobile(params, new BaseCallBack<LoginBindInfo>() {
            @Override
            public void onSucceed(LoginBindInfo loginBindInfo) {
                handleSuccess(loginBindInfo);
            }

            public void handleSuccess(LoginBindInfo loginBindInfo) {
                mView.onBindSuccess(loginBindInfo);
            }

            @Override
            public void onError(String error) {
                mView.onBindFailure(error);
            }
        });
    }
}
