/*
 * Wires the agreement screen's views to RchangeAgreeActivity with ButterKnife. bind looks up three
 * required views in the source and stores them in the activity's fields. Taps on the next button
 * and the agree icon are routed to the activity's onClick through debounced listeners. The
 * returned InnerUnbinder keeps the two clickable views so that unbind can detach their listeners
 * and null every bound field, and it allows one unbind per bind.
 */
package com.hzy.meigayu.rechange;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class RchangeAgreeActivity$$ViewBinder<T extends com.hzy.meigayu.rechange.RchangeAgreeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each bound id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.btn_rechange_next, "field 'mBtnRechangeNext' and method 'onClick'");
    target.mBtnRechangeNext = finder.castView(view, R.id.btn_rechange_next, "field 'mBtnRechangeNext'");
    unbinder.viewRechangeNext = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rechange_agree, "field 'mIvRechangeAgree' and method 'onClick'");
    target.mIvRechangeAgree = finder.castView(view, R.id.iv_rechange_agree, "field 'mIvRechangeAgree'");
    unbinder.viewRechangeAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rechange_agree_frist, "field 'mRechangeAgreeFrist'");
    target.mRechangeAgreeFrist = finder.castView(view, R.id.rechange_agree_frist, "field 'mRechangeAgreeFrist'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.hzy.meigayu.rechange.RchangeAgreeActivity> implements Unbinder {
    private T target;

    View viewRechangeNext;

    View viewRechangeAgree;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared before the fields so that the views no longer hold a callback into the
     * activity.
     */
    protected void unbindViews(T target) {
      viewRechangeNext.setOnClickListener(null);
      target.mBtnRechangeNext = null;
      viewRechangeAgree.setOnClickListener(null);
      target.mIvRechangeAgree = null;
      target.mRechangeAgreeFrist = null;
    }
  }
}
