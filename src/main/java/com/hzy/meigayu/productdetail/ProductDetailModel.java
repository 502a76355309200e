/*
 * Network side of the product detail screen. Each method posts a goods id to one endpoint with
 * OkHttpUtils, tags the request with the activity from CommonModel, and has JsonCallback parse the
 * response into the given class. Success passes the parsed object to the caller's
 * BaseCallBack.onSucceed. Errors run JsonCallback's own handling first and then pass the exception
 * message to onError.
 */
package com.hzy.meigayu.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.impl.CommonModel;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ProductDetailInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailModel extends CommonModel implements ProductDetailContract.ProductDetailModelImpl{

    public ProductDetailModel(Activity activity) {
        super(activity);
    }

    @Override
    public void loadDetail(int goods_id,final BaseCallBack<ProductDetailInfo> callback) {
        // Sends the id under the Contest.goodsIdKey parameter, and the body is parsed into
        // ProductDetailInfo.
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!goods_detail.do")
                .tag(activity).params(Contest.goodsIdKey, goods_id)
                .execute(new JsonCallback<ProductDetailInfo>(ProductDetailInfo.class) {
            @Override
            public void onSuccess(ProductDetailInfo data, Call call, Response response) {
                handleSuccess(data, call, response);
            }

            public void handleSuccess(ProductDetailInfo info, Call call, Response response) {
                callback.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The superclass handler runs before the caller hears of the failure.
                super.onError(call, response, e);
                // getMessage can be null, so callers may receive a null message.
                callback.onError(e.getMessage());
            }
        });
    }

    @Override
    public void addCollect(int goods_id, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/app/shop/collect!collect_add.do")
                .tag(activity)
                .params(Contest.goodsIdKey, goods_id)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo data, Call call, Response response) {
                handleSuccess(data, call, response);
            }

            public void handleSuccess(BaseInfo info, Call call, Response response) {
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
    public void removeCollect(int goods_id, final BaseCallBack<BaseInfo> callBack) {
        // Removal sends the single id under "goods_ids", whereas adding uses Contest.goodsIdKey.
        OkHttpUtils.post("http://www.shop.example/app/shop/collect!collect_del.do")
                .tag(activity)
                .params("goods_ids", goods_id)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo data, Call call, Response response) {
                handleSuccess(data, call, response);
            }

            public void handleSuccess(BaseInfo info, Call call, Response response) {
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
