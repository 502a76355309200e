/*
 * Loads member data through a MemberModel and hands the result to the view. The presenter builds
 * its own model from the activity it is given. loadData adapts the model's callback: a success
 * goes to view.showMemberInfo and an error message goes to view.showMessage.
 */
package com.hzy.meigayu.main.member;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.MemberInfo;

public class MemberPresenter implements MemberContract.MemberPresenterImpl
{
	private MemberContract.MemberView view;
	private MemberModel model;

	public MemberPresenter(MemberContract.MemberView view, Activity activity)
	{
		this.view = view;
		// The activity is passed on so the model can tag its request and show its dialog.
		model = new MemberModel(activity);
	}

	@Override
	public void loadData()
	{
		model.loadMemberInfo(new BaseCallBack<MemberInfo>()
		{
			@Override
			public void onSucceed(MemberInfo memberInfo)
			{
				handleSuccess(memberInfo);
			}

			public void handleSuccess(MemberInfo memberInfo)
			{
				view.showMemberInfo(memberInfo);
			}

			@Override
			public void onError(String msg)
			{
				// The message may be whatever the model took from the exception, with no extra
				// wording added.
				view.showMessage(msg);
			}
		});
	}
}
