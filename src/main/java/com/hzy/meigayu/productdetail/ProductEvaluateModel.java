/*
 * Sends the comment list request. requestComments posts the given parameters, parses the JSON body
 * into ProductEvaluateInfo through JsonCallback, and passes either the result or the error message
 * to the supplied callback.
 */
package com.hzy.meigayu.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.info.ProductEvaluateInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProductEvaluateModel implements ProductEvaluateContract.ProductEvaluateModelImpl {
    private Activity activity;

    public ProductEvaluateModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestComments(Map<String, String> params, final BaseCallBack<ProductEvaluateInfo> callBack) {

        // The request is tagged with the activity, so requests can be cancelled through
        // OkHttpUtils by that tag.
        OkHttpUtils.post("http://www.shop.example/app/shop/comment!comment_list.do")
                .tag(activity)
                .params(params, new boolean[0])
                .execute(new JsonCallback<ProductEvaluateInfo>(ProductEvaluateInfo.class) {
                    @Override
                    public void onSuccess(ProductEvaluateInfo info, Call call, Response response) {
                        handleResponse(info, call, response);

                    }

                    public void handleResponse(ProductEvaluateInfo info, Call call,
                                               Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The superclass handler runs first; only the exception's message reaches
                        // the callback, and that message can be null when the exception carries
                        // none.
                        callBack.onError(e.getMessage());
                    }
                });
    }

}
