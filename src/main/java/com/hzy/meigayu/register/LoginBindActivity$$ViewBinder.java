/*
 * Binds the account-binding screen's layout to LoginBindActivity: phone and password inputs, bind
 * button, avatar and name text. bind resolves each view by id, and findRequiredView fails if a
 * view is missing. It wires the button to the activity's no-argument onClick through a debouncing
 * listener. The returned InnerUnbinder keeps the button view so unbind can detach that listener
 * and null all five fields; a second unbind throws IllegalStateException.
 */
package com.hzy.meigayu.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class LoginBindActivity$$ViewBinder<T extends LoginBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The inputs, avatar and name get no listener, so they are only cast into fields and are not
    // kept on the unbinder.
    target.mEdtRegisterAccount = finder.castView(finder.findRequiredView(source, R.id.edt_register_account, "field 'mEdtRegisterAccount'"), R.id.edt_register_account, "field 'mEdtRegisterAccount'");
    target.mEdtLoginPassword = finder.castView(finder.findRequiredView(source, R.id.edt_login_password, "field 'mEdtLoginPassword'"), R.id.edt_login_password, "field 'mEdtLoginPassword'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_login_register, "field 'mBtnLoginRegister' and method 'onClick'");
    target.mBtnLoginRegister = finder.castView(view, R.id.btn_login_register, "field 'mBtnLoginRegister'");
    // Only the button is stored, because it is the only view with a listener to remove later.
    unbinder.loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view argument because this screen has a single click target.
        target.onClick();
      }
    });
    target.mSimpleMemberHead = finder.castView(finder.findRequiredView(source, R.id.simple_member_head, "field 'mSimpleMemberHead'"), R.id.simple_member_head, "field 'mSimpleMemberHead'");
    target.mTvLoginName = finder.castView(finder.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName'"), R.id.tv_login_name, "field 'mTvLoginName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginBindActivity> implements Unbinder {
    private T target;

    View loginButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * The listener is removed through the stored view, which is still reachable after the target's
     * button field is set to null.
     */
    protected void clearBindings(T target) {
      target.mEdtRegisterAccount = null;
      target.mEdtLoginPassword = null;
      loginButton.setOnClickListener(null);
      target.mBtnLoginRegister = null;
      target.mSimpleMemberHead = null;
      target.mTvLoginName = null;
    }
  }
}
