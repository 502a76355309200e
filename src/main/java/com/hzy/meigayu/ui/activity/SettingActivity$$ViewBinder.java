/*
 * Connects SettingActivity to its inflated layout. bind looks up five views by resource id and
 * stores each in the matching activity field. It attaches click listeners to the three row
 * layouts, and each listener forwards to the activity's onClick(View). It returns an InnerUnbinder
 * that keeps the three clickable views, so unbind can later detach those listeners and null every
 * bound field; unbind works once per bind.
 */
package com.hzy.meigayu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as that view is
    // bound. createUnbinder is protected, so a subclass binder can supply its own unbinder type.
    SettingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming this description if the layout lacks the id, and
    // castView does the same if the view cannot be assigned to the field's type.
    view = finder.findRequiredView(source, R.id.ll_setting_help_mobile, "field 'mLlSettingHelpMobile' and method 'onClick'");
    target.mLlSettingHelpMobile = finder.castView(view, R.id.ll_setting_help_mobile, "field 'mLlSettingHelpMobile'");
    unbinder.mobileView = view;
    // The debouncing listener ignores further clicks on any debounced view until the current
    // click's handling has been posted through, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_cache_size, "field 'mTvSettingCacheSize'");
    target.mTvSettingCacheSize = finder.castView(view, R.id.tv_setting_cache_size, "field 'mTvSettingCacheSize'");
    view = finder.findRequiredView(source, R.id.ll_setting_clear_cache, "field 'mLlSettingClearCache' and method 'onClick'");
    target.mLlSettingClearCache = finder.castView(view, R.id.ll_setting_clear_cache, "field 'mLlSettingClearCache'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_version_info, "field 'mTvSettingVersionInfo'");
    target.mTvSettingVersionInfo = finder.castView(view, R.id.tv_setting_version_info, "field 'mTvSettingVersionInfo'");
    view = finder.findRequiredView(source, R.id.ll_setting_help_introduce, "field 'mLlSettingHelpIntroduce' and method 'onClick'");
    target.mLlSettingHelpIntroduce = finder.castView(view, R.id.ll_setting_help_introduce, "field 'mLlSettingHelpIntroduce'");
    unbinder.introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View mobileView;

    View clearCacheView;

    View introduceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      mobileView.setOnClickListener(null);
      target.mLlSettingHelpMobile = null;
      target.mTvSettingCacheSize = null;
      clearCacheView.setOnClickListener(null);
      target.mLlSettingClearCache = null;
      target.mTvSettingVersionInfo = null;
      introduceView.setOnClickListener(null);
      target.mLlSettingHelpIntroduce = null;
    }
  }
}
