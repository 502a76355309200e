/*
 * Fetches the member home data from the shop server and hands it to a callback. The POST request
 * is tagged with the activity, and a DialogCallback parses the body into MemberInfo. On success
 * the parsed object goes to callback.onSucceed. On failure the base error handling runs first, and
 * then the exception's message goes to callback.onError.
 */
package com.hzy.meigayu.main.member;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.info.MemberInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MemberModel implements MemberContract.MemberModelImpl
{
	private Activity activity;

	public MemberModel(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void loadMemberInfo(final BaseCallBack<MemberInfo> callback)
	{
		OkHttpUtils.post("http://www.shop.example/app/shop/member!member_home.do")
				.tag(activity).execute(new DialogCallback<MemberInfo>(activity, MemberInfo.class)
		{
			@Override
			public void onSuccess(MemberInfo memberInfo, Call call, Response response)
			{
				// Passes the response on through handleSuccess, so the parsed object only goes to
				// the caller's callback.
				handleSuccess(memberInfo, call, response);
			}

			public void handleSuccess(MemberInfo memberInfo, Call call, Response response)
			{
				callback.onSucceed(memberInfo);
			}

			@Override
			public void onError(Call call, Response response, Exception e)
			{
				// The base DialogCallback handling runs before the caller is told, so its own
				// error behaviour still applies.
				super.onError(call, response, e);
				callback.onError(e.getMessage());
			}
		});
	}
}
