/*
 * No-op implementation of every RechangeView callback. A caller can subclass it and override only
 * the results it needs; methods it does not override ignore their input.
 */
package com.hzy.meigayu.rechange;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeHistoryInfo;

/**
 * 接口回调简单实现
 */
public class SimpleRechangeView implements RechangeContract.RechangeView {
    @Override
    public void showInfo(BaseInfo info) {

    }

    @Override
    public void showError(String throwable) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showHistory(RechangeHistoryInfo result) {

    }

    @Override
    public void showHistoryError(String throwable) {

    }
}
