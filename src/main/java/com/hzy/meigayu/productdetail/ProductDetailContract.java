/*
 * Groups the three interfaces of the product detail screen. The model performs the network calls
 * and reports through a BaseCallBack. The presenter exposes the user actions, and the view
 * receives each outcome.
 */
package com.hzy.meigayu.productdetail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ProductDetailInfo;

import java.util.Map;

public class ProductDetailContract {

    interface ProductDetailModelImpl {

        /**
         * Each model method reports its result or an error message through the given callback, not
         * through a return value.
         */
        void loadDetail(int goods_id,BaseCallBack<ProductDetailInfo> callBack);
        void addCollect(int goods_id, BaseCallBack<BaseInfo> callBack);
        void removeCollect(int goods_id, BaseCallBack<BaseInfo> callBack);

    }
    interface ProductDetailPresenterImpl {

        void loadDetail(int goodsId);
        /**
         * The params map and isKeepReceipt are handed on to the model unchanged by the presenter.
         */
        void addToCart(Map<String, String> params, boolean isKeepReceipt);
        void addCollect(int goods_id);
        void removeCollect(int goods_id);
    }

    /**
     * showDetail and onLoadFailed report the detail load. The rest report cart and collect outcomes
     * separately for success and error.
     */
    interface ProductDetailView extends BaseView<ProductDetailInfo> {
        void showDetail(ProductDetailInfo info);
        void onLoadFailed(String msg);
        void onCartResult(BaseInfo info);
        void onCartError(String errorMsg);
        void onCollectAdded(BaseInfo info);
        void onCollectAddError(String errorMsg);
        void onCollectRemoved(BaseInfo info);
        void onCollectRemoveError(String errorMsg);
    }

}
