/*
 * Connects the comment screen to its model. loadComments hands the parameters to a
 * ProductEvaluateModel built from the activity, then forwards success to the view's onDataLoaded
 * and failure to its onLoadFailed.
 */
package com.hzy.meigayu.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.ProductEvaluateInfo;

import java.util.Map;

public class ProductEvaluatePresenter implements ProductEvaluateContract
        .ProductEvaluatePreseneterImpl {
    private ProductEvaluateContract.ProductEvaluateView view;
    private ProductEvaluateModel model;

    public ProductEvaluatePresenter(ProductEvaluateContract.ProductEvaluateView view, Activity
            activity) {
        this.view = view;
        this.model = new ProductEvaluateModel(activity);
    }

    @Override
    public void loadComments(Map<String, String> params) {
        // Each call creates a new callback, so overlapping requests each report to the view in
        // whatever order they finish.
        model.requestComments(params, new BaseCallBack<ProductEvaluateInfo>() {
            @Override
            public void onSucceed(ProductEvaluateInfo info) {
                deliverInfo(info);
            }

            public void deliverInfo(ProductEvaluateInfo info) {
                view.onDataLoaded(info);
            }

            @Override
            public void onError(String message) {
                view.onLoadFailed(message);
            }
        });


    }
}
