/*
 * Links EnterOrderModel to an EnterOrderContract.EnterOrderView. The constructor builds the model
 * from the activity. Each presenter call gives the model an anonymous BaseCallBack that relays the
 * outcome to the matching view method.
 */
package com.hzy.meigayu.mineorder.enterorder;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.EnterOrderInfo;
import com.hzy.meigayu.info.UploadOrderInfo;

import java.util.Map;

/**
 * Forwards model results to the view. Load errors go to showError; submit errors go to
 * showSubmitError.
 */
public class EnterOrderPresenter implements EnterOrderContract.EnterOrderPresenterImpl {
    private EnterOrderContract.EnterOrderView view;
    private EnterOrderModel model;

    public EnterOrderPresenter(EnterOrderContract.EnterOrderView view, Activity activity) {
        this.view = view;
        // The model is created here from the activity, so each presenter drives its own model.
        model   = new EnterOrderModel(activity);
    }

    @Override
    public void loadEnterOrder(String cartIds) {
        model.loadEnterOrder(cartIds, new BaseCallBack<EnterOrderInfo>() {
            @Override
            public void onSucceed(EnterOrderInfo enterOrderInfo) {
                handleSuccess(enterOrderInfo);
            }

            // handleSuccess is a plain method of the anonymous callback, reached only from
            // onSucceed.
            public void handleSuccess(EnterOrderInfo enterOrderInfo) {
                view.showOrderInfo((enterOrderInfo));
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void submitOrder(Map<String, String> params) {
        // params goes to the model as is; the view learns the outcome only through
        // showSubmitResult or showSubmitError.
        model.submitOrder(params, new BaseCallBack<UploadOrderInfo>() {
            @Override
            public void onSucceed(UploadOrderInfo uploadOrderInfo) {
                handleSuccess(uploadOrderInfo);
            }

            public void handleSuccess(UploadOrderInfo uploadOrderInfo) {
                view.showSubmitResult(uploadOrderInfo);
            }

            @Override
            public void onError(String message) {
                view.showSubmitError(message);
            }
        });
    }
}
