/*
 * Passes the activity's requests to HotSaleModel and turns each callback into a call on the view.
 * Goods-list replies go to showData or onLoadFailed, and add-to-cart replies go to showInfoMessage
 * or showErrorMessage. The presenter holds no paging or sort state, because the parameters arrive
 * ready-made from the view.
 */
package com.hzy.meigayu.ui.activity.hotsale;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.HotSaleInfo;

import java.util.Map;

public class HotSalePresenter implements HotSaleContract.HotSalePresenterImpl {
    private HotSaleModel model;
    private HotSaleContract.HotSaleView view;

    public HotSalePresenter(HotSaleContract.HotSaleView view,Activity activity) {
        this.view = view;
        // The model is created here and bound to the activity that it uses to tag its requests.
        this.model = new HotSaleModel(activity);
    }

    @Override
    public void loadGoodsList(Map<String, String> params) {
        model.requestGoodsList(params, new BaseCallBack<HotSaleInfo>() {
            @Override
            public void onSucceed(HotSaleInfo hotSaleInfo) {
                handleSuccess(hotSaleInfo);
            }

            protected void handleSuccess(HotSaleInfo hotSaleInfo) {
                view.showData(hotSaleInfo);
            }

            @Override
            public void onError(String message) {
                view.onLoadFailed(message);
            }
        });
    }

    @Override
    public void submitAction(Map<String, String> params, boolean isAddCart) {
        // addToCart is inherited from the model's base class, and isAddCart is forwarded as given.
        model.addToCart(params, isAddCart, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                handleSuccess(info);
            }

            protected void handleSuccess(BaseInfo info) {
                view.showInfoMessage(info);
            }

            @Override
            public void onError(String message) {
                view.showErrorMessage(message);
            }
        });

    }
}
