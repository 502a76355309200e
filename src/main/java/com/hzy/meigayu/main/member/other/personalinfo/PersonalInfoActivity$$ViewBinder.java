/*
 * Connects a PersonalInfoActivity to its layout and undoes that connection later. bind looks up
 * each required view by id in source, casts it and stores it in the matching target field. The
 * eight clickable rows also have their view kept in the unbinder and get a listener that calls
 * target.onClick. The returned unbinder removes those listeners and nulls every field. It can be
 * used once; a second unbind throws.
 */
package com.hzy.meigayu.main.member.other.personalinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements
																																							ViewBinder<T>
{

	@Override
	public Unbinder bind(final Finder finder, T target, Object source)
	{
		// The unbinder is created first so each clickable view can be recorded in it as it is
		// found.
		InnerUnbinder unbinder = createUnbinder(target);

		View view;
		// findRequiredView fails with the given description if the layout lacks this id, so a
		// renamed id breaks binding here.
		target.mSimplePersonalAccountHead =
				finder.castView(finder.findRequiredView(source, R.id.simple_personal_account_head, "field 'mSimplePersonalAccountHead'"),
						R.id.simple_personal_account_head, "field 'mSimplePersonalAccountHead'");
		// The view is held in a local because it is used three times: for the field, for the
		// unbinder and for the listener.
		view = finder.findRequiredView(source, R.id.ll_personal_select_head, "field 'mLlPersonalSelectHead' and method 'onClick'");
		target.mLlPersonalSelectHead = finder.castView(view, R.id.ll_personal_select_head, "field 'mLlPersonalSelectHead'");
		// This reference lets clearViews remove the listener after the target's field has been
		// nulled.
		unbinder.selectHeadView = view;
		// Every row forwards to the same target.onClick, which tells the rows apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.mTvPersonalAccountName =
				finder.castView(finder.findRequiredView(source, R.id.tv_personal_account_name, "field 'mTvPersonalAccountName'"),
						R.id.tv_personal_account_name, "field 'mTvPersonalAccountName'");
		view = finder.findRequiredView(source, R.id.ll_personal_account_name, "field 'mLlPersonalAccountName' and method 'onClick'");
		target.mLlPersonalAccountName = finder.castView(view, R.id.ll_personal_account_name, "field 'mLlPersonalAccountName'");
		unbinder.accountNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.mTvPersonalAccountSex =
				finder.castView(finder.findRequiredView(source, R.id.tv_personal_account_sex, "field 'mTvPersonalAccountSex'"),
						R.id.tv_personal_account_sex, "field 'mTvPersonalAccountSex'");
		view = finder.findRequiredView(source, R.id.ll_personal_account_sex, "field 'mLlPersonalAccountSex' and method 'onClick'");
		target.mLlPersonalAccountSex = finder.castView(view, R.id.ll_personal_account_sex, "field 'mLlPersonalAccountSex'");
		unbinder.accountSexView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.mTvPersonalAccountEmail =
				finder.castView(finder.findRequiredView(source, R.id.tv_personal_account_email, "field 'mTvPersonalAccountEmail'"),
						R.id.tv_personal_account_email, "field 'mTvPersonalAccountEmail'");
		view = finder.findRequiredView(source, R.id.ll_personal_account_email, "field 'mLlPersonalAccountEmail' and method 'onClick'");
		target.mLlPersonalAccountEmail = finder.castView(view, R.id.ll_personal_account_email, "field 'mLlPersonalAccountEmail'");
		unbinder.accountEmailView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// The password row has no text field of its own, only the clickable row.
		view = finder.findRequiredView(source, R.id.ll_personal_account_passwd, "field 'mLlPersonalAccountPasswd' and method 'onClick'");
		target.mLlPersonalAccountPasswd = finder.castView(view, R.id.ll_personal_account_passwd, "field 'mLlPersonalAccountPasswd'");
		unbinder.accountPasswdView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_personal_exit, "field 'mBtnPersonalExit' and method 'onClick'");
		target.mBtnPersonalExit = finder.castView(view, R.id.btn_personal_exit, "field 'mBtnPersonalExit'");
		unbinder.exitView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// The state layout is bound as a field only and gets no click handler.
		target.mSlPersonalContent =
				finder.castView(finder.findRequiredView(source, R.id.sl_personal_content, "field 'mSlPersonalContent'"),
						R.id.sl_personal_content, "field 'mSlPersonalContent'");
		view = finder.findRequiredView(source, R.id.ll_personal_change_phone, "field 'mLlPersonalChangePhone' and method 'onClick'");
		target.mLlPersonalChangePhone = finder.castView(view, R.id.ll_personal_change_phone, "field 'mLlPersonalChangePhone'");
		unbinder.changePhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.mTvPersonalPhone =
				finder.castView(finder.findRequiredView(source, R.id.tv_personal_phone, "field 'mTvPersonalPhone'"),
						R.id.tv_personal_phone, "field 'mTvPersonalPhone'");
		view = finder.findRequiredView(source, R.id.ll_personal_pay_passwd, "field 'mLlPersonalPayPasswd' and method 'onClick'");
		target.mLlPersonalPayPasswd = finder.castView(view, R.id.ll_personal_pay_passwd, "field 'mLlPersonalPayPasswd'");
		unbinder.payPasswdView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});

		// The caller must keep this unbinder and call unbind once when the views go away.
		return unbinder;
	}

	/**
	 * A subclass can override this hook to return its own unbinder subclass.
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target and the views that carry listeners, so the bindings can be cleared later.
	 */
	protected static class InnerUnbinder<T extends PersonalInfoActivity>
			implements Unbinder
	{
		/**
		 * This field is set to null after clearing and doubles as the "already unbound" flag.
		 */
		private T target;
		View selectHeadView;
		View accountNameView;
		View accountSexView;
		View accountEmailView;
		View accountPasswdView;
		View exitView;
		View changePhoneView;
		View payPasswdView;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// A second unbind finds target null and throws instead of clearing again.
			if(target == null)
				throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			// Nulling the reference also drops the unbinder's hold on the activity.
			target = null;
		}

		/**
		 * Fields are nulled and listeners removed in the same order they were bound. Every view
		 * field set in bind must be cleared here too.
		 */
		protected void clearViews(T target)
		{
			target.mSimplePersonalAccountHead = null;
			selectHeadView.setOnClickListener(null);
			target.mLlPersonalSelectHead = null;
			target.mTvPersonalAccountName = null;
			accountNameView.setOnClickListener(null);
			target.mLlPersonalAccountName = null;
			target.mTvPersonalAccountSex = null;
			accountSexView.setOnClickListener(null);
			target.mLlPersonalAccountSex = null;
			target.mTvPersonalAccountEmail = null;
			accountEmailView.setOnClickListener(null);
			target.mLlPersonalAccountEmail = null;
			accountPasswdView.setOnClickListener(null);
			target.mLlPersonalAccountPasswd = null;
			exitView.setOnClickListener(null);
			target.mBtnPersonalExit = null;
			target.mSlPersonalContent = null;
			changePhoneView.setOnClickListener(null);
			target.mLlPersonalChangePhone = null;
			target.mTvPersonalPhone = null;
			payPasswdView.setOnClickListener(null);
			target.mLlPersonalPayPasswd = null;
		}
	}
}
