/*
 * Sends the order-related POST requests for the order screens and hands each outcome to a
 * BaseCallBack. Each method builds a request with OkHttpUtils, tags it with the activity given to
 * the constructor, adds the order number or paging fields, and executes it with a callback that
 * either parses the body into an info class or keeps it as a string. On success the parsed value
 * goes to onSucceed; on failure the base callback's onError runs first and then only the exception
 * message is passed on. All methods return void, so results arrive asynchronously.
 */
package com.hzy.meigayu.mineorder;

import android.app.Activity;
import android.support.v4.app.Fragment;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.base.requestcallback.DialogStringCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.AlipayInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.hzy.meigayu.info.WechatInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineOrderModel implements MineOrderContract.MineOrderModelImpl {

    /**
     * Used both as the request tag and as the context for every response callback.
     */
    private Activity activity;
    private Fragment fragment;

    public MineOrderModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Posts the order number under Contest.ORDER_ID and parses the reply into a BaseInfo.
     */
    @Override
    public void cancelOrder(String orderNumber, final BaseCallBack callBack) {
        OkHttpUtils.post("https://www.mall.example/app/shop/order!order_cancel.do")
                .params(Contest.ORDER_ID, orderNumber)
                .tag(activity)
                .execute(new DialogCallback<BaseInfo>(activity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The superclass handler runs before the caller is told, here and in each onError
                // below.
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /**
     * Requests one page of orders for a status, sending the page number converted to a string
     * along with the page size from Contest; the raw response body is passed on unparsed.
     */
    @Override
    public void getOrderList(String status, int page, final BaseCallBack<String> callBack) {
        OkHttpUtils.post("https://www.mall.example/app/shop/order!order_list.do")
                .tag(activity)
                .params("status", status)
                .params(Contest.PAGE_NO, page + "")
                .params(Contest.PAGE_SIZE_KEY, Contest.PAGE_SIZE)
                .execute(new DialogStringCallback(activity, false) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                callBack.onSucceed(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });

    }

    @Override
    public void confirmReceipt(String orderNumber, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("https://www.mall.example/app/shop/order!order_rogConfirm.do")
                .tag(activity)
                .params(Contest.ORDER_ID, orderNumber)
                .execute(new DialogCallback<BaseInfo>(activity, BaseInfo.class) {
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

    /**
     * Sends the same fields to the same endpoint as getOrderList, except that the page number is
     * passed as an int rather than a pre-built string.
     */
    @Override
    public void getOrderListByPage(String status, int page, final BaseCallBack<String> callBack) {
        OkHttpUtils.post("https://www.mall.example/app/shop/order!order_list.do")
                .tag(activity)
                .params("status", status)
                .params(Contest.PAGE_NO, page)
                .params(Contest.PAGE_SIZE_KEY, Contest.PAGE_SIZE)
                .execute(new DialogStringCallback(activity, false) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                callBack.onSucceed(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /**
     * Parses the reply into a BaseInfo and passes it on as the order detail.
     */
    @Override
    public void queryOrder(String orderNumber, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("https://www.mall.example/")
                .tag(activity)
                .params(Contest.ORDER_ID, orderNumber)
                .execute(new DialogCallback<BaseInfo>(activity, BaseInfo.class) {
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

    /**
     * Sends the order number under the key sn and parses the reply into an AlipayInfo.
     */
    @Override
    public void updatePayment(String orderNumber, final BaseCallBack<AlipayInfo> callBack) {
        OkHttpUtils.post("https://www.mall.example/app/shop/goodsApp!updatePayment.do")
                .tag(activity)
                .params("sn", orderNumber)
                .execute(new DialogCallback<AlipayInfo>(activity, AlipayInfo.class) {
            @Override
            public void onSuccess(AlipayInfo alipayInfo, Call call, Response response) {
                callBack.onSucceed(alipayInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /**
     * Same request shape as updatePayment, but the reply is parsed into a WechatInfo.
     */
    @Override
    public void getWechatPayParam(String orderNumber, final BaseCallBack<WechatInfo> callBack) {
        OkHttpUtils.post("https://www.mall.example/app/shop/goodsApp!getStanderWxpayParam.do")
                .tag(activity)
                .params("sn", orderNumber)
                .execute(new DialogCallback<WechatInfo>(activity, WechatInfo.class) {
            @Override
            public void onSuccess(WechatInfo wechatInfo, Call call, Response response) {
                callBack.onSucceed(wechatInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /**
     * Copies every entry of params into the request as a form field; a null map sends the request
     * with no fields at all.
     */
    @Override
    public void checkPayPassword(Map<String, String> params, final BaseCallBack<CheckPasswdInfo> callBack) {
        PostRequest request = OkHttpUtils.post("https://www.mall.example/app/shop/recharge!pay_password.do")
                .tag(activity);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.params(entry.getKey(), entry.getValue());
            }
        }
        // Executed only after all fields are added, because the parameters must be set before the
        // request goes out.
        request.execute(new DialogCallback<CheckPasswdInfo>(activity, CheckPasswdInfo.class) {
            @Override
            public void onSuccess(CheckPasswdInfo checkPasswdInfo, Call call, Response response) {
                callBack.onSucceed(checkPasswdInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }
}
