/*
 * Sits between the select-country view and its model. The constructor builds the model from the
 * activity. Each loadData call issues one request, routing the parsed result to view.showCountries
 * and a failure message to view.showError.
 */
package com.hzy.meigayu.ui.activity.selectcountry;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.SelectCountryInfo;

public class SelectCountryPresenter implements SelectCountryContract.SelectCountryPresenterImpl{

    private SelectCountryContract.SelectCountryView view;
    private SelectCountryModel model ;

    public SelectCountryPresenter(SelectCountryContract.SelectCountryView view, Activity activity) {
        this.view = view;
        model = new SelectCountryModel(activity);
    }

    /**
     * No request is deduplicated. Calling this again while one is pending, for example from the
     * retry button, starts a second request, and both will call back into the view.
     */
    @Override
    public void loadData() {
        model.requestCountries(new BaseCallBack<SelectCountryInfo>() {
            @Override
            public void onSucceed(SelectCountryInfo result) {
                showCountries(result);
            }

            @Override
            public void onError(String error) {

                view.showError(error);
            }

            public void showCountries(SelectCountryInfo info){
                view.showCountries(info);
            }
        });
    }
}
