/*
 * Binds the Alipay dialog's views to the fragment. bind looks up each required view in the source,
 * casts it into the matching field and gives the two clickable views debounced listeners that
 * forward to target.onClick. The returned InnerUnbinder keeps those two views so unbind can detach
 * their listeners and null every field, and it rejects a second unbind.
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

public class AddAlipayDialogFragment$$ViewBinder<T extends AddAlipayDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEdtAddCardName = finder.castView(
        finder.findRequiredView(source, R.id.edt_add_card_name, "field 'mEdtAddCardName'"), R.id.edt_add_card_name, "field 'mEdtAddCardName'");
    target.mEdtAddCardAccount = finder.castView(
        finder.findRequiredView(source, R.id.edt_add_card_account, "field 'mEdtAddCardAccount'"), R.id.edt_add_card_account, "field 'mEdtAddCardAccount'");
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and the method for that error.
    view = finder.findRequiredView(source, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter' and method 'onClick'");
    target.mBtnAddCardEnter = finder.castView(view, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter'");
    // Recorded so unbindFields can later remove this view's listener.
    unbinder.enterButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActivityAddAlipay = finder.castView(
        finder.findRequiredView(source, R.id.activity_add_alipay, "field 'mActivityAddAlipay'"), R.id.activity_add_alipay, "field 'mActivityAddAlipay'");
    view = finder.findRequiredView(source, R.id.iv_add_card_return, "field 'mIvAddCardReturn' and method 'onClick'");
    target.mIvAddCardReturn = finder.castView(view, R.id.iv_add_card_return, "field 'mIvAddCardReturn'");
    unbinder.returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddAlipayDialogFragment> implements Unbinder {
    private T target;

      View returnView;View enterButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
        target.mEdtAddCardName = null;
        target.mEdtAddCardAccount = null;
        enterButtonView.setOnClickListener(null);
          target.mBtnAddCardEnter = null;
        target.mActivityAddAlipay = null;
        returnView.setOnClickListener(null);
          target.mIvAddCardReturn = null;
    }
  }
}
