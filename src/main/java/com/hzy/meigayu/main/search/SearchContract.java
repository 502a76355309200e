/*
 * Groups the view, presenter and model interfaces of the search screen. The view calls presenter
 * methods and the presenter calls the model. The model reports back through BaseCallBack objects,
 * whose outcomes the presenter maps onto the view methods.
 */
package com.hzy.meigayu.main.search;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.SearchResultInfo;

import java.util.List;
import java.util.Map;

public class SearchContract {

    /**
     * showInfo receives the history list, onLoadError an empty or failed one. The methods below
     * cover search and clearing.
     */
    interface SearchView  extends BaseView<List<String>>{

        void showInfo(List<String> list);

        void onLoadError(String s);

        void showResult(SearchResultInfo result);

        void showClearSuccess(String message);

        void showClearError(String message);

        void showSearchError(String s);
    }

    interface SearchPresenterImpl{


        void loadHistory();

        void saveHistory(String searchKey);

        void search(Map<String, String> params, int pageNum);

        void clearHistory();
    }

    interface SearchModelImpl{


        void loadHistory(BaseCallBack<List<String>> callBack);

        /**
         * Takes no callback, so a caller that wants the updated list must call loadHistory
         * afterwards.
         */
        void saveHistory(String searchKey);

        void search(Map<String,String> params, int pageNum, BaseCallBack<SearchResultInfo> callBack);

        void clearHistory(BaseCallBack<String> callBack);

    }
}
