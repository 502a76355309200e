/*
 * Attaches the charge receipt screen's views to the activity's fields and detaches them again.
 * bind looks up each required view by id in the source and casts it into the matching field. It
 * gives the OK button a debouncing listener that calls the activity's onClick. The returned
 * unbinder keeps the OK button view so that unbind can strip that listener after the field is
 * nulled, and unbind works only once per bind.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ChargeSucceedActivity$$ViewBinder<T extends ChargeSucceedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the OK button view can be stored on it while binding goes on.
    ChargeSucceedActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_charge_succeed_price, "field 'mTvChargeSucceedPrice'");
    target.mTvChargeSucceedPrice = finder.castView(view, R.id.tv_charge_succeed_price, "field 'mTvChargeSucceedPrice'");
    view = finder.findRequiredView(source, R.id.tv_charge_succeed_number, "field 'mTvChargeSucceedNumber'");
    target.mTvChargeSucceedNumber = finder.castView(view, R.id.tv_charge_succeed_number, "field 'mTvChargeSucceedNumber'");
    view = finder.findRequiredView(source, R.id.tv_charge_succeed_account, "field 'mTvChargeSucceedAccount'");
    target.mTvChargeSucceedAccount = finder.castView(view, R.id.tv_charge_succeed_account, "field 'mTvChargeSucceedAccount'");
    view = finder.findRequiredView(source, R.id.tv_charge_succeed_time, "field 'mTvChargeSucceedTime'");
    target.mTvChargeSucceedTime = finder.castView(view, R.id.tv_charge_succeed_time, "field 'mTvChargeSucceedTime'");
    view = finder.findRequiredView(source, R.id.btn_charge_succeed_ok, "field 'mBtnChargeSucceedOk' and method 'onClick'");
    target.mBtnChargeSucceedOk = finder.castView(view, R.id.btn_charge_succeed_ok, "field 'mBtnChargeSucceedOk'");
    // Kept on the unbinder rather than read back from the target, because clearFields nulls the
    // target field but still has to reach the view to remove its listener.
    unbinder.okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_succeed_sn, "field 'mTvChargeSucceedSn'");
    target.mTvChargeSucceedSn = finder.castView(view, R.id.tv_charge_succeed_sn, "field 'mTvChargeSucceedSn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChargeSucceedActivity> implements Unbinder {
    private T target;

    View okButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTvChargeSucceedPrice = null;
      target.mTvChargeSucceedNumber = null;
      target.mTvChargeSucceedAccount = null;
      target.mTvChargeSucceedTime = null;

      okButtonView.setOnClickListener(null);
      target.mBtnChargeSucceedOk = null;
      target.mTvChargeSucceedSn = null;
    }
  }
}
