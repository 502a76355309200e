/*
 * Fetches one page of goods by POSTing the request parameters and hands either the parsed
 * HotSaleInfo or the error message to the caller's callback.
 */
package com.hzy.meigayu.ui.activity.hotsale;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.impl.CommonModel;
import com.hzy.meigayu.info.HotSaleInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HotSaleModel extends CommonModel implements HotSaleContract.HotSaleModelImpl {

    public HotSaleModel(Activity activity) {
        super(activity);
    }

    @Override
    public void requestGoodsList(Map<String, String> params, final BaseCallBack<HotSaleInfo> callback) {
        // The request is tagged with the activity so pending calls can be cancelled by that tag,
        // and JsonCallback parses the response body into HotSaleInfo.
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!goodsList.do")
                .tag(activity)
                .params(params)
                .execute(new JsonCallback<HotSaleInfo>(HotSaleInfo.class) {
                    @Override
                    public void onSuccess(HotSaleInfo hotSaleInfo, Call call, Response response) {
                        handleSuccess(hotSaleInfo, call, response);
                    }

                    protected void handleSuccess(HotSaleInfo hotSaleInfo, Call call, Response response) {
                        callback.onSucceed(hotSaleInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base error handling runs first, then the caller receives only the
                        // exception's message, which is null when the exception carries none.
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }
                });
    }
}
