/*
 * Connects the forget-password view to its model. The constructor builds the model from the
 * activity. Each public method passes the caller's parameters to the model with an anonymous
 * callback that routes success and failure to the matching view method. sendCode reports through
 * showCodeSent or showError, and resetPassword reports through navigateToSetNewPassword or
 * onError.
 */
package com.hzy.meigayu.forgetpsswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class ForgetPasswdPresenter implements ForgetPasswdContract.ForgetPasswdPresenterImpl {

    private ForgetPasswdContract.ForgetPasswdView view;

    private final ForgetPasswdModel model;

    public ForgetPasswdPresenter(ForgetPasswdContract.ForgetPasswdView view, Activity activity) {
        this.view = view;
        // The model gets the activity, which it uses as the request tag and for its dialog
        // callback.
        model = new ForgetPasswdModel(activity);
    }

    //发送验证码
    @Override
    public void sendCode(Map<String, String> params) {
        model.requestSendCode(params, new BaseCallBack<BaseInfo>() {

            @Override
            public void onSucceed(BaseInfo baseInfo) {
                // Runs when the model's callback succeeds and lets the view start its countdown.
                view.showCodeSent(baseInfo);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }


    //重置密码
    @Override
    public void resetPassword(Map<String, String> params) {
        model.requestResetPassword(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                // Only a successful reset request moves the user on to setting a new password.
                view.navigateToSetNewPassword(baseInfo);
            }

            @Override
            public void onError(String msg) {
                // Uses the view's onError rather than showError, keeping reset failures separate
                // from code-sending failures.
                view.onError(msg);
            }
        });

    }
}
