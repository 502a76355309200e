package com.hzy.meigayu.ui.activity.buying;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

/**
 * Binds the state layout of BuyingActivity to its field.
 */
public class BuyingActivity$$ViewBinder<T extends BuyingActivity> implements ViewBinder<T> {
  /** Binds the views of the specified target and returns its unbinder. */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Create the unbinder for the target.
    final InnerUnbinder<T> unbinder = createUnbinder(target);

    // Apply any bindings to the unbinder and target.
    final View view1;
    // Throws if state_layout is missing from the layout.
    view1 = finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view1, R.id.state_layout, "field 'mStateLayout'");
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuyingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // A null target marks the bindings as cleared.
      target = null;
    }

    protected void unbindViews(T target) {
      // Nulling the field releases the layout view held by the activity.
      target.mStateLayout = null;
    }
  }
}
