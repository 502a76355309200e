/*
 * Groups the three roles of the comment screen: the view receives a loaded ProductEvaluateInfo or
 * an error message, the presenter receives request parameters, and the model runs the request and
 * reports through a BaseCallBack.
 */
package com.hzy.meigayu.productdetail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.ProductEvaluateInfo;

import java.util.Map;

public class ProductEvaluateContract {
    interface ProductEvaluateView extends BaseView<ProductEvaluateInfo> {
        void onDataLoaded(ProductEvaluateInfo info);

        void onLoadFailed(String message);

    }

    interface ProductEvaluateModelImpl {
        void requestComments(Map<String, String> params, 
                             BaseCallBack<ProductEvaluateInfo> callBack);
    }

    interface ProductEvaluatePreseneterImpl {
        void loadComments(Map<String, String> params);
    }
}
