/*
 * Declares the member screen's roles: a model loading MemberInfo through a BaseCallBack, a view
 * showing it or a message, and a presenter starting the load.
 */
package com.hzy.meigayu.main.member;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.MemberInfo;

/**
 * 我的美嘎有约契约类
 */

public class MemberContract {
    interface MemberModelImpl {
        void loadMemberInfo(BaseCallBack<MemberInfo> callBack);
    }

    interface MemberView extends BaseView<MemberInfo> {
        void showMemberInfo(MemberInfo info);

        void showMessage(String message);
    }

    interface MemberPresenterImpl {
        void loadData();
    }
}
