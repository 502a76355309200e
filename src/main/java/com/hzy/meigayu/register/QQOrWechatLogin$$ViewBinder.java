/*
 * Binds the QQOrWechatLogin layout's views into the activity's fields and routes clicks on the two
 * buttons to its onClick. It returns an unbinder that later undoes this. bind finds each view by
 * id through the Finder, casts it to the field's type and assigns it. The two clickable views are
 * also stored on the InnerUnbinder so their listeners can be detached. unbind can succeed only
 * once, because it clears its target reference afterwards.
 */
package com.hzy.meigayu.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ClearEditText;

public class QQOrWechatLogin$$ViewBinder<T extends QQOrWechatLogin> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. The description string names the field, so
   * a missing or wrongly typed view is reported by field name. Fields are assigned in layout
   * order, and the click listeners capture target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound, so each clickable view can be recorded on
    // it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSimpleMemberHead = finder.castView(finder.findRequiredView(source, R.id.simple_member_head, "field 'mSimpleMemberHead'"), R.id.simple_member_head, "field 'mSimpleMemberHead'");
    target.mTvLoginName = finder.castView(finder.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName'"), R.id.tv_login_name, "field 'mTvLoginName'");
    target.mEdtRegisterAccount = finder.castView(finder.findRequiredView(source, R.id.edt_register_account, "field 'mEdtRegisterAccount'"), R.id.edt_register_account, "field 'mEdtRegisterAccount'");
    target.mEdtRegisterCode = finder.castView(finder.findRequiredView(source, R.id.edt_register_code, "field 'mEdtRegisterCode'"), R.id.edt_register_code, "field 'mEdtRegisterCode'");
    View view;
    // The description names both the field and the method, because this one view feeds a field and
    // a click handler.
    view = finder.findRequiredView(source, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode' and method 'onClick'");
    target.mBtnRegisterApplyCode = finder.castView(view, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode'");
    // The view is kept here so that unbindViews can remove its listener after the field has been
    // nulled.
    unbinder.applyCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mEdtLoginPassword = finder.castView(finder.findRequiredView(source, R.id.edt_login_password, "field 'mEdtLoginPassword'"), R.id.edt_login_password, "field 'mEdtLoginPassword'");
    target.mEdtLoginPasswordTwice = finder.castView(finder.findRequiredView(source, R.id.edt_login_password_twice, "field 'mEdtLoginPasswordTwice'"), R.id.edt_login_password_twice, "field 'mEdtLoginPasswordTwice'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view1, R.id.btn_register, "field 'mBtnRegister'");
    unbinder.registerView = view1;
    view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mContentQqlogin = finder.castView(finder.findRequiredView(source, R.id.content_qqlogin, "field 'mContentQqlogin'"), R.id.content_qqlogin, "field 'mContentQqlogin'");
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can return its own InnerUnbinder subtype
   * without changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the two views that have listeners, so that everything bind set up
   * can be reversed.
   */
  protected static class InnerUnbinder<T extends QQOrWechatLogin> implements Unbinder {
    private T target;

    View applyCodeView;

    View registerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of silently clearing views, because target was nulled
      // by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Relies on bind having finished, since applyCodeView and registerView are dereferenced
     * directly. Listeners are removed and every bound field is set back to null.
     */
    protected void unbindViews(T target) {
      target.mSimpleMemberHead = null;
      target.mTvLoginName = null;
      target.mEdtRegisterAccount = null;
      target.mEdtRegisterCode = null;
      applyCodeView.setOnClickListener(null);
      target.mBtnRegisterApplyCode = null;
      target.mEdtLoginPassword = null;
      target.mEdtLoginPasswordTwice = null;
      registerView.setOnClickListener(null);
      target.mBtnRegister = null;
      target.mContentQqlogin = null;
    }
  }
}
