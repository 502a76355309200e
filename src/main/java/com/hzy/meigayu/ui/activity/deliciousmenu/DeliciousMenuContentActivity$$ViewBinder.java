/*
 * Finds the progress bar and the WebView of the content activity by id in bind, stores them on the
 * target, and returns an unbinder that sets both fields back to null.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class DeliciousMenuContentActivity$$ViewBinder<T extends DeliciousMenuContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description goes into the error raised if the id is missing or the view is of
    // another type.
    view = finder.findRequiredView(source, R.id.pb_help_bar, "field 'mPbHelpBar'");
    target.mPbHelpBar = finder.castView(view, R.id.pb_help_bar, "field 'mPbHelpBar'");
    view = finder.findRequiredView(source, R.id.wb_setting_content, "field 'mWbSettingContent'");
    target.mWbSettingContent = finder.castView(view, R.id.wb_setting_content, "field 'mWbSettingContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeliciousMenuContentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void releaseViews(T target) {
      target.mPbHelpBar = null;
      target.mWbSettingContent = null;
    }
  }
}
