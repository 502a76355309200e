/*
 * Connects a coupon view to MineCardModel. Each call starts one request and routes its success to
 * showCards or showUseCard and its failure to showError or showUseCardError, casting the raw
 * callback object to the expected info type. The view and the activity used for request tagging
 * are fixed at construction.
 */
package com.hzy.meigayu.minecard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.MineCardInfo;

import java.util.Map;

/**
 * Description:MineCardContract.MineCardPresenterImpl
 */

public class MineCardPresenter implements MineCardContract.MineCardPresenterImpl {
    private MineCardContract.MineCardView view;
    private MineCardModel model;

    public MineCardPresenter(MineCardContract.MineCardView view, Activity activity) {
        this.view = view;
        this.model = new MineCardModel(activity);
    }
    @Override
    public void loadCards(Map<String, String> map) {
        // The callback is raw, so the result arrives as Object and is cast. It is a MineCardInfo
        // because fetchCardList parses into that class.
        model.fetchCardList(map, new BaseCallBack() {
            @Override
            public void onSucceed(Object o) {
                onCardsLoaded((MineCardInfo) o );
            }

            private void onCardsLoaded(MineCardInfo mineCardInfo) {
                    view.showCards(mineCardInfo);
            }

            @Override
            public void onError(String str) {
                view.showError(str);
            }
        });
    }

    @Override
    public void useCard(double price) {
        // Same pattern for the usable-coupon request, cast to UseCardInfo.
        model.requestUseCard(price, new BaseCallBack() {
            @Override
            public void onSucceed(Object o) {
                onUseCardLoaded((UseCardInfo) o );
            }

            private void onUseCardLoaded(UseCardInfo useCardInfo) {
                view.showUseCard(useCardInfo);
            }

            @Override
            public void onError(String str) {
                view.showUseCardError(str);
            }
        });

    }
}
