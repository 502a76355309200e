/*
 * Binds the three views WaitSentFragment reads: the order list, the state layout and the
 * pull-to-refresh container. bind looks each one up by id in the source and casts it into the
 * fragment's package-private field, then returns an InnerUnbinder that holds the target. Calling
 * unbind once nulls the same three fields; a second call throws, because the target reference is
 * already cleared.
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

public class WaitSentFragment$$ViewBinder<T extends WaitSentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups through createUnbinder, which is protected, so a
    // subclass may return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description passed to findRequiredView and castView for that
    // id.
    view = (View) finder.findRequiredView(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    target.mRecyclerOrderContent = (RecyclerView) finder.castView(view, R.id.recycler_order_content, "field 'mRecyclerOrderContent'");
    view = (View) finder.findRequiredView(source, R.id.state_order_layout, "field 'mStateOrderLayout'");
    target.mStateOrderLayout = (StateLayout) finder.castView(view, R.id.state_order_layout, "field 'mStateOrderLayout'");
    view = (View) finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'");
    target.mSpingView = (SpringView) finder.castView(view, R.id.sping_view, "field 'mSpingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WaitSentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing target is what makes a repeated unbind reach the IllegalStateException above.
      target = null;
    }

    protected void unbindFields(T target) {
      target.mRecyclerOrderContent = null;
      target.mStateOrderLayout = null;
      target.mSpingView = null;
    }
  }
}
