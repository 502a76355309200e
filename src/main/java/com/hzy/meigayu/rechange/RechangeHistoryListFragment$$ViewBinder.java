/*
 * Connects RechangeHistoryListFragment's three view fields to views found in its layout, and
 * clears them again later. bind looks up each view by id, casts it to the field's type and stores
 * it on the target. The returned InnerUnbinder holds the target so that unbind can set the same
 * three fields back to null. bind needs the layout to exist already, and unbind may be called only
 * once.
 */
package com.hzy.meigayu.rechange;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class RechangeHistoryListFragment$$ViewBinder<T extends RechangeHistoryListFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field if the id is absent
   * from source, so a missing view stops binding instead of leaving a null field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    target.mRecyclerOrderContent = finder.castView(view, R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    view = finder.findRequiredView(source, R.id.state_order_layout, "field 'mStateOrderLayout'");
    target.mStateOrderLayout = finder.castView(view, R.id.state_order_layout, "field 'mStateOrderLayout'");
    view = finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'");
    target.mSpingView = finder.castView(view, R.id.sping_view, "field 'mSpingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechangeHistoryListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes a second unbind throw
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerOrderContent = null;
      target.mStateOrderLayout = null;
      target.mSpingView = null;
    }
  }
}
