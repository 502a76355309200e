/*
 * Sends the coupon requests with OkHttpUtils as posts tagged with the activity and parses each
 * JSON response into its info class through JsonCallback. The parsed object or the exception
 * message is passed to the caller's BaseCallBack. The list request forwards the query map as is;
 * the use request sends only the goods price.
 */
package com.hzy.meigayu.minecard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.info.MineCardInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:MineCardContract.MineCardModelImpl
 */

public class MineCardModel implements MineCardContract.MineCardModelImpl {
    private Activity activity;

    public MineCardModel(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void fetchCardList(Map<String, String> requestParamMap, final BaseCallBack<MineCardInfo> callBack) {
        // Tagging with the activity groups the request under that activity in OkHttpUtils, where
        // requests can be cancelled by tag.
        OkHttpUtils.post("http://www.shop.example/app/shop/bonus!bonus_list.do")
                .params(requestParamMap, new boolean[0])
                .tag(activity)
                .execute(new JsonCallback<MineCardInfo>(MineCardInfo.class) {
                    @Override
                    public void onSuccess(MineCardInfo mineCardInfo, Call call, Response response) {
                        handleCardList(mineCardInfo,call,response);
                    }
                    private void handleCardList(MineCardInfo mineCardInfo, Call call, Response response) {
                            callBack.onSucceed(mineCardInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The callback gets only the message text, which can be null for
                        // exceptions created without one.
                        callBack.onError(e.getMessage());
                    }
                });

    }

    @Override
    public void requestUseCard(double price, final BaseCallBack<UseCardInfo> callBack) {
        // The price is sent as a decimal string: 99.5 becomes "99.5" and 100 becomes "100.0".
        OkHttpUtils.post("http://www.shop.example/app/shop/bonus!bonus_use.do")
                .params("goods_price",""+price, new boolean[0])
                .tag(activity)
                .execute(new JsonCallback<UseCardInfo>(UseCardInfo.class) {
                    @Override
                    public void onSuccess(UseCardInfo useCardInfo, Call call, Response response) {
                        handleUseCard(useCardInfo,call,response);
                    }

                    private void handleUseCard(UseCardInfo useCardInfo, Call call, Response response) {
                            callBack.onSucceed(useCardInfo);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, then the presenter's callback is told.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

}
