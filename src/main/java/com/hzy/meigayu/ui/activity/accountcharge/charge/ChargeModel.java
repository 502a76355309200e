/*
 * Sends the two recharge requests as POSTs with OkHttpUtils and turns their outcome into
 * BaseCallBack calls. fetchCardInfo posts the given parameters to the card-detail endpoint and
 * parses the reply as ChargeCardInfo. submitCharge posts to the recharge endpoint and parses the
 * reply as ChargeInfo. Both tag the request with the activity and pass the activity to
 * DialogCallback. A parsed reply goes to onSucceed, and a failure goes to onError with the
 * exception's message.
 */
package com.hzy.meigayu.ui.activity.accountcharge.charge;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.ChargeCardInfo;
import com.hzy.meigayu.info.ChargeInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChargeModel implements ChargeContract.ChargeModelImpl {
    /**
     * Shared by both requests as their tag and as the DialogCallback's context.
     */
    private Activity activity;

    public ChargeModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void fetchCardInfo(Map<String, String> params, final BaseCallBack<ChargeCardInfo> callBack) {
        // params is sent as given; for the lookup the caller supplies only card_number.
        OkHttpUtils.post("https://www.shop.example/app/shop/recharge!card_detail.do")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<ChargeCardInfo>(activity,ChargeCardInfo.class) {
            @Override
            public void onSuccess(ChargeCardInfo chargeCardInfo, Call call, Response response) {
                handleCardInfo(chargeCardInfo, call, response);
            }

            public void handleCardInfo(ChargeCardInfo chargeCardInfo, Call call, Response response) {
                callBack.onSucceed(chargeCardInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback's own error handling runs first, then the caller is told with
                // only the message text.
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void submitCharge(Map<String, String> params,final BaseCallBack<ChargeInfo> callBack) {
        OkHttpUtils.post("https://www.shop.example/app/shop/recharge!recharge.do")
                        .params(params)
                        .tag(activity)
                        .execute(new DialogCallback<ChargeInfo>(activity,ChargeInfo.class) {
            @Override
            public void onSuccess(ChargeInfo chargeInfo, Call call, Response response) {
                handleChargeInfo(chargeInfo,call,response);
            }
            public void handleChargeInfo(ChargeInfo chargeInfo,Call call, Response response) {
                callBack.onSucceed(chargeInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

}
