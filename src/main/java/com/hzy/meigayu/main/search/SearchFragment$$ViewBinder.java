/*
 * Binds SearchFragment's five annotated views from the layout into its fields, and routes taps on
 * the delete text and the right toolbar text to the fragment's onClick. bind does the lookups and
 * returns an InnerUnbinder that holds the two clickable views. Calling unbind on it removes their
 * listeners and nulls every bound field, and it may be called only once per bind.
 */
package com.hzy.meigayu.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last string names the field, so a missing view id produces a readable error.
    view = finder.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    target.mIvToolbarCommonBack = finder.castView(view, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    view = finder.findRequiredView(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'");
    target.mClToolbarEdit = finder.castView(view, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'");
    view = finder.findRequiredView(source, R.id.tfly_serch_history, "field 'mTflySerchHistory'");
    target.mTflySerchHistory = finder.castView(view, R.id.tfly_serch_history, "field 'mTflySerchHistory'");
    view = finder.findRequiredView(source, R.id.tv_search_right_delete, "field 'mTvSearchRightDelete' and method 'onClick'");
    target.mTvSearchRightDelete = finder.castView(view, R.id.tv_search_right_delete, "field 'mTvSearchRightDelete'");
    // Kept on the unbinder because the field itself is nulled on unbind, and the listener must
    // still be removed from this view.
    unbinder.deleteView = view;
    // A debouncing listener lets only one of several rapid taps reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = finder.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'");
    unbinder.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    View deleteView;

    View rightTextView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      // Clearing target makes a second unbind throw instead of touching a released fragment.
      target = null;
    }

    protected void unbindViews(T target) {
      target.mIvToolbarCommonBack = null;
      target.mClToolbarEdit = null;
      target.mTflySerchHistory = null;
      deleteView.setOnClickListener(null);
      target.mTvSearchRightDelete = null;
      rightTextView.setOnClickListener(null);
      target.mTvToolbarRightText = null;
    }
  }
}
