/*
 * Binds the single nickname EditText of ChangeNickNameActivity into its field and returns an
 * unbinder that sets the field back to null. findRequiredView fails at bind time if the id is
 * missing from the layout. castView converts the result to the field's EditText type.
 */
package com.hzy.meigayu.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ChangeNickNameActivity$$ViewBinder<T extends ChangeNickNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_change_name_new_name, "field 'mEdtChangeNameNewName'");
    target.mEdtChangeNameNewName = finder.castView(view, R.id.edt_change_name_new_name, "field 'mEdtChangeNameNewName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangeNickNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mEdtChangeNameNewName = null;
    }
  }
}
