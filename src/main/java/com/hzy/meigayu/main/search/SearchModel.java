/*
 * Backs the search screen. History is read from and written to one SPUtil preference under
 * Contest.searchHistoryKey, and searches are posted over HTTP with OkHttpUtils. The history
 * methods call their callback before returning. search reports later through a JsonCallback that
 * parses the response into SearchResultInfo, and each outcome is passed on to the caller's
 * BaseCallBack.
 */
package com.hzy.meigayu.main.search;

import android.app.Activity;
import android.text.TextUtils;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.SearchResultInfo;
import com.hzy.meigayu.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchModel implements SearchContract.SearchModelImpl {

    private Activity activity;

    public SearchModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadHistory(BaseCallBack<List<String>> callBack) {

        // history is kept as one comma-separated string, newest first
        String history = (String) SPUtil.getValue(activity, Contest.searchHistoryKey, "");

        // Empty history is reported as an error with an empty message; otherwise a stored value of
        // bag,shoes, for example, yields the list [bag, shoes].
        if (!TextUtils.isEmpty(history)){
            String[] s = history.split(",");
            List<String> strings = new ArrayList<String>();
            for (int i = 0; i <s.length ; i++) {

                strings.add(s[i]);
            }
            callBack.onSucceed(strings);
        }else {
            callBack.onError("");
        }

    }

    @Override
    public void saveHistory(String searchKey) {
        String history = (String) SPUtil.getValue(activity, Contest.searchHistoryKey, "");
        // An empty key is ignored. Keys are prepended without any duplicate check, so searching
        // bag again over bag,shoes stores bag,bag,shoes.
        if (!TextUtils.isEmpty(searchKey)){

            if (!TextUtils.isEmpty(history)){

                SPUtil.putValue(activity,Contest.searchHistoryKey,searchKey+","+history);

            }else {
                SPUtil.putValue(activity,Contest.searchHistoryKey,searchKey);
            }
        }


    }

    @Override
    public void clearHistory(BaseCallBack<String> callBack) {

        // Writing an empty string makes the next loadHistory take its error branch.
        SPUtil.putValue(activity,Contest.searchHistoryKey,"");
        callBack.onSucceed("");
    }


    @Override
    public void search(Map<String, String> params, int pageNum, final BaseCallBack<SearchResultInfo> callBack) {



        // The caller's params are sent together with the page number and the fixed page size
        // Contest.PAGE_SIZE, and the request is tagged with the activity.
        OkHttpUtils.post("http://www.mall.example/").tag(activity).params(params)
                .params(Contest.pageKey, pageNum)
                .params(Contest.pageSizeKey, Contest.PAGE_SIZE)
                .execute(new JsonCallback<SearchResultInfo>(SearchResultInfo.class) {
                    @Override
                    public void onSuccess(SearchResultInfo searchResultInfo, Call call, Response response) {

                        handleResult(searchResultInfo, call, response);
                    }

                    public void handleResult(SearchResultInfo searchResultInfo, Call call, Response response) {

                        callBack.onSucceed(searchResultInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Only the exception message reaches the caller.
                        callBack.onError(e.getMessage());

                    }
                });

    }
}
