package com.hzy.meigayu.ui.activity.accountcharge.charge;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.ChargeCardInfo;
import com.hzy.meigayu.info.ChargeInfo;

import java.util.Map;

/**
 * Groups the view, presenter and model roles of the charge screen.
 */
public class ChargeContract {
    interface ChargePresenterImpl {
        void requestCardInfo(Map<String, String> params);
        void requestCharge(Map<String, String> params);
    }

    interface ChargeModelImpl {
        void fetchCardInfo(Map<String, String> params, BaseCallBack<ChargeCardInfo> callBack);
        void submitCharge(Map<String, String> params, BaseCallBack<ChargeInfo> callBack);
    }

    /**
     * showCardInfo and onCardNumberError, used for the card lookup, come from BaseView; only the
     * charge outcome is declared here.
     */
    interface ChargeView extends BaseView<ChargeCardInfo> {
        void showChargeError(String error);
        void onChargeSucceed(ChargeInfo cardInfo);
    }
}
