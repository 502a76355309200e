/*
 * Binds BillIntroduceDialogFragment's confirm text view to its field and passes clicks on it to
 * the fragment's no-argument onClick. The unbinder keeps that view so unbind can remove the
 * listener even after the field is nulled. A second unbind throws IllegalStateException, because
 * target is set to null after the first.
 */
package com.hzy.meigayu.mineorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class BillIntroduceDialogFragment$$ViewBinder<T extends BillIntroduceDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_bill_introduce_enter, "field 'mTvBillIntroduceEnter' and method 'onClick'");
    target.mTvBillIntroduceEnter = (TextView) finder.castView(view, R.id.tv_bill_introduce_enter, "field 'mTvBillIntroduceEnter'");
    unbinder.enterView = view;
    // The debouncing listener lets a quick double tap run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }
  protected static class InnerUnbinder<T extends BillIntroduceDialogFragment> implements Unbinder {
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    private T target;

    View enterView;

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed through the saved view because the field is nulled on the next
      // line.
      enterView.setOnClickListener(null);
      target.mTvBillIntroduceEnter = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
