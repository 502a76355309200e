/*
 * Links KindFragment's view interface to KindModel. loadData starts the category request and
 * routes the result to showKinds, or the error message to showError. It can be called repeatedly,
 * as KindFragment does on each tap of the error view.
 */
package com.hzy.meigayu.main.kindfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.KindInfo;

public class KindPresent implements KindContract.KindPresenterImpl {
    private KindContract.KindView view;
    private KindModel model;

    public KindPresent(KindContract.KindView view, Activity activity) {
        this.view = view;
        model = new KindModel(activity);
    }

    @Override
    public void loadData() {
        model.loadKindList(new BaseCallBack<KindInfo>() {
            @Override
            public void onSucceed(KindInfo kindInfo) {
                view.showKinds(kindInfo);
            }

            @Override
            public void onError(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
