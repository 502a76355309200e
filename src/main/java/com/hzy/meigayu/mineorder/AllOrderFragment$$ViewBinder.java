/*
 * Wires AllOrderFragment's three view fields to their layout views and clears them again. bind
 * looks up each id as a required view, casts it to the field's type and assigns it directly, so
 * the fields must be reachable from this package. unbind nulls the same fields and then drops its
 * target, so a second call throws IllegalStateException.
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

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerOrderContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'"), R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    target.mStateOrderLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, R.id.state_order_layout, "field 'mStateOrderLayout'"), R.id.state_order_layout, "field 'mStateOrderLayout'");
    target.mSpingView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'"), R.id.sping_view, "field 'mSpingView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerOrderContent = null;
      target.mStateOrderLayout = null;
      target.mSpingView = null;
    }
  }
}
