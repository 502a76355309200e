/*
 * Requests the category tree over HTTP, tagging the request with the activity. It passes the
 * parsed KindInfo, or the error's message, to the BaseCallBack supplied by KindPresent.
 */
package com.hzy.meigayu.main.kindfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.info.KindInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class KindModel implements KindContract.KindModelImpl {
    private Activity activity;

    public KindModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadKindList(final BaseCallBack<KindInfo> callback) {
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!goodsCatList.do")
                .tag(activity)
                .execute(new JsonCallback<KindInfo>(KindInfo.class) {
                    @Override
                    public void onSuccess(KindInfo kindInfo, Call call, Response response) {
                        callback.onSucceed(kindInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass error handling runs before the caller is told. Only the
                        // exception's message is passed on, and no cached data is tried.
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }
                });
    }
}
