/*
 * Groups the three interfaces of the collection screen. The model sends the list and delete
 * requests and answers through a callback, the presenter exposes page loading, deletion and
 * buying, and the view receives each outcome. MineCollectActivity implements the view and
 * MineCollectModel implements the model.
 */
package com.hzy.meigayu.minecollect;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineCollectInfo;

import java.util.Map;

public class MineCollectContract {
    interface MineCollectModelImpl {
        void requestCollectList(int page, BaseCallBack<MineCollectInfo> callBack);

        void requestDeleteCollect(String goods_ids, BaseCallBack<BaseInfo> callBack);
    }

    interface MineCollectPresenterImpl {
        void loadPage(int page);

        void deleteItems(String itemsIds);

        /**
         * 暴露出来的定义购买商品接口
         */
        void buyGoods(Map<String, String> params, boolean replace);
    }

    interface MineCollectView extends BaseView<MineCollectInfo> {
        void onCollectLoaded(MineCollectInfo info);

        /**
         * Shows the error view for a failed list request.
         */
        void onLoadError(String message);

        void onDeleteSuccess(BaseInfo baseInfo);
        void onListError(String message);

        void onBuyResult(BaseInfo baseInfo);

        void onDeleteError(String message);
    }
}
