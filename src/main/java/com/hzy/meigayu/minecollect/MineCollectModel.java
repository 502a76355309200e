/*
 * Sends the collection list and delete requests as POSTs and hands each parsed response, or the
 * error message, to the caller's BaseCallBack. Every request is tagged with the activity passed to
 * the constructor, so the HTTP library can cancel requests by that tag. JsonCallback parses the
 * response body into the class given to it.
 */
package com.hzy.meigayu.minecollect;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.impl.CommonModel;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineCollectInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MineCollectModel extends CommonModel implements MineCollectContract.MineCollectModelImpl {
    private Activity tagActivity;

    public MineCollectModel(Activity activity) {
        super(activity);
        tagActivity = activity;
    }

    @Override
    public void requestCollectList(int page, final BaseCallBack<MineCollectInfo> callBack) {
        OkHttpUtils.post("http://shop.example/app/shop/collect!collect_list.do")
                .tag(tagActivity)
                .params(Contest.pageKey, page)
                .params(Contest.pageSizeKey, Contest.PAGE_SIZE)
                .execute(new JsonCallback<MineCollectInfo>(MineCollectInfo.class) {
            @Override
            public void onSuccess(MineCollectInfo collectInfo, Call call, Response response) {
                callBack.onSucceed(collectInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The base onError runs first; after that only the exception message reaches the
                // caller, not the response.
                callBack.onError(e.getMessage());
            }
        });

    }

    @Override
    public void requestDeleteCollect(String goods_ids, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://shop.example/app/shop/collect!collect_del.do")
                .tag(tagActivity)
                .params("goods_ids", goods_ids)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }
}
