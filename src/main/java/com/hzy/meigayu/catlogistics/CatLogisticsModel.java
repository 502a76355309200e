/*
 * Fetches the logistics of an order by posting the given params. DialogCallback parses the reply
 * into LogisticsInfo while a progress dialog is shown. Success hands the parsed object to the
 * BaseCallBack; failure hands it the exception message. addToCart, which the presenter also uses,
 * comes from CommonModel.
 */
package com.hzy.meigayu.catlogistics;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.impl.CommonModel;
import com.hzy.meigayu.info.LogisticsInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CatLogisticsModel extends CommonModel implements CatLogisticsContract.CatLogisticsModelImpl {
    private Activity mActivity;

    public CatLogisticsModel(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public void fetchLogistics(Map<String, String> params, final BaseCallBack<LogisticsInfo> callBack) {
        // The request is tagged with the activity, so requests can be found and cancelled by that
        // tag.
        OkHttpUtils.post("http://www.shop.example/app/shop/order!logi_view.do")
                .params(params, new boolean[0])
                .tag(mActivity)
                .execute(new DialogCallback<LogisticsInfo>(mActivity, LogisticsInfo.class) {
                    @Override
                    public void onSuccess(LogisticsInfo logisticsInfo, Call call, Response response) {
                        deliverSuccess(logisticsInfo, call, response);
                    }

                    public void deliverSuccess(LogisticsInfo o, Call call, Response response) {
                        callBack.onSucceed(o);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first. The callback then gets e.getMessage(), which
                        // for JsonCallback failures is the text it threw, such as the server msg
                        // for code 0.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
