/*
 * Connects the cart view to ShopCarModel. Each presenter method starts one model request with an
 * anonymous BaseCallBack. That callback turns success or failure into one call on the view. The
 * model is built with the activity passed here, so every request is tagged with that activity.
 */
package com.hzy.meigayu.main.shopcarfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ShopCarInfo;

public class ShopCarPresenter implements ShopCarContract.ShopCarPresenterImpl {
    private ShopCarContract.ShopCarView view;
    /**
     * One model per presenter, created in the constructor and never replaced.
     */
    private ShopCarModel model;

    public ShopCarPresenter(ShopCarContract.ShopCarView view , Activity activity){
        this.view = view;
        model = new ShopCarModel(activity);
    }

    @Override
    public void loadCart(boolean showDialog) {
        model.requestCartList(showDialog, new BaseCallBack<ShopCarInfo>() {
            @Override
            public void onSucceed(ShopCarInfo shopCarInfo) {
                handleCartList(shopCarInfo);
            }

            public void handleCartList(ShopCarInfo shopCarInfo){
                view.onCartLoaded(shopCarInfo);
            }

            @Override
            public void onError(String message) {
                view.onLoadFailed(message);
            }
        });
    }

    /**
     * Only cartId and count are sent; position is kept only to echo back to the view with count,
     * so the view knows which row changed.
     */
    @Override
    public void updateCartCount(int cartId, final int count,final int position) {
        model.requestUpdateCount(cartId, count, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                handleUpdateResult(baseInfo);
            }

            public void handleUpdateResult(BaseInfo baseInfo){
                view.showUpdateResult(baseInfo,count,position);
            }

            @Override
            public void onError(String message) {
                view.onUpdateFailed(message);
            }
        });
    }



    /**
     * On success the view gets the delete reply in showCartData, not a reloaded cart list.
     */
    @Override
    public void deleteCarts(String carts) {
        model.requestDeleteCarts(carts, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                handleDeleteResult(baseInfo);
            }

            public void handleDeleteResult(BaseInfo baseInfo){
                view.showCartData(baseInfo);
            }

            @Override
            public void onError(String message) {
                view.onDeleteFailed(message);
            }
        });
    }
}
