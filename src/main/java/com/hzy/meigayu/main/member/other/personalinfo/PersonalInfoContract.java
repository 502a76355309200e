/*
 * Defines how the personal info screen, its presenter and its model talk to one another. The view
 * receives load and edit results, and the model reports its outcomes through BaseCallBack
 * instances.
 */
package com.hzy.meigayu.main.member.other.personalinfo;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.PersonInfo;

import java.util.List;
import java.util.Map;

public class PersonalInfoContract
{
	public interface PersonalInfoPersentImpl
	{
		void loadPersonInfo();

		/**
		 * The activity passes null params for an avatar upload and null photo paths for a sex
		 * change.
		 */
		void saveInfo(Map<String, String> params, List<String> photoPaths);
	}

	public interface PersonalInfoView extends BaseView<PersonInfo>
	{
		void showPersonInfo(PersonInfo info);

		void onLoadError(String msg);

		void onEditSucceed(BaseInfo baseInfo);

		void onEditError(String msg);
	}

	public interface PersonalInfoModelImpl
	{
		void loadPersonInfo(BaseCallBack<PersonInfo> baseCallBack);

		void saveInfo(Map<String, String> params, List<String> photoPaths, BaseCallBack<BaseInfo> baseCallBack);
	}
}
