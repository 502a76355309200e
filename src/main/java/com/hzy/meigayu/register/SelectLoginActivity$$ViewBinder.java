/*
 * Wires SelectLoginActivity's annotated fields to views in its layout and routes clicks on the two
 * buttons to the activity's onClick. bind looks up each required view by id, casts it into the
 * target field and records both clickable views in an InnerUnbinder; unbind later clears those
 * listeners and nulls every bound field. Each binding can be cleared only once.
 */
package com.hzy.meigayu.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;

public class SelectLoginActivity$$ViewBinder<T extends SelectLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, so every field is non-null
    // once bind returns.
    target.mSimpleMemberHead = finder.castView(finder.findRequiredView(source, R.id.simple_member_head, "field 'mSimpleMemberHead'"), R.id.simple_member_head, "field 'mSimpleMemberHead'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_login_register, "field 'mBtnLoginRegister' and method 'onClick'");
    target.mBtnLoginRegister = finder.castView(view, R.id.btn_login_register, "field 'mBtnLoginRegister'");
    // Kept on the unbinder so unbindViews can remove the listener without relying on the activity
    // field.
    unbinder.registerClickView = view;
    // The debouncing listener suppresses clicks that follow each other too quickly, so a double
    // tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_bind, "field 'mBtnLoginBind' and method 'onClick'");
    target.mBtnLoginBind = finder.castView(view, R.id.btn_login_bind, "field 'mBtnLoginBind'");
    unbinder.bindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLoginName = finder.castView(finder.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName'"), R.id.tv_login_name, "field 'mTvLoginName'");
    target.mTvLoginType = finder.castView(finder.findRequiredView(source, R.id.tv_login_type, "field 'mTvLoginType'"), R.id.tv_login_type, "field 'mTvLoginType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectLoginActivity> implements Unbinder {
    private T target;

    View registerClickView;

    View bindClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mSimpleMemberHead = null;

      registerClickView.setOnClickListener(null);
      target.mBtnLoginRegister = null;

      bindClickView.setOnClickListener(null);
      target.mBtnLoginBind = null;

      target.mTvLoginName = null;
      target.mTvLoginType = null;
    }
  }
}
