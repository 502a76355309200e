/*
 * Binds and releases the three views of WaitReceiveFragment for ButterKnife. bind finds each
 * required id in source, casts it to the field's type and assigns it to the fragment, returning an
 * InnerUnbinder that keeps the fragment. unbind nulls the same fields via releaseViews and forgets
 * the fragment, which makes a second unbind throw IllegalStateException.
 */
package com.hzy.meigayu.mineorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class WaitReceiveFragment$$ViewBinder<T extends WaitReceiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // A missing id makes findRequiredView throw, so bind fails outright rather than leaving any of
    // the three fields null.
    target.mRecyclerOrderContent = finder.castView(finder.findRequiredView(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'"), R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    target.mStateOrderLayout = finder.castView(finder.findRequiredView(source, R.id.state_order_layout, "field 'mStateOrderLayout'"), R.id.state_order_layout, "field 'mStateOrderLayout'");
    target.mSpingView = finder.castView(finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'"), R.id.sping_view, "field 'mSpingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.hzy.meigayu.mineorder.WaitReceiveFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Mirrors bind: every field assigned there is nulled here.
     */
    protected void releaseViews(T target) {
            target.mRecyclerOrderContent = null;
            target.mStateOrderLayout = null;
            target.mSpingView = null;
    }
}
}
