/*
 * Connects the email-binding view to its model by wrapping each view request in a callback that
 * turns the model's outcome into a view call. Code requests report to showResult or showMessage,
 * and code checks report to showInfo or showError.
 */
package com.hzy.meigayu.checkemail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

public class BindEmailPresenter implements BindEmailContract.BindEmailPresenterImpl {

    private BindEmailContract.BindEmailView view;
    private BindEmailModel model;

    public BindEmailPresenter(BindEmailContract.BindEmailView view,Activity activity){
        this.view = view;
        // The presenter creates its own model, so the address saved by sendEmail lasts only as
        // long as this presenter.
        model = new BindEmailModel(activity);
    }

    @Override
    public void sendEmail(String email) {
        model.sendEmail(email, new BaseCallBack <BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                view.showResult(info);
            }

            @Override
            public void onError(String err_msg) {
                view.showMessage(err_msg);
            }
        });
    }

    @Override
    public void verifyCode(String code) {
        model.verifyCode(code, new BaseCallBack <BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                view.showInfo(info);
            }

            @Override
            public void onError(String err_msg) {
                view.showError(err_msg);
            }
        });
    }
}
