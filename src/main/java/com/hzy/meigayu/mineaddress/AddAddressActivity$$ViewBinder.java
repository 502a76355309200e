/*
 * Binds AddAddressActivity's view fields by resource id through a Finder. It also wires three
 * clickable containers to the activity's onClick through debouncing listeners. bind must run
 * before the activity touches those fields. It returns an InnerUnbinder that remembers the
 * clickable views. One unbind call nulls every bound field and detaches those listeners. A second
 * call throws.
 */
package com.hzy.meigayu.mineaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the source, and the description string
    // names the field in that error; castView then checks the view type.
    target.mEdtAddressReceiver = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_address_receiver, "field 'mEdtAddressReceiver'"), R.id.edt_address_receiver, "field 'mEdtAddressReceiver'");
    target.mEdtAddressPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_address_phone, "field 'mEdtAddressPhone'"), R.id.edt_address_phone, "field 'mEdtAddressPhone'");
    target.mTvAddressState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_state, "field 'mTvAddressState'"), R.id.tv_address_state, "field 'mTvAddressState'");
    View view;
    // The view is kept in a local because it is both cast into a field and given a listener; the
    // description names both the field and the onClick method.
    view = (View) finder.findRequiredView(source, R.id.ll_addresss_state, "field 'mLlAddresssState' and method 'onClick'");
    target.mLlAddresssState = (LinearLayout) finder.castView(view, R.id.ll_addresss_state, "field 'mLlAddresssState'");
    // Stored so clearViews can later remove this listener.
    unbinder.stateView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEdtAddressDetail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_address_detail, "field 'mEdtAddressDetail'"), R.id.edt_address_detail, "field 'mEdtAddressDetail'");
    view = (View) finder.findRequiredView(source, R.id.ll_address_default, "field 'mLlAddressDefault' and method 'onClick'");
    target.mLlAddressDefault = (LinearLayout) finder.castView(view, R.id.ll_address_default, "field 'mLlAddressDefault'");
    unbinder.defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_address_enter, "field 'mBtnAddressEnter' and method 'onClick'");
    target.mBtnAddressEnter = (Button) finder.castView(view, R.id.btn_address_enter, "field 'mBtnAddressEnter'");
    unbinder.enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvAddAddressDefault = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add_address_default, "field 'mIvAddAddressDefault'"), R.id.iv_add_address_default, "field 'mIvAddAddressDefault'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View stateView;

    View defaultView;

    View enterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here rather than touching a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * The stored views are set in bind before the unbinder is returned, so they are non-null here.
     */
    protected void clearViews(T target) {
      target.mEdtAddressReceiver = null;
      target.mEdtAddressPhone = null;
      target.mTvAddressState = null;
      stateView.setOnClickListener(null);
      target.mLlAddresssState = null;
      target.mEdtAddressDetail = null;
      defaultView.setOnClickListener(null);
      target.mLlAddressDefault = null;
      enterView.setOnClickListener(null);
      target.mBtnAddressEnter = null;
      target.mIvAddAddressDefault = null;
    }
  }
}
