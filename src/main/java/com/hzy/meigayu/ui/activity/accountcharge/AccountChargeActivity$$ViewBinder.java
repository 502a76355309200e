/*
 * Binds AccountChargeActivity's card-number field and next button by id, and routes debounced
 * clicks on the button to the no-argument onClick. The InnerUnbinder keeps the button so unbind
 * can remove that listener before nulling both fields; a second unbind throws.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class AccountChargeActivity$$ViewBinder<T extends AccountChargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AccountChargeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_charge_card_number, "field 'mEdtChargeCardNumber'");
    target.mEdtChargeCardNumber = finder.castView(view, R.id.edt_charge_card_number, "field 'mEdtChargeCardNumber'");
    view = finder.findRequiredView(source, R.id.btn_mine_charge_next, "field 'mBtnMineChargeNext' and method 'onClick'");
    target.mBtnMineChargeNext = finder.castView(view, R.id.btn_mine_charge_next, "field 'mBtnMineChargeNext'");
    unbinder.nextView = view;
    // No view is passed because the activity's click handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountChargeActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbindViews can clear the button's listener; it is the same view as
     * mBtnMineChargeNext.
     */
    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check catches repeat calls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mEdtChargeCardNumber = null;
      nextView.setOnClickListener(null);
      target.mBtnMineChargeNext = null;
    }
  }
}
