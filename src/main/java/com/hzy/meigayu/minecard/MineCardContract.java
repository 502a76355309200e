/*
 * Groups the three roles of the coupon screens. Views receive coupon lists, usable-coupon results
 * or error messages; presenters take list queries or a goods price; models run the matching
 * requests and report back through a BaseCallBack.
 */
package com.hzy.meigayu.minecard;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.MineCardInfo;

import java.util.Map;

public class MineCardContract {
    /**
     * MineCardView体现在获取的数据展示以及处理，具体逻辑在MineCardPresenter中
     *
     */
    interface MineCardView extends BaseView<MineCardInfo> {
        void showCards(MineCardInfo info);
        void showError(String msg);
        /**
         * Result of useCard, as opposed to showCards for the paged list.
         */
        void showUseCard(UseCardInfo info);
        void showUseCardError(String msg);
    }


    /**
     * MineCardPresenterImpl对用户操作的处理
     *
     */
    interface MineCardPresenterImpl {

        void loadCards(Map<String, String> map);
        void useCard(double price);

    }

    /**
     * MineCardModel用于请求
     *
     */
    interface MineCardModelImpl {
        void fetchCardList(Map<String, String> requestParamMap, BaseCallBack<MineCardInfo> callBack);
        void requestUseCard(double price, BaseCallBack<UseCardInfo> useCardResultCallBack);

    }
}
