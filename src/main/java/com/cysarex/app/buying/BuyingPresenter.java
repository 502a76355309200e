/*
 * Turns model data into view calls for the flash-sale screen. getBuyingDate reads the week from
 * the model and passes it straight on. getBuyingList waits for a callback and then reports banners
 * and sessions separately, so one response can fill one part and report an error for the other.
 */
package com.cysarex.app.buying;

import base.callback.BaseCallBack;

import com.cysarex.app.buying.api.BuyingListInfo;
import com.cysarex.app.buying.data.BannerEntity;
import com.cysarex.app.buying.data.BuyingDateEntity;
import com.cysarex.app.buying.data.BuyingResource;
import com.cysarex.app.buying.data.BuyingTimeEntity;
import com.cysarex.app.buying.mvpframe.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class BuyingPresenter extends MvpPresenter<BuyingResource, BuyingContract.View> implements BuyingContract.Presenter {


    @Override
    public void getBannerData() {

        // Nothing reaches the view from here; banners arrive through the getBuyingList response.
        mModel.getBannerData();
    }

    @Override
    public void getBuyingDate() {
        BuyingDateEntity mBuyingDateEntity = mModel.getOneWeek();
        getIView().onBuyingDate(mBuyingDateEntity);
    }

    @Override
    public void getBuyingList(String date) {
        mModel.getBuyingList(date, new BaseCallBack<BuyingListInfo>() {
            @Override
            public void onSucceed(BuyingListInfo info) {
                List<BannerEntity> bannerList = info.detail.adv_list;
                // A null or empty banner list is reported as a banner error rather than as an
                // empty page set.
                if (null != bannerList && bannerList.size() > 0) {
                    getIView().onBannerData(bannerList);
                } else {
                    getIView().onBannerError();
                }

                // An empty session list becomes a list error, which hides the session tabs.
                if (info.detail.time_List.size() == 0) {

                    getIView().onBuyingListError();
                } else {
                    List<String> titles = new ArrayList<>();
                    // index starts at 0 and takes the size field of the last session whose title
                    // ends in the in-progress suffix; for example, with three sessions where only
                    // the second matches and its size is 1, index is 1.
                    int index = 0;
                    for (BuyingTimeEntity entity : info.detail.time_List) {
                        String timeTitle = entity.getTimeTitle();
                        titles.add(timeTitle);
                        if (timeTitle.endsWith("抢购中")) {
                            index = entity.size;
                        }
                    }
                    getIView().onBuyingListDate(info.detail.time_List, titles, index);
                }


            }

            @Override
            public void onError(String content) {
                getIView().onBuyingListError();
            }
        });
    }


}
