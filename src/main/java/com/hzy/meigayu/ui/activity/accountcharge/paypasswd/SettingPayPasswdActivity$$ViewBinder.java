/*
 * Wires the payment-password screen's six views into the activity's fields and routes clicks on
 * the get-code button and the toolbar's right text to the activity's onClick. bind looks up each
 * view by id, casts it and assigns it to the matching field. It also records the two clickable
 * views in the unbinder so their listeners can be detached later. InnerUnbinder keeps the target
 * until unbind, which clears the listeners and fields; calling it a second time throws.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class SettingPayPasswdActivity$$ViewBinder<T extends SettingPayPasswdActivity> implements ViewBinder<T> {
  /** Binds the views of the specified target and returns its unbinder. */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Create the unbinder for the target.
    final InnerUnbinder<T> unbinder = createUnbinder(target);

    // Apply any bindings to the unbinder and target.
    final View view1;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view1 = finder.findRequiredView(source, R.id.btn_pay_passwd_getCode, "field 'mBtnPayPasswdGetCode' and method 'onClick'");
    target.mBtnPayPasswdGetCode = finder.castView(view1, R.id.btn_pay_passwd_getCode, "field 'mBtnPayPasswdGetCode'");
    // Kept on the unbinder so unbindViews can remove the listener without looking the view up
    // again.
    unbinder.getCodeView = view1;
    // The butterknife debouncing listener drops repeat clicks that arrive before the previous
    // click is handled, so fast taps do not send several code requests.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three EditTexts and the phone TextView only get fields assigned; they get no listeners,
    // so the unbinder needs no reference to them.
    target.mEdtSettingCode = finder.castView(finder.<EditText>findRequiredView(
        source, R.id.edt_setting_code, "field 'mEdtSettingCode'"), R.id.edt_setting_code, "field 'mEdtSettingCode'");
    target.mEdtPayPasswdNewPasswd = finder.castView(finder.<EditText>findRequiredView(
        source, R.id.edt_pay_passwd_new_passwd, "field 'mEdtPayPasswdNewPasswd'"), R.id.edt_pay_passwd_new_passwd, "field 'mEdtPayPasswdNewPasswd'");
    target.mEdtPayPasswdTwicePasswd = finder.castView(finder.<EditText>findRequiredView(
        source, R.id.edt_pay_passwd_twice_passwd, "field 'mEdtPayPasswdTwicePasswd'"), R.id.edt_pay_passwd_twice_passwd, "field 'mEdtPayPasswdTwicePasswd'");
    target.mTvPayPasswdPhone = finder.castView(finder.<TextView>findRequiredView(
        source, R.id.tv_pay_passwd_phone, "field 'mTvPayPasswdPhone'"), R.id.tv_pay_passwd_phone, "field 'mTvPayPasswdPhone'");
    final View view2;
    view2 = finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = finder.castView(view2, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'");
    unbinder.rightTextView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridable hook so a subclass binder can supply its own unbinder with extra views.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingPayPasswdActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private T target;

    View getCodeView;

    View rightTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of dereferencing views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed before the fields are nulled, so no click can reach onClick after
      // the fields are cleared.
      getCodeView.setOnClickListener(null);
      target.mBtnPayPasswdGetCode = null;
      target.mEdtSettingCode = null;
      target.mEdtPayPasswdNewPasswd = null;
      target.mEdtPayPasswdTwicePasswd = null;
      target.mTvPayPasswdPhone = null;
      rightTextView.setOnClickListener(null);
      target.mTvToolbarRightText = null;
    }
  }
}
