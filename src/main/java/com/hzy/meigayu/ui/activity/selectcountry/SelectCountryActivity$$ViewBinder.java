/*
 * Binds the select-country screen's RecyclerView and StateLayout fields to their views by id and
 * later clears them. bind looks up each view in the source and assigns it to the target's field,
 * then returns an InnerUnbinder that holds the target. Calling unbind() on that object nulls the
 * same fields. So bind must come before unbind, and unbind may run only once.
 */
package com.hzy.meigayu.ui.activity.selectcountry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class SelectCountryActivity$$ViewBinder<T extends SelectCountryActivity> implements ViewBinder<T> {
  /**
   * The lookups run in a fixed order, recycler first and then state layout. The quoted field names
   * are only used in the error text when a view is absent or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when no view with this id exists in the
    // source. Because of that, the field is never left unbound without an exception.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view, R.id.state_layout, "field 'mStateLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target so unbind can reach its fields. It is protected and static so a
   * subclass binder can extend clearBindings for extra fields.
   */
  protected static class InnerUnbinder<T extends SelectCountryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call fails loudly
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.mRecycler = null;
      target.mStateLayout = null;
    }
  }
}
