/*
 * Sends the two menu requests as POSTs and turns each JSON reply into an info object through
 * JsonCallback. Each success goes to the caller's onSucceed through handleResponse. Each failure
 * first runs JsonCallback's own onError and then passes the exception's message to the caller's
 * onError. Every request is tagged with the activity given at construction.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.DeliciousMenuInfo;
import com.hzy.meigayu.info.DeliciousMenuListInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class DeliciousMenuModel implements DeliciousMenuContract.DeliciousMenuModelImpl{
    /**
     * Used only as the request tag; every request this model sends carries it.
     */
    private Activity activity;

    public DeliciousMenuModel(Activity activity){
        this.activity = activity;
    }

    @Override
    public void requestMenu(final BaseCallBack<DeliciousMenuInfo> menuInfoBaseCallBack) {
        // Posts with no parameters; the reply is parsed as DeliciousMenuInfo.
        OkHttpUtils
                .post("http://www.shop.example/")
                .tag(activity)
                .execute(new JsonCallback<DeliciousMenuInfo>(DeliciousMenuInfo.class) {
                    @Override
                    public void onSuccess(DeliciousMenuInfo menuInfo, Call call, Response response) {
                        handleResponse(menuInfo, call, response);
                    }

                    public void handleResponse(DeliciousMenuInfo menuInfo, Call call, Response result) {
                        menuInfoBaseCallBack.onSucceed(menuInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handling runs before the caller is told. The caller gets only
                        // the message text, which may be null for an exception that has none.
                        super.onError(call, response, e);
                        menuInfoBaseCallBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Posts page, page size and id. The page size is Contest.PAGE_SIZE, the value the
     * fragment's adapter also passes to openLoadMore.
     */
    @Override
    public void requestMenuList(int page, int id, final BaseCallBack<DeliciousMenuListInfo> menuListallBack) {
        // For example, page 1 with id 3 sends 1 under Contest.pageKey, PAGE_SIZE under
        // Contest.pageSizeKey and 3 under "id".
        OkHttpUtils.post("http://www.shop.example/")
                        .tag(activity)
                        .params(Contest.pageKey, page)
                        .params(Contest.pageSizeKey, Contest.PAGE_SIZE)
                .params("id",id)
                .execute(new JsonCallback<DeliciousMenuListInfo>(DeliciousMenuListInfo.class) {
                    @Override
                    public void onSuccess(DeliciousMenuListInfo menuListInfo, Call call, Response response) {
                        handleResponse(menuListInfo, call, response);
                    }

                    public void handleResponse(DeliciousMenuListInfo menuListInfo, Call call, Response result) {
                        menuListallBack.onSucceed(menuListInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // As in requestMenu, only the message reaches the caller, so the presenter
                        // never sees the exception itself.
                        menuListallBack.onError(e.getMessage());
                    }
                });
    }
}
