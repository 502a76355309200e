/*
 * Binds the refund-account dialog's layout to RechangeKindListDialogFragment and sends clicks on
 * the return icon, delete text and confirm button to the fragment's onClick. bind looks up each
 * required view by id, casts it into the matching field and returns an InnerUnbinder that
 * remembers the three clickable views. Calling unbind on that object removes those listeners and
 * nulls all five bound fields; it works once only.
 */
package com.hzy.meigayu.rechange.addcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class RechangeKindListDialogFragment$$ViewBinder<T extends RechangeKindListDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_card_return, "field 'mIvAddCardReturn' and method 'onClick'");
    target.mIvAddCardReturn = finder.castView(view, R.id.iv_add_card_return, "field 'mIvAddCardReturn'");
    // The view is kept on the unbinder so clearBindings can still remove its listener after the
    // target field has been set to null.
    unbinder.returnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_card_delete, "field 'mTvAddCardDelete' and method 'onClick'");
    target.mTvAddCardDelete = finder.castView(view, R.id.tv_add_card_delete, "field 'mTvAddCardDelete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler and the state layout get no click handler, so they are not stored on the
    // unbinder.
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter' and method 'onClick'");
    target.mBtnAddCardEnter = finder.castView(view, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter'");
    unbinder.enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStateLayout = finder.castView(finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RechangeKindListDialogFragment> implements Unbinder {
    private T target;

    View returnView;

    View deleteView;

    View enterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, not the fields, because the fields are
     * nulled in the same pass.
     */
    protected void clearBindings(T target) {
      returnView.setOnClickListener(null);
      target.mIvAddCardReturn = null;
      deleteView.setOnClickListener(null);
      target.mTvAddCardDelete = null;
      target.mRecycler = null;
      enterView.setOnClickListener(null);
      target.mBtnAddCardEnter = null;
      target.mStateLayout = null;
    }
  }
}
