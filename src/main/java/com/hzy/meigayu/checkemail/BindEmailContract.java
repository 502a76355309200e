/*
 * Declares the email-binding roles: the presenter takes an address or a code, the model carries
 * out each with a BaseInfo callback, and the view shows the code-sent result, the verified reply
 * or error text.
 */
package com.hzy.meigayu.checkemail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;

public class BindEmailContract {

    interface BindEmailPresenterImpl {

        void sendEmail(String email);

        void verifyCode(String code);
    }

    interface BindEmailModelImpl {

        void sendEmail(String email,BaseCallBack<BaseInfo> callBack);

        void verifyCode(String code,BaseCallBack<BaseInfo> callBack);
    }

    interface BindEmailView extends BaseView <BaseInfo>{
        void showResult(BaseInfo t);

        void showMessage(String err_msg);

        void showInfo(BaseInfo baseInfo);

        void showError(String err_msg);
    }
}
