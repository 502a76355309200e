/*
 * Declares the view, presenter and model contracts for the return feature. The presenter loads
 * history pages or posts requests with file paths and form parameters. The model fetches history
 * and a count through callbacks. The view receives results, statuses and error messages.
 */
package com.hzy.meigayu.rechange;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeHistoryInfo;

import java.util.List;
import java.util.Map;

public class RechangeContract {

    interface RechangeView extends BaseView<RechangeHistoryInfo>{
        void showInfo(BaseInfo info);
        void showStatus(int itemStatus);
        void showError(String error);
        void showHistory(RechangeHistoryInfo result);
        void showHistoryError(String error);
    }

    /**
     * loadHistory takes both the page and the endpoint URL; the list fragment passes the URL on
     * every call.
     */
    interface RechangePresenterImpl{
        void loadData();
        void postRequest(String url, List<String> filePath, Map<String, String> params);
        void loadHistory(int page,String url);
    }

    interface RechangeModelImpl{
        void requestHistory(int page, String url, BaseCallBack<RechangeHistoryInfo> callBack);
        void requestCount(BaseCallBack<Integer> callBack);
    }

}
