/*
 * Groups the three interfaces of the hot-sale screen. The activity implements the view,
 * HotSaleModel implements the model, and HotSalePresenter implements the presenter that sits
 * between them.
 */
package com.hzy.meigayu.ui.activity.hotsale;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.HotSaleInfo;

import java.util.Map;

public class HotSaleContract {
    /**
     * showData and onLoadFailed report the goods list; the other two the add-to-cart result.
     */
    interface HotSaleView extends BaseView<HotSaleInfo> {
        void showData(HotSaleInfo info);

        void onLoadFailed(String message);

        void showInfoMessage(BaseInfo info);

        void showErrorMessage(String message);
    }

    interface HotSaleModelImpl {
        /**
         * Sends the given parameters and reports either the parsed reply or an error message to
         * the callback.
         */
        void requestGoodsList(Map<String, String> params, BaseCallBack<HotSaleInfo> callBack);
    }

    interface HotSalePresenterImpl {
        void loadGoodsList(Map<String, String> params);

        /**
         * isAddCart is passed through to the model unchanged.
         */
        void submitAction(Map<String, String> params, boolean isAddCart);
    }
}
