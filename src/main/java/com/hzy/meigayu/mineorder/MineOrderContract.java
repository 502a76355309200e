package com.hzy.meigayu.mineorder;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.AlipayInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.hzy.meigayu.info.WechatInfo;

import java.util.Map;

/**
 * Groups the view, presenter and model interfaces of the order screen in one place.
 */
public class MineOrderContract {

    /**
     * Each request has a result method and an error method, and errors arrive as a message string.
     * The position given to confirm or cancel comes back unchanged with the result. The error
     * methods do not receive it.
     */
    interface MineOrderView extends BaseView<String> {
        void showMessage(String s);

        void showMessageError(String s);

        /**
         * 显示页面数据列表
         *
         * @param result
         */
        void showPageList(String result);

        /**
         * 显示页面数据错误
         *
         * @param s
         */
        void showPageListError(String s);

        /**
         * 取消返回结果
         *
         * @param baseInfo
         */
        void showCancelResult(BaseInfo baseInfo, int position);

        /**
         * 取消错误
         *
         * @param s
         */
        void showCancelError(String s);

        /**
         * 显示订单详情
         *
         * @param baseInfo
         */
        void showOrderDetail(BaseInfo baseInfo);

        /**
         * 查询订单错误
         *
         * @param s
         */
        void showQueryError(String s);

        /**
         * 显示确认收货结果
         *
         * @param baseInfo
         * @param position
         */
        void showConfirmResult(BaseInfo baseInfo, int position);

        /**
         * 显示确认收货错误
         *
         * @param s
         */
        void showConfirmError(String s);

        /**
         * 支付宝付款返回结果
         *
         * @param alipayInfo
         */
        void showAlipayPayment(AlipayInfo alipayInfo);

        /**
         * 显示支付宝付款错误
         *
         * @param s
         */
        void showPaymentError(String s);

        /**
         * 微信支付返回结果
         *
         * @param wechatInfo
         */
        void showWechatPayParam(WechatInfo wechatInfo);

        /**
         * 显示微信支付错误
         *
         * @param s
         */
        void showWechatError(String s);

        /**
         * 显示检查支付密码是否正确
         *
         * @param checkPasswdInfo
         */
        void showPasswordCheck(CheckPasswdInfo checkPasswdInfo);

        /**
         * 显示检查支付密码错误
         *
         * @param s
         */
        void showPasswordError(String s);
    }

    /**
     * Each method starts one request and reports to the view, and none returns a value. status and
     * page go to the model as given, with no range check here.
     */
    interface MineOrderPresenterIml {
        /**
         * 获取订单数据列表
         *
         * @param status
         * @param page
         */
        void getOrderList(String status, int page);

        /**
         * 检查支付密码
         *
         * @param params
         */
        void checkPayPassword(Map<String, String> params);

        /**
         * 获取页面列表
         *
         * @param status
         * @param page
         */
        void getOrderListByPage(String status, int page);

        /**
         * 确认收货
         *
         * @param orderNumber
         * @param position
         */
        void confirmReceipt(String orderNumber, int position);

        /**
         * 取消订单
         *
         * @param orderNumber
         * @param position
         */
        void cancelOrder(String orderNumber, int position);

        /**
         * 查询订单详情
         *
         * @param orderNumber
         */
        void queryOrder(String orderNumber);

        /**
         * 获取支付宝支付
         *
         * @param orderNumber
         */
        void updatePayment(String orderNumber);

        /**
         * 获取微信支付参数
         *
         * @param orderNumber
         */
        void getWechatPayParam(String orderNumber);
    }

    /**
     * Each method reports its outcome only through the passed callback. The error side gets a
     * message text, not the exception itself.
     */
    interface MineOrderModelImpl {

        /**
         * 获取订单列表数据
         *
         * @param status
         * @param page
         * @param callBack
         */
        void getOrderList(String status, int page, BaseCallBack<String> callBack);

        /**
         * 取消订单
         *
         * @param orderNumber
         * @param callBack
         */
        void cancelOrder(String orderNumber, BaseCallBack<BaseInfo> callBack);

        /**
         * 检查支付密码是否正确
         *
         * @param params
         * @param callBack
         */
        void checkPayPassword(Map<String, String> params, BaseCallBack<CheckPasswdInfo> callBack);

        /**
         * 获取订单列表分页数据
         *
         * @param status
         * @param page
         * @param callBack
         */
        void getOrderListByPage(String status, int page, BaseCallBack<String> callBack);

        /**
         * 确认收货
         *
         * @param orderNumber
         */
        void confirmReceipt(String orderNumber, BaseCallBack<BaseInfo> callBack);


        /**
         * 查询订单
         *
         * @param orderNumber
         * @param callBack
         */
        void queryOrder(String orderNumber, BaseCallBack<BaseInfo> callBack);

        /**
         * 获取支付宝支付信息
         *
         * @param orderNumber
         * @param callBack
         */
        void updatePayment(String orderNumber, BaseCallBack<AlipayInfo> callBack);

        /**
         * 获取微信支付参数信息
         *
         * @param orderNumber
         * @param callBack
         */
        void getWechatPayParam(String orderNumber, BaseCallBack<WechatInfo> callBack);
    }

}
