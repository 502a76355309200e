/*
 * Connects the product detail view to a ProductDetailModel built from the given activity. Each
 * action calls the model with an anonymous BaseCallBack that turns success into the matching view
 * method and turns an error message into the matching error method. The callbacks run whenever the
 * model reports, so the view receives results in the order they come back.
 */
package com.hzy.meigayu.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ProductDetailInfo;

import java.util.Map;

public class ProductDetailPresenter implements ProductDetailContract.ProductDetailPresenterImpl {

    private ProductDetailContract.ProductDetailView view;
    private ProductDetailModel model;

    public ProductDetailPresenter(ProductDetailContract.ProductDetailView view, Activity activity) {
        this.view = view;
        model = new ProductDetailModel(activity);
    }

    @Override
    public void loadDetail(int goods_id) {
        model.loadDetail(goods_id,new BaseCallBack<ProductDetailInfo>() {
            @Override
            public void onSucceed(ProductDetailInfo info) {
                handleSuccess(info);
            }

            public void handleSuccess(ProductDetailInfo info) {
                view.showDetail(info);
            }

            @Override
            public void onError(String errorMsg) {
                // The model's error message, which may be null, goes to the view unchanged.
                view.onLoadFailed(errorMsg);
            }
        });
    }

    @Override
    public void addToCart(Map<String, String> paramMap, boolean isKeepReceipt) {
        // The map and flag go to the model's addToCart unchanged. Success is reported through
        // onCartResult and failure through onCartError.
        model.addToCart(paramMap, isKeepReceipt, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                handleSuccess(info);
            }

            public void handleSuccess(BaseInfo info) {
                view.onCartResult(info);
            }

            @Override
            public void onError(String errorMsg) {
                view.onCartError(errorMsg);

            }
        });
    }

    @Override
    public void addCollect(int goods_id) {
        // A successful add is reported through onCollectAdded and a failure through
        // onCollectAddError.
        model.addCollect(goods_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(final BaseInfo info) {
                handleSuccess(info);
            }

            public void handleSuccess(BaseInfo info) {
                view.onCollectAdded(info);
            }

            @Override
            public void onError(String errorMsg) {
                view.onCollectAddError(errorMsg);

            }
        });
    }

    @Override
    public void removeCollect(int goods_id) {
        // Mirrors addCollect, reporting through onCollectRemoved and onCollectRemoveError.
        model.removeCollect(goods_id,new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(final BaseInfo info) {
               handleSuccess(info);
            }

            public void handleSuccess(BaseInfo info) {
                 view.onCollectRemoved(info);
            }

            @Override
            public void onError(String errorMsg) {
                view.onCollectRemoveError(errorMsg);

            }
        });

    }
}
