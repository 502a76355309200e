/*
 * Binds thirteen views of a LoginActivity to its fields. Each view is looked up by resource id in
 * the source and cast to the field's type. bind returns an unbinder that sets those same thirteen
 * fields back to null. bind must run before the activity reads the fields. unbind works only once,
 * because a second call finds the target cleared and throws.
 */
package com.hzy.meigayu.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return an unbinder that clears extra
    // fields.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView looks the id up in source; the quoted field description identifies the
    // field if no view with that id exists.
    view = finder.findRequiredView(source, R.id.edt_login_account, "field 'mEdtLoginAccount'");
    // castView turns the found view into the field's declared type, here ClearEditText, reusing
    // the same description if the cast fails.
    target.mEdtLoginAccount = finder.castView(view, R.id.edt_login_account, "field 'mEdtLoginAccount'");
    view = finder.findRequiredView(source, R.id.edt_login_password, "field 'mEdtLoginPassword'");
    target.mEdtLoginPassword = finder.castView(view, R.id.edt_login_password, "field 'mEdtLoginPassword'");
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget'");
    target.mTvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_create_account, "field 'mTvLoginCreateAccount'");
    target.mTvLoginCreateAccount = finder.castView(view, R.id.tv_login_create_account, "field 'mTvLoginCreateAccount'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    target.mIvToolbarCommonBack = finder.castView(view, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'");
    target.mTvToolbarCommonTitle = finder.castView(view, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'");
    // The id and field names differ here: the right-hand toolbar text view fills the field named
    // mTvToolbarCommonText.
    view = finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarCommonText'");
    target.mTvToolbarCommonText = finder.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarCommonText'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_common_delete, "field 'mIvToolbarCommonDelete'");
    target.mIvToolbarCommonDelete = finder.castView(view, R.id.iv_toolbar_common_delete, "field 'mIvToolbarCommonDelete'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu'");
    target.mIvToolbarCommonMenu = finder.castView(view, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu'");
    view = finder.findRequiredView(source, R.id.toolbar_common, "field 'mToolbarCommon'");
    target.mToolbarCommon = finder.castView(view, R.id.toolbar_common, "field 'mToolbarCommon'");
    view = finder.findRequiredView(source, R.id.ll_login_wechat_login, "field 'mLlLoginWechatLogin'");
    target.mLlLoginWechatLogin = finder.castView(view, R.id.ll_login_wechat_login, "field 'mLlLoginWechatLogin'");
    view = finder.findRequiredView(source, R.id.ll_login_qq_login, "field 'mLlLoginQqLogin'");
    target.mLlLoginQqLogin = finder.castView(view, R.id.ll_login_qq_login, "field 'mLlLoginQqLogin'");
    // Returning the unbinder lets the caller clear all thirteen fields later.
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Clears the bound view fields of the target when unbound.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * References the bound activity until unbind; null marks bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, which would otherwise clear a target that is no longer
      // held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the activity and makes any later unbind throw.
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns, or the ones left out would keep their views
     * after unbind.
     */
    protected void clearFields(T target) {
      target.mEdtLoginAccount = null;
      target.mEdtLoginPassword = null;
      target.mTvLoginForget = null;
      target.mBtnLogin = null;
      target.mTvLoginCreateAccount = null;
      target.mIvToolbarCommonBack = null;
      target.mTvToolbarCommonTitle = null;
      target.mTvToolbarCommonText = null;
      target.mIvToolbarCommonDelete = null;
      target.mIvToolbarCommonMenu = null;
      target.mToolbarCommon = null;
      target.mLlLoginWechatLogin = null;
      target.mLlLoginQqLogin = null;
    }
  }
}
