package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;

import java.util.Map;

/**
 * Ties together the pay password screen: view callbacks, model requests and presenter actions.
 */
public class PayPasswdContract {

    interface PayPasswdView extends BaseView<BaseInfo>{
        void showResult(BaseInfo entryInfo);

        void showCheckResult(CheckPasswdInfo info);

        void showError(String errMsg);

        void showCode(String msg);
    }

    interface PayPasswdModelImpl{
        void submit(Map<String, String> map, BaseCallBack<BaseInfo> callBack);

        /**
         * Overload of submit that adds an isBind flag to the same map.
         */
        void submit(Map<String, String> map, boolean isBind, BaseCallBack<BaseInfo> callBack);

        /**
         * Answers with CheckPasswdInfo rather than BaseInfo.
         */
        void checkPasswd(Map<String, String> map, BaseCallBack<CheckPasswdInfo> callBack);

        void sendVerifyCode(Map<String, String> map, BaseCallBack<BaseInfo> callBack);
    }

    interface PayPasswdPresenterImpl{
        void submit(Map<String, String> map);

        void submit(Map<String, String> map, boolean isBind);

        void checkPasswd(Map<String, String> map);

        void sendVerifyCode(Map<String, String> map);
    }
}
