/*
 * Sits between ChargeAcitivity and ChargeModel, forwarding each request's parameters to the model
 * and routing the callback to a view method. A card lookup answers with showCardInfo or
 * onCardNumberError, and a charge answers with onChargeSucceed or showChargeError. The model is
 * built here from the Activity, so each presenter owns its own model.
 */
package com.hzy.meigayu.ui.activity.accountcharge.charge;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.ChargeCardInfo;
import com.hzy.meigayu.info.ChargeInfo;

import java.util.Map;

public class ChargePrestener implements ChargeContract.ChargePresenterImpl {
    private ChargeContract.ChargeView view;
    private ChargeModel model;

    public ChargePrestener(ChargeContract.ChargeView chargeView, Activity activity) {
        this.view = chargeView;
        model = new ChargeModel(activity);
    }

    @Override
    public void requestCardInfo(Map<String, String> params) {
        model.fetchCardInfo(params, new BaseCallBack<ChargeCardInfo>() {
            @Override
            public void onSucceed(ChargeCardInfo chargeCardInfo) {
                dispatchCardInfo(chargeCardInfo);
            }

            public void dispatchCardInfo(ChargeCardInfo chargeCardInfo) {
                view.showCardInfo(chargeCardInfo);
            }

            @Override
            public void onError(String error) {
                // Any lookup failure is reported as a card number error, whatever its cause.
                view.onCardNumberError(error);
            }
        });
    }

    @Override
    public void requestCharge(Map<String, String> params) {
        model.submitCharge(params, new BaseCallBack<ChargeInfo>() {
            @Override
            public void onSucceed(ChargeInfo chargeInfo) {
                dispatchChargeInfo(chargeInfo);
            }

            public void dispatchChargeInfo(ChargeInfo chargeInfo) {
                view.onChargeSucceed(chargeInfo);
            }

            @Override
            public void onError(String error) {
                // Unlike lookup failures, charge failures pass the message on to the view.
                view.showChargeError(error);
            }
        });
    }
}
