/*
 * Pairs the view and presenter interfaces of the flash-sale screen. The presenter is asked for
 * banners, the week's dates and one date's sale list, and it answers through the view's data and
 * error callbacks.
 */
package com.cysarex.app.buying;

import com.cysarex.app.buying.data.BannerEntity;
import com.cysarex.app.buying.data.BuyingDateEntity;
import com.cysarex.app.buying.data.BuyingTimeEntity;
import com.cysarex.app.buying.mvpframe.BasePresenter;
import com.cysarex.app.buying.mvpframe.BaseView;

import java.util.List;

public class BuyingContract {
    public interface View extends BaseView {

        void onBannerData(List<BannerEntity> bannerList);

        void onBuyingDate(BuyingDateEntity mBuyingDateEntity);

        void onBuyingListDate(List<BuyingTimeEntity> detail, List<String> titles, int index);

        void onBannerError();

        void onBuyingListError();

    }

    public interface Presenter extends BasePresenter {
        void getBannerData();

        void getBuyingDate();

        void getBuyingList(String date);


    }
}
