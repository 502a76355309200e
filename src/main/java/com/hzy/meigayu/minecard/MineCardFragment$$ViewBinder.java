/*
 * Butterknife binder for MineCardFragment that assigns the coupon RecyclerView, the StateLayout
 * and the SpringView from the source view. It returns an unbinder that clears those three fields.
 */
package com.hzy.meigayu.minecard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MineCardFragment$$ViewBinder<T extends MineCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with a message naming the field when the id is missing, so the fragment
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.recycler_card_content, "field 'mRecyclerCardContent'");
    target.mRecyclerCardContent = finder.castView(view, R.id.recycler_card_content, "field 'mRecyclerCardContent'");
    view = finder.findRequiredView(source, R.id.state_card_layout, "field 'mStateCardLayout'");
    target.mStateCardLayout = finder.castView(view, R.id.state_card_layout, "field 'mStateCardLayout'");
    view = finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'");
    target.mSpingView = finder.castView(view, R.id.sping_view, "field 'mSpingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineCardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled after clearing the fields, so a second call throws
      // instead of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to its views.
     */
    protected void unbind(T target) {
      target.mRecyclerCardContent = null;
      target.mStateCardLayout = null;
      target.mSpingView = null;
    }
  }
}
