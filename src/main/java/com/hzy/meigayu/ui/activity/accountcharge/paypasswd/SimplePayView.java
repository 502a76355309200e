package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;

/**
 * Every callback is a no-op, so subclasses override only what they need. onResult casts to
 * BaseInfo and forwards to onPasswordSet.
 */
public class SimplePayView implements PayPasswdContract.PayPasswdView {
    @Override
    public void onResult(Object info) {
        onPasswordSet((BaseInfo) info);
    }

    @Override
    public void onCheckPasswd(CheckPasswdInfo mBaseInfo) {

    }

    @Override
    public void onWarning(String msg) {

    }

    @Override
    public void onCodeSent(BaseInfo mBaseInfo) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMessage(String message) {

    }

    public void onPasswordSet(BaseInfo info) {

    }
}
