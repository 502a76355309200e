/*
 * Sends two POST requests through OkHttpUtils, each tagged with the owning activity, and relays
 * the parsed BaseInfo or the error text to a BaseCallBack. Both requests parse their responses
 * through a DialogCallback into BaseInfo. Add-to-cart passes the caller's show flag to that
 * callback. Image upload passes a fixed message string instead and can attach any number of files
 * under one key.
 */
package com.hzy.meigayu.impl;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommonModel implements CommonModelImpl {
    /**
     * Used as the request tag and handed to each DialogCallback, so it must be set before either
     * method runs.
     */
    protected Activity activity;
    public CommonModel(Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
    }

    @Override
    public void addToCart(Map<String, String> params, boolean isShow, final BaseCallBack<BaseInfo> callback) {
        // Posts the caller's params to a fixed add-to-cart endpoint; isShow goes to the
        // DialogCallback together with the BaseInfo class it parses into.
        OkHttpUtils.post("http://shop.example/app/shop/goodsApp!addToCart.do").tag(activity)
                .params(params).execute(new DialogCallback(activity, BaseInfo.class, isShow) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // The callback delivers an Object, cast here to BaseInfo, the class given to the
                // DialogCallback above.
                onInfoReceived((BaseInfo) o, call, response);
            }

            private void onInfoReceived(BaseInfo info, Call call, Response response) {
                callback.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Parent error handling runs first, then only the exception message reaches the
                // caller.
                super.onError(call, response, e);
                callback.onError(e.getMessage());
            }
        });
    }

    @Override
    public void uploadImages(String url, List<String> paths, Map<String, String> params, final BaseCallBack<BaseInfo> callback) {
        // Each params call's result is reassigned to request, so the later parts chain onto the
        // same builder.
        PostRequest request = OkHttpUtils.post(url).tag(activity);
        StringBuilder sb = new StringBuilder();
        // With null or empty paths, no image parts or name list are added, which also keeps
        // substring(1) away from an empty builder.
        if (paths != null && paths.size() != 0){
            for (String path : paths) {
                File file = new File(path);
                // Every file goes under the same "image" key, so two paths give two parts with
                // that key.
                request = request.params("image", file, file.getName());
                // Each name gets a leading comma, e.g. x.jpg and y.png build ",x.jpg,y.png",
                // trimmed to "x.jpg,y.png" below.
                sb.append(",").append(file.getName());
            }
            // comma-separated file names without the leading comma
            request = request.params("image_file_name", sb.substring(1));

        }
        // The caller's params are added after any files, whether or not paths were given.
        request = request.params(params);
        // Unlike addToCart, this passes a message string to the DialogCallback rather than a show
        // flag.
        request.execute(new DialogCallback(activity, BaseInfo.class, "正在上传") {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                onInfoReceived((BaseInfo) o, call, response);
            }

            private void onInfoReceived(BaseInfo info, Call call, Response response) {
                callback.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callback.onError(e.getMessage());
            }
        });
    }

}
