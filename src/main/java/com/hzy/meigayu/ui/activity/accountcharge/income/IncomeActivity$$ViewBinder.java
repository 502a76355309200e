/*
 * Finds the activity's toolbar menu icon, list and state layout by id and assigns them to the
 * target's fields. It wires a debounced click on the icon to target.onClick(), then returns an
 * unbinder that later clears all three fields. findRequiredView is given a description of the
 * field, used when a required view cannot be found. The unbinder keeps the clickable view so its
 * listener can be detached, and it may run only once.
 */
package com.hzy.meigayu.ui.activity.accountcharge.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class IncomeActivity$$ViewBinder<T extends com.hzy.meigayu.ui.activity.accountcharge.income.IncomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonDelete' and method 'onClick'");
    target.mIvToolbarCommonDelete = finder.castView(view, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonDelete'");
    // Kept so doUnbind can remove the click listener from this same view.
    viewBinding.targetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecycler = finder.castView(finder.<View>findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    target.mStateLayout = finder.castView(finder.<View>findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.hzy.meigayu.ui.activity.accountcharge.income.IncomeActivity> implements Unbinder {
    private T target;

    View targetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      doUnbind(target);
      target = null;
    }

    protected void doUnbind(T target) {
      // targetView is always set in bind before the unbinder is returned, so it is non-null here.
      targetView.setOnClickListener(null);
      target.mIvToolbarCommonDelete = null;
      target.mRecycler = null;
      target.mStateLayout = null;
    }
  }
}
