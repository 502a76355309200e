/*
 * Connects an order view to MineOrderModel by turning each view request into a model call whose
 * callback routes the outcome to a matching pair of view methods, one for success and one for
 * errors. The presenter builds its own model from the given activity, so each request is tagged
 * with that activity, and it keeps no other state. Results are pushed to the view asynchronously
 * rather than returned.
 */
package com.hzy.meigayu.mineorder;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.AlipayInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.hzy.meigayu.info.WechatInfo;

import java.util.Map;

public class MineOrderPresenter implements MineOrderContract.MineOrderPresenterIml {

    private MineOrderContract.MineOrderView view;
    private MineOrderModel model;


    public MineOrderPresenter(MineOrderContract.MineOrderView view, Activity activity){
        this.view=view;
        model=new MineOrderModel(activity);
    }

    /**
     * Success goes to showMessage, not showPageList; showPageList is fed only by
     * getOrderListByPage.
     */
    @Override
    public void getOrderList(String status, int page) {
        model.getOrderList(status, page, new BaseCallBack<String>() {
            @Override
            public void onSucceed(String s) {
                view.showMessage(s);
            }

            @Override
            public void onError(String error) {
                view.showMessageError(error);
            }
        });
    }

    /**
     * The params map is handed to the model as is, so its entries become the request fields.
     */
    @Override
    public void checkPayPassword(Map<String, String> params) {
        model.checkPayPassword(params, new BaseCallBack<CheckPasswdInfo>() {
            @Override
            public void onSucceed(CheckPasswdInfo o) {
                view.showPasswordCheck(o);
            }

            @Override
            public void onError(String error) {
                view.showPasswordError(error);
            }
        });
    }

    @Override
    public void getOrderListByPage(String status, int page) {
        model.getOrderListByPage(status, page, new BaseCallBack<String>() {
            @Override
            public void onSucceed(String s) {
                view.showPageList(s);
            }

            @Override
            public void onError(String error) {
                view.showPageListError(error);
            }
        });
    }

    /**
     * position is captured by the callback and handed back unchanged with the result, so the view
     * can tell which list row the reply belongs to; errors carry only the message.
     */
    @Override
    public void confirmReceipt(String orderNumber, final int position) {
        model.confirmReceipt(orderNumber, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                view.showConfirmResult(baseInfo,position);
            }

            @Override
            public void onError(String error) {
                view.showConfirmError(error);
            }
        });
    }

    /**
     * Reports back with the same position convention as confirmReceipt.
     */
    @Override
    public void cancelOrder(String orderNumber, final int position) {
        model.cancelOrder(orderNumber, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                view.showCancelResult(baseInfo,position);
            }

            @Override
            public void onError(String error) {
                view.showCancelError(error);
            }
        });
    }

    /**
     * The parsed BaseInfo is shown through showOrderDetail and a failure through showQueryError.
     */
    @Override
    public void queryOrder(String orderNumber) {
        model.queryOrder(orderNumber, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                view.showOrderDetail(baseInfo);
            }

            @Override
            public void onError(String error) {
                view.showQueryError(error);
            }
        });
    }

    /**
     * The parsed payment data goes to showAlipayPayment and failures to showPaymentError.
     */
    @Override
    public void updatePayment(String orderNumber) {
        model.updatePayment(orderNumber, new BaseCallBack<AlipayInfo>() {
            @Override
            public void onSucceed(AlipayInfo alipayInfo) {
                view.showAlipayPayment(alipayInfo);
            }

            @Override
            public void onError(String error) {
                view.showPaymentError(error);
            }
        });
    }

    /**
     * The parsed payment parameters go to showWechatPayParam and failures to showWechatError.
     */
    @Override
    public void getWechatPayParam(String orderNumber) {
        model.getWechatPayParam(orderNumber, new BaseCallBack<WechatInfo>() {
            @Override
            public void onSucceed(WechatInfo wechatInfo) {
                view.showWechatPayParam(wechatInfo);
            }

            @Override
            public void onError(String error) {
                view.showWechatError(error);
            }
        });
    }
}
