/*
 * Binds SettingNewPasswdActivity's three annotated fields to the two password inputs and the
 * confirm button in its layout, and nulls them again on unbind. No click listener is set here; the
 * activity registers its own on the button.
 */
package com.hzy.meigayu.settingnewpasswd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class SettingNewPasswdActivity$$ViewBinder<T extends SettingNewPasswdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the layout, so all three fields are
    // non-null once bind returns.
    target.mEdtSettingNewpasswd = finder.castView(finder.findRequiredView(source, R.id.edt_setting_newpasswd, "field 'mEdtSettingNewpasswd'"), R.id.edt_setting_newpasswd, "field 'mEdtSettingNewpasswd'");
    target.mEdtSettingNewpasswdTwice = finder.castView(finder.findRequiredView(source, R.id.edt_setting_newpasswd_twice, "field 'mEdtSettingNewpasswdTwice'"), R.id.edt_setting_newpasswd_twice, "field 'mEdtSettingNewpasswdTwice'");
    target.mBtnSettingEnter = finder.castView(finder.findRequiredView(source, R.id.btn_setting_enter, "field 'mBtnSettingEnter'"), R.id.btn_setting_enter, "field 'mBtnSettingEnter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingNewPasswdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Bindings can be cleared once; target is nulled afterwards, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mEdtSettingNewpasswd = null;
      target.mEdtSettingNewpasswdTwice = null;
      target.mBtnSettingEnter = null;
    }
  }
}
