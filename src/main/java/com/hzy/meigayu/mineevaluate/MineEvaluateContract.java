/*
 * Groups the three roles of the review list screen. The presenter asks for a page, the model
 * fetches it into a callback, and the view receives the parsed info or an error message.
 */
package com.hzy.meigayu.mineevaluate;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.MineEvaluateInfo;

public class MineEvaluateContract {

    interface MineEvaluatePresenterImpl {
        void loadEvaluates(int page);
    }

    interface MineEvaluateModelImpl {
        void requestEvaluates(int page, BaseCallBack<MineEvaluateInfo> callBack);
    }

    interface MineEvaluateView extends BaseView<MineEvaluateInfo> {
        void onListSuccess(MineEvaluateInfo info);

        void onListError(String error);
    }
}
