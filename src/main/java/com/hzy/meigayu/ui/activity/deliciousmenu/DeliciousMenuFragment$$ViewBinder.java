/*
 * Binds the fragment's RecyclerView and state layout by id in bind, and returns an unbinder that
 * clears both fields again.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class DeliciousMenuFragment$$ViewBinder<T extends DeliciousMenuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has a different type.
    view = finder.findRequiredView(source, R.id.recycler_delicious_menu, "field 'mRecyclerDeliciousMenu'");
    target.mRecyclerDeliciousMenu = finder.castView(view, R.id.recycler_delicious_menu, "field 'mRecyclerDeliciousMenu'");
    view = finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view, R.id.state_layout, "field 'mStateLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeliciousMenuFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is set to null after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the two fields that bind set, so the fragment holds no views after unbinding.
     */
    protected void releaseViews(T target) {
      target.mRecyclerDeliciousMenu = null;
      target.mStateLayout = null;
    }
  }
}
