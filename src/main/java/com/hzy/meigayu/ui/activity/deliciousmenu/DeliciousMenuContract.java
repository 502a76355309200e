/*
 * Groups the three interfaces of the menu screen's view, model and presenter layers. The presenter
 * calls the model's request methods with callbacks and forwards each result or error message to
 * the matching view method: titles to showMenuInfo or showError, and lists to showMenuList or
 * showListError.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.DeliciousMenuInfo;
import com.hzy.meigayu.info.DeliciousMenuListInfo;

/**
 * MVP:定义可口菜谱数据接口
 */

public class DeliciousMenuContract {
    /**View层*/
    interface DeliciousMenuView extends BaseView<DeliciousMenuInfo>{
        //菜谱分类标题
        void showMenuInfo(DeliciousMenuInfo info);
        //标题失败
        void showError(String message);
        //加载完成
        void showMenuList(DeliciousMenuListInfo info);
        //失败
        void showListError(String message);
    }

    //Model 层
    interface DeliciousMenuModelImpl{

        //请求菜谱分类标题
        void requestMenu(BaseCallBack<DeliciousMenuInfo> menuInfoBaseCallBack);
        //请求菜谱分类
        void requestMenuList(int page,int id,BaseCallBack<DeliciousMenuListInfo> menuListallBack);
    }

    interface DeliciousMenuPersentImpl{

        //请求菜谱分类标题
        void loadMenu();
        //请求菜谱分类
        void loadMenuList(int page,int id);
    }
}
