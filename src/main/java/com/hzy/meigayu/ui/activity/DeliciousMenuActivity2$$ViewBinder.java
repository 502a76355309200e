/*
 * Binds the progress bar and WebView of DeliciousMenuActivity2 into its fields and returns an
 * unbinder that clears them. Each view is looked up with findRequiredView, so a missing id fails
 * at bind time. Each result is then cast to its declared field type with castView. The unbinder
 * keeps the target until unbind nulls both fields.
 */
package com.hzy.meigayu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class DeliciousMenuActivity2$$ViewBinder<T extends DeliciousMenuActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pb_help_bar, "field 'mPbHelpBar'");
    target.mPbHelpBar = finder.castView(view, R.id.pb_help_bar, "field 'mPbHelpBar'");
    view = finder.findRequiredView(source, R.id.wb_setting_content, "field 'mWbSettingContent'");
    target.mWbSettingContent = finder.castView(view, R.id.wb_setting_content, "field 'mWbSettingContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DeliciousMenuActivity2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbind has run, target is null, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mPbHelpBar = null;
      target.mWbSettingContent = null;
    }
  }
}
