/*
 * Model for the flash-sale screen. getOneWeek builds a seven-day date window for the tabs.
 * getBuyingList fetches one date's list over HTTP, parses the JSON with Gson and reports to a
 * BaseCallBack. Each list request first cancels the earlier one with the "buyingData" tag, so a
 * quick tab switch drops the in-flight request. getBannerData does nothing.
 */
package com.cysarex.app.buying.data;

import android.util.Log;

import base.callback.BaseCallBack;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.StringCallback;
import com.cysarex.app.buying.api.BuyingListInfo;
import com.cysarex.app.buying.mvpframe.MvpModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 抢购业务实现
 */
public class BuyingResource extends MvpModel {

    public void getBannerData() {

    }

    /**
     * 获取1星期 日期标题
     *
     * @return
     */
    public BuyingDateEntity getOneWeek() {
        // titleSdf builds the display label, with date and weekday joined by '#'. apiSdf builds
        // the yyyy-MM-dd value that getBuyingList sends as the time parameter.
        SimpleDateFormat titleSdf = new SimpleDateFormat("MM/dd#EE", Locale.CHINESE);
        SimpleDateFormat apiSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        BuyingDateEntity mEntity = new BuyingDateEntity();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 从前天开始, 共7天
        calendar.add(Calendar.DATE, -1);
        calendar.add(Calendar.DATE, -1);
        String temp = null;
        for (int i = 0; i < 7; i++) {
            temp = titleSdf.format(calendar.getTime());
            mEntity.title.add(temp);
            mEntity.apiTitle.add(apiSdf.format(calendar.getTime()));
            // The calendar moves forward only after both formats are taken, so title and apiTitle
            // entries at the same index name the same day.
            calendar.add(Calendar.DATE, 1);
        }
        Log.e("getData", mEntity.title.toString());
        Log.e("getData", mEntity.apiTitle.toString());
        return mEntity;
    }

    /**
     * 获取抢购列表
     *
     * @param date     抢购日期 (yyyy-MM-dd)
     * @param callBack
     */
    public void getBuyingList(String date, final BaseCallBack<BuyingListInfo> callBack) {
        OkHttpUtils.getInstance().cancelTag("buyingData");
        // NO_CACHE means every tab change asks the network, never a stored copy.
        OkHttpUtils.get("http://www.shop.example/app/shop/time_limit!buy_goods_list.do").tag("buyingData")
                .params("time", date)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            BuyingListInfo result = new Gson().fromJson(s, BuyingListInfo.class);
                            // Reading result.detail before checking code means a missing detail
                            // throws here, and the catch reports it as an ERROR: string.
                            List<BuyingTimeEntity> mList = result.detail.time_List;
                            // Only code 1 counts as success; any other code is reported as no
                            // data.
                            if (result.code == 1) {
                                callBack.onSucceed(result);
                            } else {
                                callBack.onError("无数据");
                            }
                        } catch (Exception e) {
                            callBack.onError("ERROR:" + e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network and HTTP failures use the same ERROR: prefix as parse failures,
                        // so the caller sees one error format.
                        callBack.onError("ERROR:" + e);
                    }
                });
    }
}
