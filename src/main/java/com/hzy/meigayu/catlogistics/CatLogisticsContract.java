/*
 * Groups the three interfaces of the logistics screen. The model fetches LogisticsInfo through a
 * BaseCallBack, the presenter exposes the two requests the activity makes, and the view receives
 * the logistics reply or its error, and the add-to-cart result or its error.
 */
package com.hzy.meigayu.catlogistics;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.LogisticsInfo;

import java.util.Map;

public class CatLogisticsContract {
    interface CatLogisticsModelImpl {
        void fetchLogistics(Map<String, String> params, BaseCallBack<LogisticsInfo> callBack);
    }

    interface CatLogisticsView extends BaseView<LogisticsInfo> {
        void showLogistics(LogisticsInfo logistics);

        void showLogisticsError(String error);

        void showError(String error);
        
        void showResult(BaseInfo result);
    }

    interface CatLogisticsPresenterImpl {
        void requestLogistics(Map<String, String> params);
        
        void addToCart(String goods_id);
    }
}
