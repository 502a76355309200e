/*
 * Fetches one page of the member's reviews by POST. It hands the parsed MineEvaluateInfo, or the
 * error's message, to the callback it is given. It keeps only the activity, which it uses as the
 * request tag.
 */
package com.hzy.meigayu.mineevaluate;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.MineEvaluateInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MineEvaluateModel implements MineEvaluateContract.MineEvaluateModelImpl {
    private Activity activity;

    public MineEvaluateModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestEvaluates(int page, final BaseCallBack<MineEvaluateInfo> callBack) {
        // The request is tagged with the activity. type is always 1. The page size sent is
        // Contest.PAGE_SIZE, the same value the activity passes to openLoadMore.
        OkHttpUtils.post("http://www.shop.example/app/shop/comment!comment_member_list.do")
                .tag(activity)
                .params("type", 1)
                .params(Contest.pageKey, page)
                .params(Contest.pageSizeKey, Contest.PAGE_SIZE)
                .execute(new JsonCallback<MineEvaluateInfo>(MineEvaluateInfo.class) {
            @Override
            public void onSuccess(MineEvaluateInfo mineEvaluateInfo, Call call, Response response) {
                callBack.onSucceed(mineEvaluateInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base JsonCallback handling runs first, and then only the exception's message
                // is passed on. The message is null if the exception carries none.
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }
}
