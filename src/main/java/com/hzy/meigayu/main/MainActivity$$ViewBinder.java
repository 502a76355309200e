/*
 * Connects MainActivity's three view fields to the views in its layout and later clears them. bind
 * finds each view by id in source, casts it to the field's type and stores it on the target, then
 * returns an InnerUnbinder that keeps the target until unbind sets the same fields to null.
 */
package com.hzy.meigayu.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when source has no view with this
    // id, so binding needs all three ids in the layout.
    view = finder.findRequiredView(source, R.id.rBtn_main_tab1, "field 'rBtnMainTab1'");
    target.rBtnMainTab1 = finder.castView(view, R.id.rBtn_main_tab1, "field 'rBtnMainTab1'");
    view = finder.findRequiredView(source, R.id.rBtn_main_tab4, "field 'rBtnMainTab4'");
    target.rBtnMainTab4 = finder.castView(view, R.id.rBtn_main_tab4, "field 'rBtnMainTab4'");
    view = finder.findRequiredView(source, R.id.rg_main, "field 'rgMain'");
    target.rgMain = finder.castView(view, R.id.rg_main, "field 'rgMain'");
    return unbinder;
  }

  /** Creates the unbinder to be used for binding results views. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.rBtnMainTab1 = null;
      target.rBtnMainTab4 = null;
      target.rgMain = null;
    }
  }
}
