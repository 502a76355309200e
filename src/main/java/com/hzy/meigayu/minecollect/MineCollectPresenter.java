/*
 * Connects the collection screen's view to a model built from the given activity. Each of the
 * three public methods starts one model request. It passes a callback that forwards the outcome to
 * a matching view method. The presenter keeps no state beyond these two references, and results
 * reach the view only after the model calls back.
 */
package com.hzy.meigayu.minecollect;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineCollectInfo;

import java.util.Map;

public class MineCollectPresenter implements MineCollectContract.MineCollectPresenterImpl {

    /**
     * Receives every result. It is set once in the constructor and never replaced.
     */
    private MineCollectContract.MineCollectView view;
    private MineCollectModel model;

    public MineCollectPresenter(MineCollectContract.MineCollectView view, Activity activity) {
        this.view = view;
        this.model = new MineCollectModel(activity);
    }

    @Override
    public void loadPage(int page) {
        // page is passed through without checks. Success goes only to onCollectLoaded and failure
        // only to onLoadError.
        this.model.requestCollectList(page, new BaseCallBack<MineCollectInfo>() {
            @Override
            public void onSucceed(MineCollectInfo mineCollectInfo) {
                view.onCollectLoaded(mineCollectInfo);
            }

            @Override
            public void onError(String errorMsg) {
                view.onLoadError(errorMsg);
            }
        });
    }

    @Override
    public void deleteItems(String goodsIds) {
        // goodsIds is handed on unchanged as one string. On success the server's BaseInfo goes
        // straight to onDeleteSuccess.
        this.model.requestDeleteCollect(goodsIds, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                view.onDeleteSuccess(info);
            }

            @Override
            public void onError(String message) {
                view.onDeleteError(message);
            }
        });
    }

    @Override
    public void buyGoods(Map<String, String> params, boolean cache) {
        // params and the cache flag reach addToCart unchanged, and a successful reply goes to
        // onBuyResult.
        this.model.addToCart(params, cache, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                view.onBuyResult(baseInfo);
            }

            @Override
            public void onError(String message) {
                view.onDeleteError(message);
            }
        });
    }
}
