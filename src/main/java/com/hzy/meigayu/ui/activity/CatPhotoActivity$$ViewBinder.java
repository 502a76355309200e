/*
 * Binds six views from the layout source into the fields of a CatPhotoActivity and returns an
 * unbinder that later clears them. bind looks up each view by id with findRequiredView, so a
 * missing id fails at bind time rather than later. Four results are passed through castView to
 * reach the declared field types; mBg and mStatusBarFix are plain View fields and are assigned
 * directly. The unbinder holds the target until unbind, which nulls all six fields and then drops
 * its own reference.
 */
package com.hzy.meigayu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.HackyViewPager;

public class CatPhotoActivity$$ViewBinder<T extends CatPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.photo_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.photo_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.photo_count_tv, "field 'mPhotoCountTv'");
    target.mPhotoCountTv = finder.castView(view, R.id.photo_count_tv, "field 'mPhotoCountTv'");
    view = finder.findRequiredView(source, R.id.photo_text_layout, "field 'mPhotoTextLayout'");
    target.mPhotoTextLayout = finder.castView(view, R.id.photo_text_layout, "field 'mPhotoTextLayout'");
    view = finder.findRequiredView(source, R.id.activity_news_photo_detail, "field 'mActivityNewsPhotoDetail'");
    target.mActivityNewsPhotoDetail = finder.castView(view, R.id.activity_news_photo_detail, "field 'mActivityNewsPhotoDetail'");
    target.mBg = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mStatusBarFix = finder.findRequiredView(source, R.id.status_bar_fix, "field 'mStatusBarFix'");
    return unbinder;
  }

  /**
   * Being protected and non-final, this can be overridden by a subclass binder to return an
   * InnerUnbinder that releases more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CatPhotoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mViewPager = null;
      target.mPhotoCountTv = null;
      target.mPhotoTextLayout = null;
      target.mActivityNewsPhotoDetail = null;
      target.mBg = null;
      target.mStatusBarFix = null;
    }
  }
}
