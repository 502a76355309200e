/*
 * Defines the three roles of the registration screens. RegisterPresenterImpl receives parameter
 * maps from a view. RegisterModelImpl performs the same three requests and reports each through a
 * typed BaseCallBack. RegisterView receives the outcomes. QQOrWechatLogin and RegisterActivity
 * each implement RegisterView, use only some of its callbacks, and leave the rest empty.
 */
package com.hzy.meigayu.register;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LoginBindInfo;
import com.hzy.meigayu.info.RegisterInfo;

import java.util.Map;

public class RegisterContract  {

    interface RegisterPresenterImpl {
        void sendMsg(Map<String, String> map);

        /**
         * url is passed in by the caller, whereas sendMsg and bindMobile take only the map.
         */
        void register(Map<String, String> map, String url);

        void bindMobile(Map<String, String> map);//绑定
    }

    interface RegisterModelImpl {
        void sendMsg(Map<String, String> map, BaseCallBack<BaseInfo> callback);

        void register(Map<String, String> map, String url, BaseCallBack<RegisterInfo> callback);

        void bindMobile(Map<String, String> map, BaseCallBack<LoginBindInfo> callback);
    }

    /**
     * T is the type onCodeSent receives. Both activities bind it to BaseInfo, whose message they
     * show in a toast.
     */
    interface RegisterView<T> extends BaseView<T> {
        void onCodeSent(T t);

        void showMessage(String msg);

        void onRegisterSuccess(RegisterInfo info);

        void onRegisterFailure(String msg);

        void onBindFailure(String msg);

        void onBindSuccess(LoginBindInfo detail);
    }

}
