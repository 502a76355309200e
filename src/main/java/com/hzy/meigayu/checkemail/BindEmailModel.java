/*
 * Posts the email-binding requests through OkHttpUtils. One asks for a code to be sent to an
 * address, and the other submits that code together with the address. The address is remembered on
 * this instance, so verifyCode depends on an earlier sendEmail on the same model. Each reply is
 * parsed as BaseInfo and passed to the caller's callback, and each failure is passed on as the
 * exception message only.
 */
package com.hzy.meigayu.checkemail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class BindEmailModel implements BindEmailContract.BindEmailModelImpl {

    // address of the last code request, sent again with the code
    private String email;
    private Activity activity;
    public BindEmailModel(Activity activity){
        this.activity = activity;
    }

    @Override
    public void sendEmail(String email, final BaseCallBack<BaseInfo> callBack) {
        // Stored before the request is made, so it holds the latest address even when that request
        // fails.
        this.email = email;
        OkHttpUtils.post("http://www.shop.example/")
                .params("email",email)
                .tag(activity)
                .execute(new DialogCallback <BaseInfo>(activity,BaseInfo.class){
            @Override
            public void onSuccess(BaseInfo info,Call call, Response response) {
                callBack.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void verifyCode(String code, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/")
                .params("email",this.email)
                .params("code",code)
                .tag(activity)
                .execute(new DialogCallback <BaseInfo>(activity,BaseInfo.class){
                    @Override
                    public void onSuccess(BaseInfo info,Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
