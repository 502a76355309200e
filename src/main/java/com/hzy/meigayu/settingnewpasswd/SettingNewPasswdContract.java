/*
 * Declares the model, presenter and view roles for a password reset: the view passes parameters to
 * submit, the model runs resetPassword with a callback, and outcomes return through showSuccess or
 * showError.
 */
package com.hzy.meigayu.settingnewpasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;

import java.util.Map;

public class SettingNewPasswdContract {
    interface SettingNewPasswdModelImpl {
        void resetPassword(Map<String, String> params, BaseCallBack<BaseInfo> callback);
    }

    interface SettingNewPasswdPresenterImpl {
        void submit(Map<String, String> params);
    }

    interface SettingNewPasswdView extends BaseView<BaseInfo> {
        void showSuccess(BaseInfo baseInfo);

        void showError(String error);
    }
}
