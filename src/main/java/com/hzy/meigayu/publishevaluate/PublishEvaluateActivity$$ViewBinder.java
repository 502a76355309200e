/*
 * Binds PublishEvaluateActivity's recycler and its toolbar right text view. The text view also
 * gets a debounced click listener that calls the activity's no-argument onClick. The returned
 * unbinder keeps the text view so that a single unbind can remove that listener and null both
 * fields.
 */
package com.hzy.meigayu.publishevaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class PublishEvaluateActivity$$ViewBinder<T extends PublishEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The recycler has no click binding, so it is not stored in the unbinder; unbindViews only
    // nulls its field.
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = finder.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'");
    unbinder.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishEvaluateActivity> implements Unbinder {
    private T target;

    View rightTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecycler = null;

      rightTextView.setOnClickListener(null);
      target.mTvToolbarRightText = null;
    }
  }
}
