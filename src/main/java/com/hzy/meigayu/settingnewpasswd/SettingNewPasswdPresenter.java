/*
 * Creates its own SettingNewPasswdModel from the activity; submit forwards the parameters to
 * resetPassword and turns the callback's success into showSuccess and its error message into
 * showError.
 */
package com.hzy.meigayu.settingnewpasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class SettingNewPasswdPresenter implements SettingNewPasswdContract.SettingNewPasswdPresenterImpl {
    private SettingNewPasswdContract.SettingNewPasswdView mView;
    private SettingNewPasswdModel mModel;

    public SettingNewPasswdPresenter(SettingNewPasswdContract.SettingNewPasswdView view, Activity activity) {
        mView = view;
        mModel = new SettingNewPasswdModel(activity);
    }

    @Override
    public void submit(Map<String, String> params) {
        mModel.resetPassword(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                handleSuccess(baseInfo);
            }

            // Reached only through onSucceed; the view decides what to show and whether to close.
            public void handleSuccess(BaseInfo baseInfo) {
                mView.showSuccess(baseInfo);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
}
