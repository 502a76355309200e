/*
 * Looks up the three views of the email-binding screen by resource id, casts them to their field
 * types and stores them in the activity's fields. It returns an unbinder that later nulls those
 * same fields. Binding and unbinding must mirror each other field for field, and unbind is allowed
 * once per binding.
 */
package com.hzy.meigayu.checkemail;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class BindEmailActivity$$ViewBinder<T extends BindEmailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is passed so that errors from the finder name the field.
    target.mEdtBindEmailAddress = (EditText)finder.castView(finder.findRequiredView(source, R.id.edt_bind_email_address, "field 'mEdtBindEmailAddress'"), R.id.edt_bind_email_address, "field 'mEdtBindEmailAddress'");
    target.mBtnBackBindEmailGetCode = (Button)finder.castView(finder.findRequiredView(source, R.id.btn_back_bind_email_get_code, "field 'mBtnBackBindEmailGetCode'"), R.id.btn_back_bind_email_get_code, "field 'mBtnBackBindEmailGetCode'");
    target.mEdtBindEmailCode = (EditText)finder.castView(finder.findRequiredView(source, R.id.edt_bind_email_code, "field 'mEdtBindEmailCode'"), R.id.edt_bind_email_code, "field 'mEdtBindEmailCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindEmailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list every field set in bind, or a view would stay referenced after unbinding.
     */
    protected void clearFields(T target) {
      target.mEdtBindEmailAddress = null;
      target.mBtnBackBindEmailGetCode = null;
      target.mEdtBindEmailCode = null;
    }
  }
}
