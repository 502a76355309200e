/*
 * Sends the two network requests for order confirmation with OkHttpUtils. One is a POST of cart
 * ids that yields an EnterOrderInfo; the other is a POST of order parameters that yields an
 * UploadOrderInfo. Each request is tagged with the activity and handled by a DialogCallback built
 * with the expected result class. Success and error are then passed to the BaseCallBack supplied
 * by the presenter.
 */
package com.hzy.meigayu.mineorder.enterorder;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.EnterOrderInfo;
import com.hzy.meigayu.info.UploadOrderInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EnterOrderModel implements EnterOrderContract.EnterOrderModelImpl {
   /**
    * Used as the request tag and as the first argument of each DialogCallback.
    */
   private Activity  activity;

    public EnterOrderModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadEnterOrder(final String cartIds, final BaseCallBack<EnterOrderInfo> orderInfoBaseCallBack) {
        // cartIds is sent unchanged as the single form parameter cartids.
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!confirmOrder.do")
                .tag(activity)
                .params("cartids", cartIds)
                .execute(new DialogCallback<EnterOrderInfo>(activity, EnterOrderInfo.class) {
                    @Override
                    public void onSuccess(EnterOrderInfo enterOrderInfo, Call call, Response response) {
                          // onSuccess only forwards to handleResponse, which passes the parsed
                          // object to the caller's onSucceed.
                          handleResponse(enterOrderInfo,call,response);
                    }

                    public void handleResponse(EnterOrderInfo enterOrderInfo, Call call, Response response) {
                        orderInfoBaseCallBack.onSucceed(enterOrderInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first. Then the caller gets only
                        // e.getMessage(), which may be null for an exception without a message.
                        super.onError(call, response, e);
                        orderInfoBaseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void submitOrder(Map<String, String> params, final BaseCallBack<UploadOrderInfo> orderInfoBaseCallBack) {
        // Every entry of params is posted as a form parameter exactly as given; nothing is added
        // or checked here.
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!createOrder.do")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<UploadOrderInfo>(activity, UploadOrderInfo.class, "正在提交") {
                    @Override
                    public void onSuccess(UploadOrderInfo uploadOrderInfo, Call call, Response response) {
                        handleResponse(uploadOrderInfo, call, response);
                    }

                    public void handleResponse(UploadOrderInfo uploadOrderInfo, Call call, Response response) {
                        orderInfoBaseCallBack.onSucceed(uploadOrderInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Same error path as the load request: the superclass runs first, then
                        // only the message goes to the caller.
                        super.onError(call, response, e);
                        orderInfoBaseCallBack.onError(e.getMessage());
                    }
                });
    }
}
