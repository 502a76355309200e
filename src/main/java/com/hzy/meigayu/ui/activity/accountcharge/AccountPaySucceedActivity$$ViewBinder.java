/*
 * Binds six views of AccountPaySucceedActivity by id: three plain text views for order, price and
 * kind, plus the detail text, go-buy button and reason text. Each of the last three gets a
 * debounced listener that forwards to onClick(View). The InnerUnbinder records those three
 * clickable views so unbind can detach their listeners and then null all six fields; calling
 * unbind again throws.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class AccountPaySucceedActivity$$ViewBinder<T extends AccountPaySucceedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AccountPaySucceedActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with its description if the id is absent from the layout or the view has
    // the wrong type. A layout change that drops one of these ids therefore fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_pay_succeed_order, "field 'mTvPaySucceedOrder'");
    target.mTvPaySucceedOrder = finder.castView(view, R.id.tv_pay_succeed_order, "field 'mTvPaySucceedOrder'");
    view = finder.findRequiredView(source, R.id.tv_pay_succeed_price, "field 'mTvPaySucceedPrice'");
    target.mTvPaySucceedPrice = finder.castView(view, R.id.tv_pay_succeed_price, "field 'mTvPaySucceedPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_succeed_kind, "field 'mTvPaySucceedKind'");
    target.mTvPaySucceedKind = finder.castView(view, R.id.tv_pay_succeed_kind, "field 'mTvPaySucceedKind'");
    view = finder.findRequiredView(source, R.id.tv_pay_succeed_detail, "field 'mTvPaySucceedDetail' and method 'onClick'");
    target.mTvPaySucceedDetail = finder.castView(view, R.id.tv_pay_succeed_detail, "field 'mTvPaySucceedDetail'");
    unbinder.detailView = view;
    // All three listeners call the same onClick(View), which tells them apart by the clicked
    // view's id. The debouncing base class ignores a click that arrives while another click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_succeed_go_buy, "field 'mBtnPaySucceedGoBuy' and method 'onClick'");
    target.mBtnPaySucceedGoBuy = finder.castView(view, R.id.btn_pay_succeed_go_buy, "field 'mBtnPaySucceedGoBuy'");
    unbinder.goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_succeed_reason, "field 'mTvPaySucceedReason' and method 'onClick'");
    target.mTvPaySucceedReason = finder.castView(view, R.id.tv_pay_succeed_reason, "field 'mTvPaySucceedReason'");
    unbinder.reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountPaySucceedActivity> implements Unbinder {
    private T target;

    /**
     * Only clickable views are stored, since the plain text views have no listener to remove.
     */
    View detailView;

    View goBuyView;

    View reasonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvPaySucceedOrder = null;
      target.mTvPaySucceedPrice = null;
      target.mTvPaySucceedKind = null;
      detailView.setOnClickListener(null);
      target.mTvPaySucceedDetail = null;
      goBuyView.setOnClickListener(null);
      target.mBtnPaySucceedGoBuy = null;
      reasonView.setOnClickListener(null);
      target.mTvPaySucceedReason = null;
    }
  }
}
