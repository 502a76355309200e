/*
 * Groups the three interfaces of the select-country screen: the view the presenter drives, the
 * model that fetches the area list, and the presenter's single loadData entry point.
 */
package com.hzy.meigayu.ui.activity.selectcountry;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.SelectCountryInfo;

public class SelectCountryContract {

    interface SelectCountryView extends BaseView<SelectCountryInfo> {
        void showLoading();

        void showCountries(SelectCountryInfo info);

        void showError(String error);
    }

    interface SelectCountryModelImpl {

        void requestCountries(BaseCallBack<SelectCountryInfo> callBack);
    }

    interface SelectCountryPresenterImpl {

        void loadData();
    }
}
