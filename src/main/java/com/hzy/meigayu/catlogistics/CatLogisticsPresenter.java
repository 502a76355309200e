/*
 * Connects CatLogisticsActivity to CatLogisticsModel. Each request passes its params to the model
 * and sends the BaseCallBack result to the matching view method: logistics go to showLogistics or
 * showLogisticsError, and add-to-cart goes to showResult or showError. The model is built here
 * from the activity and lives as long as the presenter.
 */
package com.hzy.meigayu.catlogistics;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LogisticsInfo;

import java.util.HashMap;
import java.util.Map;

public class CatLogisticsPresenter implements CatLogisticsContract.CatLogisticsPresenterImpl {
    private CatLogisticsContract.CatLogisticsView view;
    private CatLogisticsModel model;

    public CatLogisticsPresenter(CatLogisticsContract.CatLogisticsView view, Activity activity) {
        this.view = view;
        model = new CatLogisticsModel(activity);
    }

    @Override
    public void requestLogistics(Map<String, String> params) {
        model.fetchLogistics(params, new BaseCallBack<LogisticsInfo>() {
            @Override
            public void onSucceed(LogisticsInfo o) {
                deliverLogistics(o);
            }

            public void deliverLogistics(LogisticsInfo o) {
                view.showLogistics(o);
            }

            @Override
            public void onError(String errorMessage) {
                view.showLogisticsError(errorMessage);
            }
        });
    }

    @Override
    public void addToCart(String goods_id) {
        Map<String, String> params = new HashMap<>();
        // The request params hold only the goods id.
        params.put(Contest.GOODS_ID, goods_id);
        model.addToCart(params, true, new BaseCallBack<BaseInfo>() {

            @Override
            public void onSucceed(BaseInfo o) {
                deliverResult(o);
            }

            public void deliverResult(BaseInfo o) {
                view.showResult(o);
            }

            @Override
            public void onError(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
