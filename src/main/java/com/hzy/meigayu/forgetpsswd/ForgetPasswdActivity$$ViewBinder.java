/*
 * Binds the four views of the forget-password layout to the activity's fields by id, and clears
 * them again on unbind. bind looks up each view, casts it to the field's type, stores it on the
 * target, and returns an unbinder that remembers that target. Calling unbind nulls the same four
 * fields and drops the target, so a second unbind call is rejected.
 */
package com.hzy.meigayu.forgetpsswd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ForgetPasswdActivity$$ViewBinder<T extends ForgetPasswdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'mEtForgetPhone'");
    // castView converts the found View to the field's declared type, EditText or Button here.
    target.mEtForgetPhone = finder.castView(view, R.id.et_forget_phone, "field 'mEtForgetPhone'");
    view = finder.findRequiredView(source, R.id.et_forget_code, "field 'mEtForgetCode'");
    target.mEtForgetCode = finder.castView(view, R.id.et_forget_code, "field 'mEtForgetCode'");
    view = finder.findRequiredView(source, R.id.btn_forget_get_code, "field 'mBtnForgetGetCode'");
    target.mBtnForgetGetCode = finder.castView(view, R.id.btn_forget_get_code, "field 'mBtnForgetGetCode'");
    view = finder.findRequiredView(source, R.id.btn_forget_next, "field 'mBtnForgetNext'");
    target.mBtnForgetNext = finder.castView(view, R.id.btn_forget_next, "field 'mBtnForgetNext'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind. The null target is the marker that the bindings are
   * already gone.
   */
  protected static class InnerUnbinder<T extends ForgetPasswdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so the unbinder stops referencing the activity, and so the check
      // above throws on any repeat call.
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets, or a cleared activity keeps references to its
     * views.
     */
    protected void unbindViews(T target) {
      target.mEtForgetPhone = null;
      target.mEtForgetCode = null;
      target.mBtnForgetGetCode = null;
      target.mBtnForgetNext = null;
    }
  }
}
