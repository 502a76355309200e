package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;

/**
 * Every callback is a no-op, so subclasses override only what they need. onRequestSucceed casts to
 * BaseInfo and forwards to onPasswordSet.
 */
public class SimplePayView implements PayPasswdContract.PayPasswdView {
    @Override
    public void onRequestSucceed(Object info) {
        onPasswordSet((BaseInfo) info);
    }

    @Override
    public void onPasswordChecked(CheckPasswdInfo mBaseInfo) {

    }

    @Override
    public void onPayFailed(String msg) {

    }

    @Override
    public void onVerifyCodeSent(BaseInfo mBaseInfo) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    public void onPasswordSet(BaseInfo info) {

    }
}
