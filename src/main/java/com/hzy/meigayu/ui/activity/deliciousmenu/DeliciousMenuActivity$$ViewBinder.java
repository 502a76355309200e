/*
 * Looks up the five views of the menu activity by id when bind runs, casts each to the type of its
 * field and stores it on the target. It then returns an unbinder that later sets those same five
 * fields to null. Lookups go through the Finder, so the source can be any object the Finder can
 * search.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;
import com.lzy.widget.HeaderViewPager;

public class DeliciousMenuActivity$$ViewBinder<T extends DeliciousMenuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has another type.
    view = finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view, R.id.state_layout, "field 'mStateLayout'");
    view = finder.findRequiredView(source, R.id.tabStrip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tabStrip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'mScrollableLayout'");
    target.mScrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'mScrollableLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeliciousMenuActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because target is set to null after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind set, so the activity keeps no view references after
     * unbinding.
     */
    protected void releaseViews(T target) {
      target.mStateLayout = null;
      target.mTabStrip = null;
      target.mViewPager = null;
      target.mScrollableLayout = null;
      target.mBanner = null;
    }
  }
}
