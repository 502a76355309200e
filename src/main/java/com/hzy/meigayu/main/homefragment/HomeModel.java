/*
 * Fetches home page data over HTTP and hands the parsed HomeInfo to a BaseCallBack. requestHome
 * stores each successful response in shared preferences under "home". When a later request fails,
 * it replays that stored copy as a success. requestMoreHome fetches further goods pages with the
 * caller's params and has no such fallback. Both methods tag their requests with the activity
 * passed up to CommonModel in the constructor.
 */
package com.hzy.meigayu.main.homefragment;

import android.app.Activity;
import android.text.TextUtils;

import base.callback.BaseCallBack;

import com.google.gson.Gson;
import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.impl.CommonModel;
import com.hzy.meigayu.info.HomeInfo;
import com.hzy.meigayu.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeModel extends CommonModel implements HomeContract.HomeModelImpl {
    public HomeModel(Activity activity) {
        super(activity);
    }

    @Override
    public void requestHome(final BaseCallBack<HomeInfo> callback) {
        String url = "http://www.shop.example/app/shop/index!getIndex.do";
        OkHttpUtils.post(url)
                .tag(activity)
                .execute(new JsonCallback<HomeInfo>(HomeInfo.class,url) {
                    @Override
                    public void onSuccess(HomeInfo homeInfo, Call call, Response response) {
                        // keep the response (re-serialized: its body is already read) so the home page
                        // can be shown when a later request fails; onError below reads "home" back.
                        SPUtil.putValue(activity, "home", new Gson().toJson(homeInfo));
                        callback.onSucceed(homeInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The superclass handler runs first, and then the cached copy is tried. A
                        // non-empty cache that parses is delivered through onSucceed, so the
                        // caller cannot tell it apart from fresh data. If parsing throws, the
                        // caller gets the network exception's message, not the parse error's.
                        String cached = (String) SPUtil.getValue(activity, "home", "");
                        if (!TextUtils.isEmpty(cached)) {
                            try {
                                callback.onSucceed(new Gson().fromJson(cached, HomeInfo.class));
                            } catch (Exception e2) {
                                callback.onError(e.getMessage());
                            }
                        } else {
                            callback.onError(e.getMessage());
                        }
                    }
                });
    }


    @Override
    public void requestMoreHome(Map<String, String> params, final BaseCallBack<HomeInfo> callback) {
        // Unlike requestHome, nothing is cached here. Every failure reaches callback.onError with
        // the exception's message.
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!goodsList.do")
                .tag(activity)
                .params(params)
                .execute(new JsonCallback<HomeInfo>(HomeInfo.class) {
                    @Override
                    public void onSuccess(HomeInfo homeInfo, Call call, Response response) {
                        callback.onSucceed(homeInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(e.getMessage());
                    }
                });
    }

}
