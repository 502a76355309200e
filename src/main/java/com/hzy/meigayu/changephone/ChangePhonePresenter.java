/*
 * Bridges the phone-change view and its model. Each presenter call forwards the parameters to the
 * model with a callback that maps success and failure onto view methods. The two request kinds
 * report to different view methods, so a screen can tell a sent code apart from other replies.
 */
package com.hzy.meigayu.changephone;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class ChangePhonePresenter implements ChangePhoneContract.ChangePhonePresenterImpl {

    private ChangePhoneContract.ChangePhoneView view;
    private ChangePhoneModel model;
    public ChangePhonePresenter(ChangePhoneContract.ChangePhoneView view,Activity activity){
        this.view = view;
        model = new ChangePhoneModel(activity);
    }


    @Override
    public void sendMsg(Map<String, String> map) {
        model.sendMsg(map, new BaseCallBack <BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                view.onCodeSent(info);
            }

            @Override
            public void onError(String err_msg) {
                view.showMessage(err_msg);
            }
        });
    }

    @Override
    public void sendMsgToUrl(String url, Map<String, String> map) {
        // Success goes to showInfo and failure to showError, unlike sendMsg, which uses onCodeSent
        // and showMessage.
        model.sendMsgToUrl(url, map, new BaseCallBack <BaseInfo>() {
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
