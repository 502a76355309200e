/*
 * Connects one view to a model built on the given activity. loadMenu and loadMenuList each start a
 * model request and route its outcome to the view: success goes to showMenuInfo or showMenuList,
 * and failure to showError or showListError.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.DeliciousMenuInfo;
import com.hzy.meigayu.info.DeliciousMenuListInfo;

/**
 * 菜谱 P层
 */

public class DeliciousMenuPersent implements DeliciousMenuContract.DeliciousMenuPersentImpl{

    /**
     * The activity and each fragment build their own presenter with themselves as the view, so
     * results go back only to the screen that asked.
     */
    private DeliciousMenuContract.DeliciousMenuView view;
    private DeliciousMenuModel model;

    public DeliciousMenuPersent(DeliciousMenuContract.DeliciousMenuView view,Activity activity) {
        this.view = view;
        model = new DeliciousMenuModel(activity);
    }

    @Override
    public void loadMenu() {
        model.requestMenu(new BaseCallBack<DeliciousMenuInfo>() {
            @Override
            public void onSucceed(DeliciousMenuInfo o) {
                  handleMenuInfo(o);
            }

            public void handleMenuInfo(DeliciousMenuInfo menuInfo){
                view.showMenuInfo(menuInfo);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadMenuList(int page, int id) {
        // page and id pass through unchanged; the fragment sends page 1 and its pager position.
        model.requestMenuList(page, id, new BaseCallBack<DeliciousMenuListInfo>() {
            @Override
            public void onSucceed(DeliciousMenuListInfo o) {
                handleMenuList(o);
            }

            public void handleMenuList(DeliciousMenuListInfo menuListInfo){
                view.showMenuList(menuListInfo);
            }

            @Override
            public void onError(String msg) {
                view.showListError(msg);
            }
        });
    }
}
