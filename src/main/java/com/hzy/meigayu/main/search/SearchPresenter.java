/*
 * Sits between a SearchContract.SearchView and a SearchModel that it creates from the activity.
 * Each action except saveHistory passes the model an anonymous BaseCallBack, which forwards
 * success to one view method and failure to another. saveHistory has no result to forward.
 */
package com.hzy.meigayu.main.search;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.SearchResultInfo;

import java.util.List;
import java.util.Map;

public class SearchPresenter implements SearchContract.SearchPresenterImpl  {

    private SearchContract.SearchView view;
    private SearchModel model;
    public SearchPresenter(SearchContract.SearchView view, Activity activity){
        this.view = view;
        model = new SearchModel(activity);
    }

    @Override
    public void loadHistory() {

        model.loadHistory(new BaseCallBack<List<String>>() {
            @Override
            public void onSucceed(List<String> list) {
                showHistory(list);
            }

            public void showHistory(List<String> list) {

                view.showInfo(list);
            }

            @Override
            public void onError(String e) {

                // When no history is stored, the model calls this with an empty string, so the
                // view gets onLoadError rather than an empty list.
                view.onLoadError(e);
            }
        });
    }

    @Override
    public void saveHistory(String searchKey) {

        model.saveHistory(searchKey);

    }

    @Override
    public void clearHistory() {

        model.clearHistory(new BaseCallBack<String>() {
            @Override
            public void onSucceed(String s) {

                // The model always succeeds with an empty string here, so the view only sees
                // showClearSuccess.
                showClearSuccess(s);
            }

            public void showClearSuccess(String message) {

                view.showClearSuccess(message);
            }

            @Override
            public void onError(String e) {

                view.showClearError(e);
            }
        });
    }

    @Override
    public void search(Map<String, String> params, int pageNum) {

        // pageNum is passed through as the request's page value; results and error messages arrive
        // later on the HTTP callback.
        model.search(params, pageNum, new BaseCallBack<SearchResultInfo>() {

            @Override
            public void onSucceed(SearchResultInfo searchResultInfo) {
                showResult(searchResultInfo);
            }

            public void showResult(SearchResultInfo result) {


                view.showResult(result);
            }

            @Override
            public void onError(String e) {

                view.showSearchError(e);

            }
        });
    }
}
