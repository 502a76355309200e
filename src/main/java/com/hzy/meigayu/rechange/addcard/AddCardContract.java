package com.hzy.meigayu.rechange.addcard;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeBankCardListInfo;

import java.util.Map;

/**
 * 支付方式增删查契约类
 */
public class AddCardContract {
    interface AddCardView extends BaseView<BaseInfo> {
        /**
         * 显示添加结果
         *
         * @param result 结果
         */
        void showAddResult(BaseInfo result);

        /**
         * 显示添加错误信息
         *
         * @param throwable 错误信息
         */
        void showError(String throwable);

        /**
         * 显示支付方式列表查询结果
         *
         * @param result 结果
         */
        void showCardList(RechangeBankCardListInfo result);

        /**
         * 显示查询错误信息
         *
         * @param throwable 错误信息
         */
        void showListError(String throwable);

        /**
         * 显示删除结果
         *
         * @param result 结果
         */
        void showDeleteResult(BaseInfo result);

        /**
         * 显示删除错误信息
         *
         * @param throwable 错误信息
         */
        void showDeleteError(String throwable);
    }

    interface AddCardPresenterImpl {

        /**
         * 请求添加支付方式
         */
        void addCard(Map<String, String> param);

        /**
         * 请求查询支付方式列表
         */
        void loadCardList();

        /**
         * 请求删除支付方式
         *
         * @param param 删除信息
         */
        void deleteCard(Map<String, String> param);
    }

    interface AddCardModelImpl {
        /**
         * 请求查询支付方式列表
         *
         * @param baseCallBack 回调接口
         */
        void requestCardList(BaseCallBack<RechangeBankCardListInfo> baseCallBack);

        /**
         * 请求添加支付方式
         *
         * @param param        信息
         * @param baseCallBack 回调接口
         */
        void requestAddCard(Map<String, String> param, BaseCallBack<BaseInfo> baseCallBack);

        /**
         * 请求删除支付方式
         *
         * @param param        删除信息
         * @param baseCallBack 回调接口
         */
        void requestDeleteCard(Map<String, String> param, BaseCallBack<BaseInfo> baseCallBack);
    }
}
