/*
 * Sends the payment-password requests as form POSTs and hands each parsed response to a
 * BaseCallBack. Every method posts the given map as parameters and tags the request with the
 * stored activity. It parses the body into BaseInfo or CheckPasswdInfo and forwards either the
 * result or the exception's message. The class keeps no state besides the activity, so the calls
 * do not depend on one another.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PayPasswdModel implements PayPasswdContract.PayPasswdModelImpl {

    /**
     * Used both as the request tag and as the context for the dialog-backed callbacks.
     */
    private Activity activity;

    public PayPasswdModel(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void sendVerifyCode(Map<String, String> map, final BaseCallBack<BaseInfo> callback) {
        OkHttpUtils.post("https://www.shopserver.example/app/shop/member!send_msg.do")
                .params(map)
                .tag(activity)
                .execute(new DialogCallback<BaseInfo>(activity,BaseInfo.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base error handler runs first, and then the caller receives only the
                        // exception message.
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callback.onSucceed(baseInfo);
                    }
                });
    }

    /**
     * Posts the new payment password and parses the response as BaseInfo.
     */
    @Override
    public void setPayPassword(Map<String, String> map, boolean isFromPay, final BaseCallBack<BaseInfo> callback) {
        OkHttpUtils.post("https://www.shopserver.example/app/shop/member!set_pay_password.do")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<BaseInfo>(activity,BaseInfo.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callback.onSucceed(baseInfo);
                    }
                });
    }

    /**
     * The response is parsed as CheckPasswdInfo, whose set_password value the dialog uses to
     * choose its next step.
     */
    @Override
    public void verifyPayPassword(Map<String, String> map, final BaseCallBack<CheckPasswdInfo> callback) {
        OkHttpUtils.post("https://www.shopserver.example/app/shop/recharge!pay_verify.do")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<CheckPasswdInfo>(activity,CheckPasswdInfo.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CheckPasswdInfo checkPasswdInfo, Call call, Response response) {
                        callback.onSucceed(checkPasswdInfo);
                    }
                });
    }

    @Override
    public void advancePay(Map<String, String> map, final BaseCallBack<BaseInfo> callback) {
        // The only request in this class that uses JsonCallback instead of DialogCallback, so no
        // activity is passed to its callback.
        OkHttpUtils.post("https://www.shopserver.example/app/shop/recharge!advance_pay.do")
                .tag(activity)
                .params(map)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callback.onSucceed(baseInfo);
                    }
                });
    }
}
