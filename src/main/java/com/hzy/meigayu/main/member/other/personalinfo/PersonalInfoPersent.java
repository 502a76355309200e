/*
 * Connects a personal-info view to a PersonalInfoModel built from the given activity, so the view
 * never talks to the model directly. Each of the two actions hands the model an anonymous
 * BaseCallBack. That callback routes the model's success or error to the matching view method:
 * profile loads go to showPersonInfo or onLoadError, and saves go to onEditSucceed or onEditError.
 */
package com.hzy.meigayu.main.member.other.personalinfo;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.PersonInfo;

import java.util.List;
import java.util.Map;

public class PersonalInfoPersent implements PersonalInfoContract.PersonalInfoPersentImpl {

    private PersonalInfoModel model;
    private PersonalInfoContract.PersonalInfoView view;

    public PersonalInfoPersent(PersonalInfoContract.PersonalInfoView view, Activity activity) {
        this.view = view;
        model = new PersonalInfoModel(activity);
    }


    @Override
    public void loadPersonInfo() {

        model.loadPersonInfo(new BaseCallBack<PersonInfo>() {
            @Override
            public void onSucceed(PersonInfo info) {
                showInfo(info);

            }

            public void showInfo(PersonInfo info) {

                view.showPersonInfo(info);
            }

            @Override
            public void onError(String e) {

                view.onLoadError(e);
            }
        });

    }

    @Override
    public void saveInfo(Map<String, String> params, List<String> files) {

        // The params and files are passed on unchanged; how they are sent is left to the model.
        model.saveInfo(params, files, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {

                onEditSucceed(baseInfo);
            }

            public void onEditSucceed(BaseInfo baseInfo) {

                view.onEditSucceed(baseInfo);
            }

            @Override
            public void onError(String e) {

                view.onEditError(e);
            }
        });
    }
}
