/*
 * Binds RechangeListActivity's tab strip and view pager fields to their views by id, and clears
 * them again on unbind. bind casts each required view to the field's type. The InnerUnbinder keeps
 * the activity until unbind sets both fields to null, and a second unbind throws
 * IllegalStateException.
 */
package com.hzy.meigayu.rechange;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.meigayu.R;

public class RechangeListActivity$$ViewBinder<T extends RechangeListActivity> implements ViewBinder<T> {
  /**
   * If the layout lacks either id, findRequiredView throws with the quoted field name in its
   * message.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabStrip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tabStrip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.vp_order_content, "field 'mVpOrderContent'");
    target.mVpOrderContent = finder.castView(view, R.id.vp_order_content, "field 'mVpOrderContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechangeListActivity> implements Unbinder {
    private T target;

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
      target.mTabStrip = null;
      target.mVpOrderContent = null;
    }
  }
}
