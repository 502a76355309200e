/*
 * Declares the view, model and presenter interfaces for loading one page of records by type. The
 * model reports through a callback, and the presenter reports through the view's onSucceed and
 * onError.
 */
package com.hzy.meigayu.ui.activity.accountcharge.income;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.IncomeInfo;

public class IncomeContract {

    interface IncomeView extends BaseView<IncomeInfo>{
        void onSucceed(IncomeInfo info);

        void onError(String msg);
    }

    interface IncomeModelImpl{

        void loadRecords(String type, int page, BaseCallBack<IncomeInfo> callBack);
    }

    interface IncomePresenterImpl{
        void loadRecords(String type, int page);
    }
}
