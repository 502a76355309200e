/*
 * Declares the view, model and presenter interfaces for the pay-password flow: sending a
 * verification code, setting and checking the password, and an advancePay request. Each operation
 * takes its request parameters as a string map. The model reports through typed callbacks;
 * checking the password returns CheckPasswdInfo, and the other operations return BaseInfo.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;

import java.util.Map;

public class PayPasswdContract {

    interface PayPasswdView extends BaseView<BaseInfo>{
        void onRequestSucceed(Object object);

        /**
         * Receives the result of verifyPayPassword, the only operation typed with CheckPasswdInfo.
         */
        void onPasswordChecked(CheckPasswdInfo info);

        void onVerifyCodeSent(BaseInfo info);

        void onPayFailed(String msg);

        void showError(String msg);

        void showErrorMessage(String msg);
    }

    interface PayPasswdModelImpl{
        void sendVerifyCode(Map<String, String> map, BaseCallBack<BaseInfo> callBack);

        /**
         * isFromPay is passed along but not sent.
         */
        void setPayPassword(Map<String, String> map, boolean isFromPay, BaseCallBack<BaseInfo> callBack);

        void verifyPayPassword(Map<String, String> map, BaseCallBack<CheckPasswdInfo> callBack);

        void advancePay(Map<String, String> map, BaseCallBack<BaseInfo> callBack);
    }

    interface PayPasswdPresenterImpl{
        void requestVerifyCode(Map<String, String> map);

        /**
         * Mirrors the model's setPayPassword, including the isFromPay flag.
         */
        void setPayPassword(Map<String, String> map, boolean isFromPay);

        void verifyPayPassword(Map<String, String> map);

        void advancePay(Map<String, String> map);
    }
}
