/*
 * Fetches the list of international areas with a POST through OkHttpUtils. The response is parsed
 * into a SelectCountryInfo by a JsonCallback and handed to the caller's BaseCallBack. Success goes
 * to onSucceed and failure to onError with the exception's message. The Activity passed in is used
 * only as the request tag.
 */
package com.hzy.meigayu.ui.activity.selectcountry;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.info.SelectCountryInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class SelectCountryModel implements SelectCountryContract.SelectCountryModelImpl {

    private Activity activity;

    public SelectCountryModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestCountries(final BaseCallBack<SelectCountryInfo> callBack) {
        // Tagging with the activity lets pending requests for this screen be cancelled as a group
        // by that tag.
        OkHttpUtils.post("http://www.shop.example/app/shop/base!intl_area_list.do")
                .tag(activity)
                .execute(new JsonCallback<SelectCountryInfo>(SelectCountryInfo.class) {
                    @Override
                    public void onSuccess(SelectCountryInfo selectCountryInfo, Call call, Response response) {
                        handleResponse(selectCountryInfo,call,response);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The base onError runs first. Only the exception's message is then passed
                        // on, so the caller gets a possibly null string, not the exception.
                        callBack.onError(e.getMessage());
                    }

                    public void handleResponse(SelectCountryInfo responseData, Call call, Response response){
                        callBack.onSucceed(responseData);
                    }
                });

    }
}
