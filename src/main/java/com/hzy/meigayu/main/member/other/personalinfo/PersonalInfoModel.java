/*
 * Talks to the shop server for the personal info screen. loadPersonInfo posts to the detail
 * endpoint and parses the reply into PersonInfo. saveInfo posts optional form fields and avatar
 * files to the edit endpoint, showing a dialog while it waits. Both tag their request with the
 * activity. Both turn success into onSucceed and failure into onError with the exception's
 * message.
 */
package com.hzy.meigayu.main.member.other.personalinfo;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.PersonInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalInfoModel implements PersonalInfoContract.PersonalInfoModelImpl
{
	private Activity activity;

	public PersonalInfoModel(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void loadPersonInfo(final BaseCallBack<PersonInfo> baseCallBack)
	{
		// Loading uses a plain JsonCallback, so no progress dialog is shown.
		OkHttpUtils.post("http://www.shop.example/app/shop/member!member_detail.do").tag(activity)
				.execute(new JsonCallback<PersonInfo>(PersonInfo.class)
		{
			@Override
			public void onSuccess(PersonInfo personInfo, Call call, Response response)
			{
				handleSuccess(personInfo, call, response);
			}

			public void handleSuccess(PersonInfo personInfo, Call call, Response response)
			{
				baseCallBack.onSucceed(personInfo);
			}

			@Override
			public void onError(Call call, Response response, Exception e)
			{
				// The base error handling runs before the caller gets the message.
				super.onError(call, response, e);
				baseCallBack.onError(e.getMessage());
			}
		});
	}

	@Override
	public void saveInfo(Map<String, String> params, List<String> photoPaths, final BaseCallBack<BaseInfo> baseCallBack)
	{
		// Fields and files are added to this one request before it is executed.
		PostRequest postRequest = OkHttpUtils.post("http://www.shop.example/app/shop/member!member_edit.do").tag(activity);
		// Null params adds no form fields, so an avatar-only save sends just the file.
		if(params != null)
		{
			postRequest.params(params);
		}
		if(photoPaths != null)
		{
			// A single path sends one file under faceParamKey and its bare name under
			// faceFileNameKey.
			if(photoPaths.size() == 1)
			{
				File file = new File(photoPaths.get(0));
				postRequest.params(Contest.faceParamKey, file, file.getName());
				postRequest.params(Contest.faceFileNameKey, file.getName());
			}
			else if(photoPaths.size() > 1)
			{
				// Several paths send every file under the same key, with their names joined by
				// commas. For x.jpg and y.png the builder holds ",x.jpg,y.png", and substring(1)
				// gives "x.jpg,y.png". An empty list adds nothing.
				StringBuilder builder = new StringBuilder();
				for(String photoPath : photoPaths)
				{
					File file = new File(photoPath);
					postRequest.params(Contest.faceParamKey, file, file.getName());
					builder.append("," + file.getName());
				}
				postRequest.params(Contest.faceFileNameKey, builder.substring(1));
			}
		}

		// The dialog shows the given text while the save is running.
		postRequest.execute(new DialogCallback<BaseInfo>(activity, BaseInfo.class, "正在保存")
		{
			@Override
			public void onSuccess(BaseInfo baseInfo, Call call, Response response)
			{
				handleSuccess(baseInfo, call, response);
			}

			public void handleSuccess(BaseInfo baseInfo, Call call, Response response)
			{
				baseCallBack.onSucceed(baseInfo);
			}

			@Override
			public void onError(Call call, Response response, Exception e)
			{
				// The base error handling runs before the caller gets the message.
				super.onError(call, response, e);
				baseCallBack.onError(e.getMessage());
			}
		});
	}
}
