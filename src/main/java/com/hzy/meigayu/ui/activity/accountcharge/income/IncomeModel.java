/*
 * Posts a request for one page of recharge log records, filtered by type, with the page index and
 * page size from Contest. The request is tagged with the activity. The parsed IncomeInfo, or the
 * error's message, is passed to the callback. Nothing is kept between calls except the activity.
 */
package com.hzy.meigayu.ui.activity.accountcharge.income;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.IncomeInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class IncomeModel implements IncomeContract.IncomeModelImpl {

    private Activity activity;

    public IncomeModel(Activity activity){
        this.activity = activity;
    }

    @Override
    public void loadRecords(String type, int page, final BaseCallBack<IncomeInfo> callBack) {
        // The page number is sent as a decimal string; an empty type is sent as an empty
        // parameter.
        OkHttpUtils.post("https://www.mall.example/app/shop/recharge!recharge_log_list.do")
                .tag(activity)
                .params("type", type)
                .params(Contest.PAGE_INDEX_KEY, "" + page)
                .params(Contest.PAGE_SIZE_KEY, Contest.PAGE_SIZE)
                .execute(new JsonCallback<IncomeInfo>(IncomeInfo.class) {
                    @Override
                    public void onSuccess(IncomeInfo incomeInfo, Call call, Response response) {
                        parseSuccess(incomeInfo, call, response);
                    }

                    public void parseSuccess(IncomeInfo info, Call call, Response response){
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // JsonCallback's own error handling runs first; the message passed on may
                        // be null if the exception carries none.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
