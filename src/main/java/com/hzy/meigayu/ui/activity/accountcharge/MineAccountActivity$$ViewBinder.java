/*
 * Wires the account screen's toolbar right-hand text, balance text and add button into the
 * activity's fields. Both clickable views get debouncing listeners that pass the clicked view to
 * the activity's onClick(View), which tells them apart by id. The unbinder holds both clickable
 * views so that unbind can remove their listeners while nulling the fields, and it refuses a
 * second unbind.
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

public class MineAccountActivity$$ViewBinder<T extends MineAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MineAccountActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If no view has this id, the lookup fails, and the description string names the field and the
    // method in that failure.
    view = finder.findRequiredView(source, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2' and method 'onClick'");
    target.mTvToolbarRightText2 = finder.castView(view, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2'");
    // Stored before the listener is set so that clearFields can later detach the listener even
    // though the field itself is nulled.
    unbinder.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_money_price, "field 'mTvMineMoneyPrice'");
    target.mTvMineMoneyPrice = finder.castView(view, R.id.tv_mine_money_price, "field 'mTvMineMoneyPrice'");
    view = finder.findRequiredView(source, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd' and method 'onClick'");
    target.mBtnMineMoneyAdd = finder.castView(view, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd'");
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MineAccountActivity> implements Unbinder {
    private T activityRef;

    View addButtonView;

    View rightTextView;

    protected InnerUnbinder(T activityRef) {
      this.activityRef = activityRef;
    }

    @Override
    public final void unbind() {
      // activityRef is cleared after the first unbind, so a repeat call throws here.
      if (activityRef == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activityRef);
      activityRef = null;
    }

    protected void clearFields(T activityRef) {
      rightTextView.setOnClickListener(null);
      activityRef.mTvToolbarRightText2 = null;
      activityRef.mTvMineMoneyPrice = null;
      addButtonView.setOnClickListener(null);
      activityRef.mBtnMineMoneyAdd = null;
    }
  }
}
