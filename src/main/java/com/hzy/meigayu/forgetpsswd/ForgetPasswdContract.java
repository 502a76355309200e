/*
 * Groups the three interfaces of the password-reset flow. The model sends requests and reports
 * through BaseCallBack, and the presenter forwards each result to the view.
 */
package com.hzy.meigayu.forgetpsswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class ForgetPasswdContract {
    /**
     * Code-sending results arrive through showCodeSent and showError. Reset results arrive through
     * navigateToSetNewPassword and onError.
     */
    interface ForgetPasswdView extends BaseView<BaseInfo> {
        void navigateToSetNewPassword(BaseInfo info);

        void onError(String msg);

        void showCodeSent(BaseInfo baseInfo);

        void showError(String msg);
    }

    interface ForgetPasswdPresenterImpl {
        void sendCode(Map<String, String> params);

        void resetPassword(Map<String, String> params);
    }

    interface ForgetPasswdModelImpl {
        /**
         * Each request reports back only through the callBack it is given, either onSucceed with
         * the parsed BaseInfo or onError with a message.
         */
        void requestSendCode(Map<String, String> params, BaseCallBack<BaseInfo> callBack);
        void requestResetPassword(Map<String, String> params, BaseCallBack<BaseInfo> callBack);
    }
}
