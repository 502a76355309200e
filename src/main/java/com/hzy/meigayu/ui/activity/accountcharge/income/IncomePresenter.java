/*
 * Forwards each loadRecords call to a model built with the given activity. It hands the model's
 * success or error back to the view unchanged. Each call gets its own callback, so overlapping
 * requests report separately to the same view.
 */
package com.hzy.meigayu.ui.activity.accountcharge.income;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.IncomeInfo;

public class IncomePresenter implements IncomeContract.IncomePresenterImpl {

    private IncomeContract.IncomeView view;
    private IncomeModel model;

    public IncomePresenter(IncomeContract.IncomeView view, Activity activity){
        this.view = view;
        model = new IncomeModel(activity);
    }

    @Override
    public void loadRecords(String type, int page) {
        model.loadRecords(type, page, new BaseCallBack<IncomeInfo>() {
            @Override
            public void onSucceed(IncomeInfo incomeInfo) {
                deliverSuccess(incomeInfo);
            }

            public void deliverSuccess(IncomeInfo info){
                view.onSucceed(info);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }
}
