/*
 * Binds the two views of MineOrderActivity by id and clears them again. bind looks up each
 * required view in the source, casts it and stores it on the target, then returns an unbinder made
 * through createUnbinder so a subclass can supply its own. Calling unbind on that unbinder nulls
 * both fields and drops its reference to the target.
 */
package com.hzy.meigayu.mineorder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.meigayu.R;

public class MineOrderActivity$$ViewBinder<T extends MineOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTabStrip = finder.castView(finder.findRequiredView(source, R.id.tabStrip, "field 'mTabStrip'"), R.id.tabStrip, "field 'mTabStrip'");
    target.mVpOrderContent = finder.castView(finder.findRequiredView(source, R.id.vp_order_content, "field 'mVpOrderContent'"), R.id.vp_order_content, "field 'mVpOrderContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mTabStrip = null;
      target.mVpOrderContent = null;
    }
  }
}
