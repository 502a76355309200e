/*
 * Declares the three roles of the phone-change screen: a presenter that takes request parameters,
 * a model that also takes a callback to report back on, and a view that receives either the parsed
 * reply or an error message.
 */
package com.hzy.meigayu.changephone;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class ChangePhoneContract {

    interface ChangePhonePresenterImpl {

        void sendMsg(Map<String, String> map);

        void sendMsgToUrl(String url,Map<String, String> map);
    }

    interface ChangePhoneModelImpl {

        void sendMsg(Map<String, String> map,BaseCallBack<BaseInfo> callBack);

        void sendMsgToUrl(String url,Map<String, String> map,BaseCallBack<BaseInfo> callBack);
    }

    interface ChangePhoneView extends BaseView <BaseInfo>{
        void onCodeSent(Object baseInfo);

        void showMessage(String errorMsg);

        void showInfo(BaseInfo baseInfo);

        void showError(String err_msg);
    }
}
