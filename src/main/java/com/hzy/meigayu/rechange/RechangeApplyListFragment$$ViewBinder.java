/*
 * Binds RechangeApplyListFragment's list, state layout and pull-to-refresh container from the
 * source view with ButterKnife. None of these views gets a listener here, so the unbinder holds
 * only the target and unbind just nulls the three fields. A second unbind throws because the
 * target is cleared after the first one.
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

public class RechangeApplyListFragment$$ViewBinder<T extends com.hzy.meigayu.rechange.RechangeApplyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name when the id is missing from the layout, and
    // castView fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    target.mRecyclerOrderContent = finder.castView(view, R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    view = finder.findRequiredView(source, R.id.state_order_layout, "field 'mStateOrderLayout'");
    target.mStateOrderLayout = finder.castView(view, R.id.state_order_layout, "field 'mStateOrderLayout'");
    view = finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'");
    target.mSpingView = finder.castView(view, R.id.sping_view, "field 'mSpingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.hzy.meigayu.rechange.RechangeApplyListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to views that are being torn down.
     */
    protected void unbindViews(T target) {
      target.mRecyclerOrderContent = null;
      target.mStateOrderLayout = null;
      target.mSpingView = null;
    }
  }
}
