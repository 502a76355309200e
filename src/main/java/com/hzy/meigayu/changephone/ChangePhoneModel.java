/*
 * Sends phone-change form parameters as HTTP POST requests through OkHttpUtils and passes each
 * parsed BaseInfo reply, or the failure's message, to the caller's BaseCallBack. The activity
 * given at construction tags every request and is handed to each DialogCallback. The two methods
 * differ only in whether the endpoint is fixed or chosen by the caller.
 */
package com.hzy.meigayu.changephone;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhoneModel implements ChangePhoneContract.ChangePhoneModelImpl {

    private Activity activity;

    public ChangePhoneModel(Activity activity){
        this.activity = activity;
    }

    @Override
    public void sendMsg(Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/app/shop/member!send_msg.do")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback <BaseInfo>(activity,BaseInfo.class){
                    @Override
                    public void onSuccess(BaseInfo info,Call call,Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base class handles the error first. The caller then gets only the
                        // exception message, not the response.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void sendMsgToUrl(String url, Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        // Unlike sendMsg, the endpoint comes from the caller, so the same kind of parameter map
        // can be posted to any address.
        OkHttpUtils.post(url)
                .params(map)
                .tag(activity)
                .execute(new DialogCallback <BaseInfo>(activity,BaseInfo.class){
                    @Override
                    public void onSuccess(BaseInfo info,Call call,Response response) {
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
