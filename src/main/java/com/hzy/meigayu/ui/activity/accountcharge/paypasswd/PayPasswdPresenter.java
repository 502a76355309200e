/*
 * Connects the payment-password view to PayPasswdModel. Each method passes the parameter map to
 * the matching model call and turns its success or error into a view callback, casting each
 * response to its expected type. Password-verification errors go to onPayFailed, which clears the
 * entered password. The other requests only report their message.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;

import java.util.Map;

public class PayPasswdPresenter implements PayPasswdContract.PayPasswdPresenterImpl {

    private PayPasswdContract.PayPasswdView view;
    private PayPasswdModel model;

    public PayPasswdPresenter(PayPasswdContract.PayPasswdView view,Activity activity) {
        this.view = view;
        // The presenter creates and owns its model, which shares the activity used for request
        // tagging.
        model=new PayPasswdModel(activity);
    }

    @Override
    public void requestVerifyCode(Map<String, String> map) {
        model.sendVerifyCode(map, new BaseCallBack() {
            @Override
            public void onSucceed(Object object) {
                view.onVerifyCodeSent((BaseInfo)object);
            }

            @Override
            public void onError(String errorMsg) {
                view.showErrorMessage(errorMsg);
            }
        });
    }

    @Override
    public void setPayPassword(Map<String, String> map, boolean isFromPay) {
        model.setPayPassword(map, isFromPay, new BaseCallBack() {
            @Override
            public void onSucceed(Object object) {
                // setPayPassword and advancePay both report success through onRequestSucceed, so
                // the view cannot tell them apart by callback.
                view.onRequestSucceed(object);
            }

            @Override
            public void onError(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void verifyPayPassword(Map<String, String> map) {
        model.verifyPayPassword(map, new BaseCallBack() {
            @Override
            public void onSucceed(Object object) {
                // The cast relies on the model parsing this response as CheckPasswdInfo.
                view.onPasswordChecked((CheckPasswdInfo)object);
            }

            @Override
            public void onError(String errorMsg) {
                view.onPayFailed(errorMsg);
            }
        });
    }

    @Override
    public void advancePay(Map<String, String> map) {
        model.advancePay(map, new BaseCallBack() {
            @Override
            public void onSucceed(Object object) {
                view.onRequestSucceed(object);
            }

            @Override
            public void onError(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
