/*
 * Groups the three interfaces of the order confirmation screen. The model loads the order for a
 * cart id string and submits an order, and it reports each result through a BaseCallBack. The
 * presenter has the same two calls without callbacks and sends the results on to the view.
 */
package com.hzy.meigayu.mineorder.enterorder;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.EnterOrderInfo;
import com.hzy.meigayu.info.UploadOrderInfo;

import java.util.Map;

public class EnterOrderContract {
    /**
     * The loaded order and its load error, then submit success and failure.
     */
    interface EnterOrderView extends BaseView<EnterOrderInfo> {
        void  showOrderInfo(EnterOrderInfo info);
        void  showError(String message);
        void  showSubmitResult(UploadOrderInfo info);
        void  showSubmitError(String message);
    }

    interface EnterOrderModelImpl {
        void loadEnterOrder(String cartIds, BaseCallBack<EnterOrderInfo> orderInfoBaseCallBack);
        /**
         * Takes the order fields as one map of string parameters.
         */
        void  submitOrder(Map<String, String> params, BaseCallBack<UploadOrderInfo> orderInfoBaseCallBack);
    }

    interface EnterOrderPresenterImpl {
        void loadEnterOrder(String cartIds);
        void  submitOrder(Map<String, String>params);
    }
}
