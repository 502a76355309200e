/*
 * Binds the recharge form's card number, account, password and price views and its confirm button
 * to the activity's fields. The confirm button gets a debouncing listener that calls the
 * activity's no-argument onClick. The unbinder keeps the confirm button view so that unbind can
 * remove its listener after nulling the fields, and a second unbind throws.
 */
package com.hzy.meigayu.ui.activity.accountcharge.charge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ClearEditText;

public class ChargeAcitivity$$ViewBinder<T extends ChargeAcitivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChargeAcitivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The view at the card number id is cast into a TextView field, so castView fails if that view
    // is not of the field's type.
    view = finder.findRequiredView(source, R.id.edt_charge_card_number, "field 'mTvChargeCardNumber'");
    target.mTvChargeCardNumber = finder.castView(view, R.id.edt_charge_card_number, "field 'mTvChargeCardNumber'");
    view = finder.findRequiredView(source, R.id.edt_charge_account_number, "field 'mTvChargeAccountNumber'");
    target.mTvChargeAccountNumber = finder.castView(view, R.id.edt_charge_account_number, "field 'mTvChargeAccountNumber'");
    view = finder.findRequiredView(source, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd' and method 'onClick'");
    target.mBtnMineMoneyAdd = finder.castView(view, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd'");
    // Held separately because clearFields nulls mBtnMineMoneyAdd but still has to reach this view
    // to drop its listener.
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_charge_account_pass, "field 'mEdtChargeAccountPass'");
    // The password field is typed as ClearEditText, so the view at this id must be one.
    target.mEdtChargeAccountPass = finder.castView(view, R.id.edt_charge_account_pass, "field 'mEdtChargeAccountPass'");
    view = finder.findRequiredView(source, R.id.tv_charge_price, "field 'mTvChargePrice'");
    target.mTvChargePrice = finder.castView(view, R.id.tv_charge_price, "field 'mTvChargePrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChargeAcitivity> implements Unbinder {
    private T target;

    View confirmButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after the first clearFields, so
      // later calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTvChargeCardNumber = null;
      target.mTvChargeAccountNumber = null;
      confirmButtonView.setOnClickListener(null);
      target.mBtnMineMoneyAdd = null;
      target.mEdtChargeAccountPass = null;
      target.mTvChargePrice = null;
    }
  }
}
