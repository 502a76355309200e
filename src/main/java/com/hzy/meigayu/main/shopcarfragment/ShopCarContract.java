/*
 * Groups the cart screen's three roles. The presenter takes load, quantity-update and delete
 * requests, and the model sends them and answers through BaseCallBack. The view receives the
 * loaded cart, update results with count and position, delete results, or an error message for
 * each call.
 */
package com.hzy.meigayu.main.shopcarfragment;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ShopCarInfo;

public class ShopCarContract {

    interface ShopCarView extends BaseView<ShopCarInfo> {
        void onCartLoaded(ShopCarInfo info);

        void onLoadFailed(String errorMsg);

        void showUpdateResult(BaseInfo data,int count,int position);

        void onUpdateFailed(String errorMsg);

        /**
         * 删除成功
         */
        void showCartData(BaseInfo data);

        void onDeleteFailed(String errorMsg);
    }

    interface ShopCarModelImpl {
        void requestCartList(boolean isLogin, BaseCallBack<ShopCarInfo> callBack);

        void requestUpdateCount(int cartId, int num, BaseCallBack<BaseInfo> callBack);

        void requestDeleteCarts(String cartId, BaseCallBack<BaseInfo> callBack);

    }

    interface ShopCarPresenterImpl {
        void updateCartCount(int cartId, int num, int position);

        void deleteCarts(String cartIds);

        void loadCart(boolean showDialog);
    }
}
