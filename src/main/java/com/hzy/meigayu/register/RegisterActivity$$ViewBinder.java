/*
 * Binds the RegisterActivity layout's views into the activity's fields and installs click
 * listeners on four of them. It returns an unbinder that reverses the bindings. Three of the
 * clickable views call onClick(View) with the clicked view. The agreement text calls the
 * no-argument onClick() overload. Each clickable view is recorded on the InnerUnbinder as it is
 * bound, and unbindViews detaches them in the same order bind set them up.
 */
package com.hzy.meigayu.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ClearEditText;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Each required view is looked up in source by id and cast to its field's type. The description
   * string names the field, so a failure identifies which field's view could not be bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEdtRegisterAccount = finder.castView(finder.findRequiredView(source, R.id.edt_register_account, "field 'mEdtRegisterAccount'"), R.id.edt_register_account, "field 'mEdtRegisterAccount'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode' and method 'onClick'");
    target.mBtnRegisterApplyCode = finder.castView(view, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode'");
    // Stored so that unbindViews can clear this button's listener.
    unbinder.applyCodeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mEdtRegisterCode = finder.castView(finder.findRequiredView(source, R.id.edt_register_code, "field 'mEdtRegisterCode'"), R.id.edt_register_code, "field 'mEdtRegisterCode'");
    target.mEdtLoginPassword = finder.castView(finder.findRequiredView(source, R.id.edt_login_password, "field 'mEdtLoginPassword'"), R.id.edt_login_password, "field 'mEdtLoginPassword'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view1, R.id.btn_register, "field 'mBtnRegister'");
    unbinder.registerView = view1;
    view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mEdtLoginPasswordTwice = finder.castView(finder.findRequiredView(source, R.id.edt_login_password_twice, "field 'mEdtLoginPasswordTwice'"), R.id.edt_login_password_twice, "field 'mEdtLoginPasswordTwice'");
    View view2;
    // The country row is a container view. It is clickable here, and onClick uses it to open the
    // country picker.
    view2 = finder.findRequiredView(source, R.id.ll_crate_account_select_country, "field 'mLlCrateAccountSelectCountry' and method 'onClick'");
    target.mLlCrateAccountSelectCountry = finder.castView(view2, R.id.ll_crate_account_select_country, "field 'mLlCrateAccountSelectCountry'");
    // Kept alongside the other clickable views. unbindViews dereferences all four, so each must be
    // set by the time bind returns.
    unbinder.countryView = view2;
    view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mTvCreateAccountCountryNumber = finder.castView(finder.findRequiredView(source, R.id.tv_create_account_country_number, "field 'mTvCreateAccountCountryNumber'"), R.id.tv_create_account_country_number, "field 'mTvCreateAccountCountryNumber'");
    target.mTvCreateAccountCountry = finder.castView(finder.findRequiredView(source, R.id.tv_create_account_country, "field 'mTvCreateAccountCountry'"), R.id.tv_create_account_country, "field 'mTvCreateAccountCountry'");
    View view3;
    view3 = finder.findRequiredView(source, R.id.tv_create_account_info, "field 'mTvCreateAccountInfo' and method 'onClick'");
    target.mTvCreateAccountInfo = finder.castView(view3, R.id.tv_create_account_info, "field 'mTvCreateAccountInfo'");
    unbinder.agreementView = view3;
    // Like the other listeners, this debounces repeat taps. It differs only in the method it
    // calls.
    view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Calls the parameterless onClick overload, which opens the agreement page. The clicked
        // view is not passed on.
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply a different InnerUnbinder without rewriting
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the activity and the four views with listeners until unbind is called.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View applyCodeView;

    View registerView;

    View countryView;

    View agreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes each stored view's listener before nulling the matching field, and nulls every other
     * bound field.
     */
    protected void unbindViews(T target) {
      target.mEdtRegisterAccount = null;
      applyCodeView.setOnClickListener(null);
      target.mBtnRegisterApplyCode = null;
      target.mEdtRegisterCode = null;
      target.mEdtLoginPassword = null;
      registerView.setOnClickListener(null);
      target.mBtnRegister = null;
      target.mEdtLoginPasswordTwice = null;
      countryView.setOnClickListener(null);
      target.mLlCrateAccountSelectCountry = null;
      target.mTvCreateAccountCountryNumber = null;
      target.mTvCreateAccountCountry = null;
      agreementView.setOnClickListener(null);
      target.mTvCreateAccountInfo = null;
    }
  }
}
