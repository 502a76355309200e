/*
 * Sends the password-reset request as an HTTP POST of the given parameters, tagged with the held
 * activity and run through a DialogCallback built on it, then forwards the parsed BaseInfo or the
 * error message to the callback.
 */
package com.hzy.meigayu.settingnewpasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SettingNewPasswdModel implements SettingNewPasswdContract.SettingNewPasswdModelImpl {
    private Activity mActivity;

    public SettingNewPasswdModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void resetPassword(Map<String, String> params, final BaseCallBack<BaseInfo> callback) {
        OkHttpUtils.post("https://www.shop.example/app/shop/member!member_reset_password.do")
                .tag(mActivity)
                .params(params)
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        // The result is passed on unchanged; no login cookie is saved here, unlike
                        // the register and bind calls.
                        handleSuccess(baseInfo, call, response);
                    }

                    public void handleSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callback.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // super.onError runs first so DialogCallback does its own error handling
                        // before the caller receives only the exception message.
                        callback.onError(e.getMessage());
                    }
                });
    }
}
