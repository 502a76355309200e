/*
 * Declares the view, presenter and model roles of the category screen. loadData drives
 * loadKindList, whose callback ends in showKinds or showError.
 */
package com.hzy.meigayu.main.kindfragment;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.KindInfo;

public class KindContract {
    interface KindView extends BaseView<KindInfo> {
        void showKinds(KindInfo info);

        void showError(String errorMsg);
    }

    interface KindPresenterImpl {
        void loadData();
    }

    interface KindModelImpl {
        void loadKindList(final BaseCallBack<KindInfo> callback);
    }
}
