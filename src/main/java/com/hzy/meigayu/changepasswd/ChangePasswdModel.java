/*
 * Sends the change-password request: changePassword posts the given map as form parameters to a
 * fixed server URL with OkHttpUtils and relays the outcome to the caller's BaseCallBack, the
 * parsed BaseInfo on success or the exception message on error.
 */
package com.hzy.meigayu.changepasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswdModel implements ChangePasswdContract.ChangePasswdModelImpl {
    private Activity activity;

    public ChangePasswdModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * 修改密码
     */
    @Override
    public void changePassword(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // The activity serves both as the request tag and as the DialogCallback's host;
        // BaseInfo.class is the type the response is parsed into.
        OkHttpUtils.post("https://www.shop.example/app/shop/member!member_password.do")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<BaseInfo>(activity, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The DialogCallback's own error handling runs before the message goes to
                        // the caller; getMessage can be null.
                        super.onError(call, response, e);

                        callBack.onError(e.getMessage());
                    }
                });
    }
}
