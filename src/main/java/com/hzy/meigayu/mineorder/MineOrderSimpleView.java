/*
 * Implements every order view callback as a no-op, so a caller can extend it and override only the
 * results it cares about.
 */
package com.hzy.meigayu.mineorder;

import com.hzy.meigayu.info.AlipayInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.hzy.meigayu.info.WechatInfo;

public class MineOrderSimpleView implements MineOrderContract.MineOrderView {

    @Override
    public void showMessage(String s) {
        // Forwards to showMessageText, so overriding either method catches the success message
        // from getOrderList.
        showMessageText(s);
    }


    @Override
    public void showPageList(String result) {

    }

    @Override
    public void showPageListError(String s) {

    }

    @Override
    public void showCancelResult(BaseInfo baseInfo, int position) {

    }

    @Override
    public void showCancelError(String s) {

    }

    @Override
    public void showOrderDetail(BaseInfo baseInfo) {

    }

    @Override
    public void showQueryError(String s) {

    }

    @Override
    public void showConfirmResult(BaseInfo baseInfo, int position) {

    }

    @Override
    public void showConfirmError(String s) {

    }

    @Override
    public void showAlipayPayment(AlipayInfo alipayInfo) {

    }

    @Override
    public void showPaymentError(String s) {

    }

    @Override
    public void showWechatPayParam(WechatInfo wechatInfo) {

    }

    @Override
    public void showWechatError(String s) {

    }

    @Override
    public void showPasswordCheck(CheckPasswdInfo checkPasswdInfo) {

    }

    @Override
    public void showPasswordError(String s) {

    }

    /**
     * Receives the text from showMessage; it is empty here, so the message is dropped unless a
     * subclass overrides it.
     */
    public void showMessageText(String s) {

    }

    @Override
    public void showMessageError(String s) {

    }
}
