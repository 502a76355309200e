/*
 * Declares the three roles of the recharge flow: the presenter's two requests, the model's
 * matching network calls that answer through a BaseCallBack, and the view's four result methods.
 */
package com.hzy.meigayu.ui.activity.accountcharge.charge;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.ChargeCardInfo;
import com.hzy.meigayu.info.ChargeInfo;

import java.util.Map;

public class ChargeContract {
    interface ChargePresenterImpl {
        void requestCardInfo(Map<String, String> params);
        void requestCharge(Map<String, String> params);
    }

    /**
     * Results come back through the callback, not as a return value.
     */
    interface ChargeModelImpl {
        void fetchCardInfo(Map<String, String> params, BaseCallBack<ChargeCardInfo> callBack);
        void submitCharge(Map<String, String> params, BaseCallBack<ChargeInfo> callBack);
    }

    /**
     * showCardInfo and onCardNumberError answer the card lookup; the other two the charge.
     */
    interface ChargeView extends BaseView<ChargeCardInfo> {
        void showCardInfo(ChargeCardInfo cardInfo);
        void onCardNumberError(String error);
        void showChargeError(String error);
        void onChargeSucceed(ChargeInfo cardInfo);
    }
}
