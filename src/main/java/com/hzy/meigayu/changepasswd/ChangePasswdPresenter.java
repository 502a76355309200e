/*
 * Links the change-password view to its model: each presenter builds its own ChangePasswdModel
 * from the activity, and requestChangePassword passes the map on, then calls showInfo on success
 * or showError with the message on failure.
 */
package com.hzy.meigayu.changepasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class ChangePasswdPresenter implements ChangePasswdContract.ChangePasswdPresenterImpl {

    private ChangePasswdContract.ChangePasswdView view;
    private ChangePasswdModel model;

    public ChangePasswdPresenter(ChangePasswdContract.ChangePasswdView view, Activity activity) {
        this.view = view;
        model = new ChangePasswdModel(activity);
    }

    @Override
    public void requestChangePassword(Map<String, String> params) {
        // The callback is a raw BaseCallBack, so onSucceed receives Object and casts it back to
        // BaseInfo.
        model.changePassword(params, new BaseCallBack() {
            @Override
            public void onSucceed(Object o) {
                handleSuccess((BaseInfo) o);
            }

            public void handleSuccess(BaseInfo baseInfo) {
                view.showInfo(baseInfo);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
