/*
 * Binds RechangeListItemDetailActivity's two order text views and its help row, and routes a click
 * on the help row to the activity's onClick. The click listener filters out repeated clicks that
 * arrive in quick succession. InnerUnbinder keeps the help view so that unbind can remove its
 * listener before clearing the fields. A second unbind throws IllegalStateException.
 */
package com.hzy.meigayu.rechange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class RechangeListItemDetailActivity$$ViewBinder<T extends RechangeListItemDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_rechange_order, "field 'mTvRechangeOrder'");
    target.mTvRechangeOrder = finder.castView(view, R.id.tv_rechange_order, "field 'mTvRechangeOrder'");
    view = finder.findRequiredView(source, R.id.tv_rechange_order2, "field 'mTvRechangeOrder2'");
    target.mTvRechangeOrder2 = finder.castView(view, R.id.tv_rechange_order2, "field 'mTvRechangeOrder2'");
    // The description names both the field and the method, so a missing help row fails with a
    // message about both bindings.
    view = finder.findRequiredView(source, R.id.ll_rechange_apply_detail_help, "field 'mLlRechangeApplyDetailHelp' and method 'onClick'");
    target.mLlRechangeApplyDetailHelp = finder.castView(view, R.id.ll_rechange_apply_detail_help, "field 'mLlRechangeApplyDetailHelp'");
    // The unbinder keeps its own reference to the view, so unbind can still remove the listener,
    // which captures the target, after the activity's field is set to null.
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechangeListItemDetailActivity> implements Unbinder {
    private T target;

    View helpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRechangeOrder = null;
      target.mTvRechangeOrder2 = null;
      helpView.setOnClickListener(null);
      target.mLlRechangeApplyDetailHelp = null;
    }
  }
}
