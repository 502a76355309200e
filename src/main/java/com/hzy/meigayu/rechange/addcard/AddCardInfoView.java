/*
 * No-op implementation of every AddCardView callback. Both add dialogs extend it and override only
 * showAddResult and showError, so list and delete results are dropped there.
 */
package com.hzy.meigayu.rechange.addcard;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeBankCardListInfo;

/**
 * 接口回调简单实现
 */
public class AddCardInfoView implements AddCardContract.AddCardView {
    @Override
    public void showAddResult(BaseInfo result) {

    }

    @Override
    public void showError(String throwable) {

    }

    @Override
    public void showCardList(RechangeBankCardListInfo result) {

    }

    @Override
    public void showListError(String throwable) {

    }

    @Override
    public void showDeleteResult(BaseInfo result) {

    }

    @Override
    public void showDeleteError(String throwable) {

    }
}
