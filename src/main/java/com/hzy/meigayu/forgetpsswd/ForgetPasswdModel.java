/*
 * Sends the two password-reset HTTP requests through OkHttpUtils. The code request is a GET and
 * the reset is a POST. Each request is tagged with the activity, and a DialogCallback parses the
 * response into BaseInfo. The outcome is forwarded to the caller's BaseCallBack as onSucceed with
 * the parsed object or onError with the exception message.
 */
package com.hzy.meigayu.forgetpsswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPasswdModel implements ForgetPasswdContract.ForgetPasswdModelImpl {

    private Activity activity;

    public ForgetPasswdModel(Activity activity) {
        this.activity = activity;
    }

    //发送验证码
    @Override
    public void requestSendCode(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // GET, so params go into the URL query. Tagging with the activity groups this request
        // under it within OkHttpUtils.
        OkHttpUtils.get("https://www.shop.example/app/shop/member!send_msg.do")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<BaseInfo>(activity,BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs DialogCallback's own error handling first, then reports to the
                        // caller.
                        super.onError(call, response, e);
                        // Passes only the message text. Exception.getMessage may return null,
                        // which the caller then receives as msg.
                        callBack.onError(e.getMessage());
                    }

                });
    }

    //重置密码
    @Override
    public void requestResetPassword(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // POST, so params go in the request body rather than the URL.
        OkHttpUtils.post("https://www.shop.example/app/shop/member!member_reset_password.do")
                .params(params)
                .tag(activity)
                .execute(new DialogCallback<BaseInfo>(activity,BaseInfo.class) {

                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same forwarding as the code request: DialogCallback's handling runs
                        // first, then the message goes to the caller.
                        callBack.onError(e.getMessage());
                    }

                });
    }
}
