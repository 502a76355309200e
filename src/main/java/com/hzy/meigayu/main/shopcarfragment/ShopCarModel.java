/*
 * Sends the shopping-cart POST requests and passes each reply to a caller's BaseCallBack. Each of
 * the three request methods tags its request with the activity. Each builds a DialogCallback from
 * that activity and the reply class. On success it forwards the reply object unchanged to
 * onSucceed. On error it first runs DialogCallback's own onError, then hands the exception message
 * to onError.
 */
package com.hzy.meigayu.main.shopcarfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ShopCarInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ShopCarModel implements ShopCarContract.ShopCarModelImpl {
    /**
     * The activity serves both as the request tag and as the context the DialogCallback is built
     * with, so it should be the screen that owns these requests.
     */
    private Activity activity;

    public ShopCarModel(Activity activity){
        this.activity = activity;
    }

    /**
     * The caller's showDialog flag goes straight to DialogCallback, so a silent refresh can pass
     * false.
     */
    @Override
    public void requestCartList(boolean showDialog,final BaseCallBack<ShopCarInfo> callback) {
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!cartList.do")
                   .tag(activity)
                   .execute(new DialogCallback<ShopCarInfo>(activity, ShopCarInfo.class,showDialog) {
                       @Override
                       public void onSuccess(ShopCarInfo shopCarInfo, Call call, Response response) {
                           handleCartList(shopCarInfo,call,response);
                       }

                       // Declared inside the anonymous callback, so only onSuccess can reach it;
                       // it adds no checks before handing the reply on.
                       public void handleCartList(ShopCarInfo shopCarInfo, Call call, Response response){
                           callback.onSucceed(shopCarInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           // super.onError runs first so DialogCallback's own error handling
                           // finishes before the caller is told; e.getMessage() can be null, and
                           // that null is passed on as is.
                           super.onError(call, response, e);
                           callback.onError(e.getMessage());
                       }
                   });
    }

    /**
     * Sends cart_id and num as form parameters, and gives DialogCallback a fixed message string to
     * show while the update runs.
     */
    @Override
    public void requestUpdateCount(int cartId, final int count,final BaseCallBack<BaseInfo> callback) {
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!updateGoodsAmount.do")
                   .tag(activity)
                   .params("cart_id", cartId)
                   .params("num", count)
                   .execute(new DialogCallback<BaseInfo>(activity, BaseInfo.class,"正在修改") {
                       @Override
                       public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                           handleUpdateResult(baseInfo,call,response);
                       }

                       public void handleUpdateResult(BaseInfo baseInfo, Call call, Response response){
                           callback.onSucceed(baseInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           super.onError(call, response, e);
                           callback.onError(e.getMessage());
                       }
                   });
    }

    /**
     * The carts string is sent unchanged as the single cartids parameter, so its format is set by
     * whoever builds it.
     */
    @Override
    public void requestDeleteCarts(String carts, final BaseCallBack<BaseInfo> callback) {
        OkHttpUtils.post("http://www.shop.example/app/shop/goodsApp!deleteCartGoods.do")
                   .tag(activity)
                   .params("cartids",carts)
                   .execute(new DialogCallback<BaseInfo>(activity,BaseInfo.class) {
                       @Override
                       public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                            handleDeleteResult(baseInfo,call,response);
                       }

                       public void handleDeleteResult(BaseInfo baseInfo, Call call, Response response){
                           callback.onSucceed(baseInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           super.onError(call, response, e);
                           callback.onError(e.getMessage());
                       }
                   });
    }
}
