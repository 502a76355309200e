/*
 * Groups the three interfaces of the change-password screen: the activity implements
 * ChangePasswdView, the presenter ChangePasswdPresenterImpl, and the model ChangePasswdModelImpl,
 * which reports back through a BaseCallBack of BaseInfo.
 */
package com.hzy.meigayu.changepasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class ChangePasswdContract {

    interface ChangePasswdModelImpl {
        void changePassword(Map<String, String> params, BaseCallBack<BaseInfo> callBack);
    }

    interface ChangePasswdView extends BaseView<BaseInfo> {
        void showInfo(BaseInfo baseInfo);

        void showError(String error);
    }

    interface ChangePasswdPresenterImpl {
        void requestChangePassword(Map<String, String> params);
    }
}
