/*
 * Presenter for the recharge screen. Each public method starts one request on the RechangeModel
 * built from the Activity and relays the outcome to the view passed in. Each anonymous callback
 * casts the untyped result to the type that request returns (history info, BaseInfo or Integer)
 * and hands it to the matching view method. History errors go to showHistoryError; errors from the
 * other two requests go to showError.
 */
package com.hzy.meigayu.rechange;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeHistoryInfo;

import java.util.List;
import java.util.Map;

public class RechangePresenter implements RechangeContract.RechangePresenterImpl {
    private RechangeModel model;
    private RechangeContract.RechangeView view;

    public RechangePresenter(RechangeContract.RechangeView view, Activity activity) {
        this.view = view;
        // The model is created here from the Activity, so every request this presenter starts
        // belongs to that Activity.
        this.model = new RechangeModel(activity);
    }

    @Override
    public void loadHistory(int page, String url) {
        model.requestHistory(page, url, new BaseCallBack() {
            @Override
            public void onSucceed(Object result) {
                // The cast assumes the model delivers a RechangeHistoryInfo for this request; any
                // other type throws ClassCastException inside the callback.
                showHistory((RechangeHistoryInfo) result);
            }

            public void showHistory(RechangeHistoryInfo result) {
                view.showHistory(result);
            }

            @Override
            public void onError(String throwable) {
                view.showHistoryError(throwable);
            }
        });
    }

    @Override
    public void postRequest(String url, List<String> imgUrls, Map<String, String> map) {
        // Image URLs and form fields travel in one model call, and the view hears back only
        // through showInfo or showError.
        model.uploadImages(url, imgUrls, map, new BaseCallBack() {
            @Override
            public void onSucceed(Object result) {
                showRechargeResult((BaseInfo) result);
            }

            public void showRechargeResult(BaseInfo result) {
                view.showInfo(result);
            }

            @Override
            public void onError(String throwable) {
                view.showError(throwable);
            }
        });
    }

    @Override
    public void loadData() {
        model.requestCount(new BaseCallBack() {
            @Override
            public void onSucceed(Object result) {
                // The Integer is unboxed for showStatus(int), so a null result throws
                // NullPointerException here.
                showStatus((Integer) result);
            }

            public void showStatus(Integer result) {
                view.showStatus(result);
            }

            @Override
            public void onError(String throwable) {
                view.showError(throwable);
            }
        });
    }
}
