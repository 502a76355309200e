/*
 * Passes a page request from the review screen to a model built from the same activity and relays
 * the outcome. Success goes only to onListSuccess, and failure only to onListError. The page
 * number is not checked or changed here.
 */
package com.hzy.meigayu.mineevaluate;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.MineEvaluateInfo;

public class MineEvaluatePresenter implements MineEvaluateContract.MineEvaluatePresenterImpl {

    private MineEvaluateContract.MineEvaluateView view;
    private MineEvaluateModel model;

    public MineEvaluatePresenter(MineEvaluateContract.MineEvaluateView view, Activity activity) {
        this.view = view;
        this.model = new MineEvaluateModel(activity);
    }

    @Override
    public void loadEvaluates(int page) {
        this.model.requestEvaluates(page,new BaseCallBack<MineEvaluateInfo>() {
            @Override
            public void onSucceed(MineEvaluateInfo mineEvaluateInfo) {
                view.onListSuccess(mineEvaluateInfo);
            }

            @Override
            public void onError(String message) {
                view.onListError(message);
            }
        });
    }
}
