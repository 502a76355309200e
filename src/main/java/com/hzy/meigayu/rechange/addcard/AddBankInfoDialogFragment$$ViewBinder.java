/*
 * Binds the bank-card dialog's views to the fragment. bind finds each required view in the source
 * and casts it into its field, and it gives the return icon and the enter button debounced
 * listeners that call target.onClick. The InnerUnbinder it returns holds those two views so unbind
 * can clear their listeners and null all seven fields, and a second unbind throws.
 */
package com.hzy.meigayu.rechange.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class AddBankInfoDialogFragment$$ViewBinder<T extends AddBankInfoDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.iv_add_bank_return, "field 'mIvAddBankReturn' and method 'onClick'");
    target.mIvAddBankReturn = finder.castView(view, R.id.iv_add_bank_return, "field 'mIvAddBankReturn'");
    // Kept only so unbindFields can remove the listener later.
    unbinder.returnView = view;
    // The debounced listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain input fields have no listener, so they are cast and assigned without being recorded on
    // the unbinder.
    target.mEdtAddCardBankKind = finder.castView(
        finder.findRequiredView(source, R.id.edt_add_card_bank_kind, "field 'mEdtAddCardBankKind'"), R.id.edt_add_card_bank_kind, "field 'mEdtAddCardBankKind'");
    target.mEdtAddCardBaneOpen = finder.castView(
        finder.findRequiredView(source, R.id.edt_add_card_bane_open, "field 'mEdtAddCardBaneOpen'"), R.id.edt_add_card_bane_open, "field 'mEdtAddCardBaneOpen'");
    target.mEdtAddCardBankName = finder.castView(
        finder.findRequiredView(source, R.id.edt_add_card_bank_name, "field 'mEdtAddCardBankName'"), R.id.edt_add_card_bank_name, "field 'mEdtAddCardBankName'");
    target.mEdtAddCardBankAcccount = finder.castView(
        finder.findRequiredView(source, R.id.edt_add_card_bank_acccount, "field 'mEdtAddCardBankAcccount'"), R.id.edt_add_card_bank_acccount, "field 'mEdtAddCardBankAcccount'");
    view = finder.findRequiredView(source, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter' and method 'onClick'");
    target.mBtnAddCardEnter = finder.castView(view, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter'");
    unbinder.enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root layout keeps the field name mActivityAddAlipay because the fragment declares it
    // under that name.
    target.mActivityAddAlipay = finder.castView(
        finder.findRequiredView(source, R.id.activity_add_alipay, "field 'mActivityAddAlipay'"), R.id.activity_add_alipay, "field 'mActivityAddAlipay'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddBankInfoDialogFragment> implements Unbinder {
    private T target;

      /**
       * Both are set during bind; unbindFields dereferences them without a null check.
       */
      View returnView;View enterButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind target is null, so calling again throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
        // Listeners are removed before the fields are nulled, so no click can reach a fragment
        // whose views are gone.
        returnView.setOnClickListener(null);
          target.mIvAddBankReturn = null;
          target.mEdtAddCardBankKind = null;
          target.mEdtAddCardBaneOpen = null;
          target.mEdtAddCardBankName = null;
          target.mEdtAddCardBankAcccount = null;
        enterButtonView.setOnClickListener(null);
          target.mBtnAddCardEnter = null;
          target.mActivityAddAlipay = null;
    }
  }
}
