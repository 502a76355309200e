/*
 * Binds the payment-password dialog's views to the fragment's fields and routes four of those
 * views to its click handlers. bind looks up each view by id in source, casts it to the field's
 * type and stores it on the target. The four clickable views are also kept on an InnerUnbinder so
 * their listeners can be removed later. bind has to run once the layout exists and before the
 * fragment uses its fields. The returned Unbinder clears every binding in one call.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.meigayu.view.PayEditText;
import com.hzy.meigayu.view.UserGridView;

public class PayPasswdDialogFragment$$ViewBinder<T extends PayPasswdDialogFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first because the clickable views are stored on it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // R.id.tv_pay_passwd_phone
        // type 'android.widget.TextView'
        target.mTvPayPasswdPhone = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_pay_passwd_phone, "field 'mTvPayPasswdPhone'"),
                R.id.tv_pay_passwd_phone, "field 'mTvPayPasswdPhone'");

        // R.id.btn_pay_passwd_get_code
        // type 'android.widget.Button'
        unbinder.getCodeButtonView = (View) finder.findRequiredView(source, R.id.btn_pay_passwd_get_code,
                "field 'mBtnPayPasswdGetCode' and method 'onClick'");
        // The view object kept on the unbinder is the one cast into the field, so the listener set
        // next and the one cleared in unbindFields act on this exact button.
        target.mBtnPayPasswdGetCode = finder.castView(unbinder.getCodeButtonView,
                R.id.btn_pay_passwd_get_code, "field 'mBtnPayPasswdGetCode'");
        ((View) unbinder.getCodeButtonView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debounced listener collapses rapid repeat taps into one call and passes the
                // view, so onClick(View) can choose the get-code branch by its id.
                target.onClick(view);
            }
        });

        // R.id.edt_pay_passwd_code
        // type 'com.hzy.meigayu.view.ClearEditText'
        target.mEdtPayPasswdCode = finder.castView((View) finder.findRequiredView(
                source, R.id.edt_pay_passwd_code, "field 'mEdtPayPasswdCode'"),
                R.id.edt_pay_passwd_code, "field 'mEdtPayPasswdCode'");

        // R.id.ll_pay_passwd_check_code
        // type 'android.widget.LinearLayout'
        target.mLlPayPasswdCheckCode = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_pay_passwd_check_code, "field 'mLlPayPasswdCheckCode'"),
                R.id.ll_pay_passwd_check_code, "field 'mLlPayPasswdCheckCode'");

        // R.id.btn_pay_passwd_enter_order
        // type 'android.widget.Button'
        unbinder.enterOrderButtonView = (View) finder.findRequiredView(source, R.id.btn_pay_passwd_enter_order,
                "field 'mBtnPayPasswdEnterOrder' and method 'onClick'");
        target.mBtnPayPasswdEnterOrder = finder.castView(unbinder.enterOrderButtonView,
                R.id.btn_pay_passwd_enter_order, "field 'mBtnPayPasswdEnterOrder'");
        ((View) unbinder.enterOrderButtonView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Goes to the same handler as the get-code button; the id selects the submit
                // branch there.
                target.onClick(view);
            }
        });

        // R.id.iv_pay_pass_exit
        // type 'android.widget.ImageView'
        unbinder.exitButtonView = (View) finder.findRequiredView(source, R.id.iv_pay_pass_exit,
                "field 'mIvPayPassExit' and method 'onClick'");
        target.mIvPayPassExit = finder.castView(unbinder.exitButtonView,
                R.id.iv_pay_pass_exit, "field 'mIvPayPassExit'");
        ((View) unbinder.exitButtonView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Unlike the other three clickable views, the close icon calls the no-argument
                // onClick, which only closes the dialog.
                target.onClick();
            }
        });

        // R.id.tv_pay_passwd_next
        // type 'android.widget.TextView'
        target.mTvPayPasswdNext = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_pay_passwd_next, "field 'mTvPayPasswdNext'"),
                R.id.tv_pay_passwd_next, "field 'mTvPayPasswdNext'");

        // R.id.PayEditText_pay
        // type 'com.hzy.meigayu.view.PayEditText'
        target.mPayEditTextPay = finder.castView((View) finder.findRequiredView(
                source, R.id.PayEditText_pay, "field 'mPayEditTextPay'"),
                R.id.PayEditText_pay, "field 'mPayEditTextPay'");

        // R.id.tv_pay_passwd_forget_passwd
        // type 'android.widget.TextView'
        unbinder.forgetPasswdView = (View) finder.findRequiredView(source, R.id.tv_pay_passwd_forget_passwd,
                "field 'mTvPayPasswdForgetPasswd' and method 'onClick'");
        target.mTvPayPasswdForgetPasswd = finder.castView(unbinder.forgetPasswdView,
                R.id.tv_pay_passwd_forget_passwd, "field 'mTvPayPasswdForgetPasswd'");
        ((View) unbinder.forgetPasswdView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A forget-password tap, which onClick(View) turns into opening the
                // password-setting screen.
                target.onClick(view);
            }
        });

        // R.id.ll_remaining_passwd
        // type 'android.widget.LinearLayout'
        target.mLlRemainingPasswd = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_remaining_passwd, "field 'mLlRemainingPasswd'"),
                R.id.ll_remaining_passwd, "field 'mLlRemainingPasswd'");

        // R.id.grd_passwd_number
        // type 'com.hzy.meigayu.view.UserGridView'
        target.mGrdPasswdNumber = finder.castView((View) finder.findRequiredView(
                source, R.id.grd_passwd_number, "field 'mGrdPasswdNumber'"),
                R.id.grd_passwd_number, "field 'mGrdPasswdNumber'");

        // R.id.rl_pay_passwd_check
        // type 'android.widget.RelativeLayout'
        target.mRlPayPasswdCheck = finder.castView((View) finder.findRequiredView(
                source, R.id.rl_pay_passwd_check, "field 'mRlPayPasswdCheck'"),
                R.id.rl_pay_passwd_check, "field 'mRlPayPasswdCheck'");
        // The caller keeps this Unbinder and calls unbind once when the views go away.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can supply an InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four clickable views between bind and unbind. A null target marks
     * the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends PayPasswdDialogFragment> implements Unbinder {
        private T target;

        /**
         * These view references are kept only so that unbindFields can detach their click
         * listeners. The matching fields on the target are nulled separately.
         */
        View getCodeButtonView;

        View enterOrderButtonView;

        View exitButtonView;

        View forgetPasswdView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            // Dropping the reference lets the fragment be collected and marks this unbinder as
            // used.
            target = null;
        }

        /**
         * Each clickable view has its listener removed before its field is nulled, because the
         * listener holds target. The order among the plain fields does not matter.
         */
        protected void unbindFields(T target) {
            target.mTvPayPasswdPhone = null;

            ((View) getCodeButtonView).setOnClickListener(null);
            target.mBtnPayPasswdGetCode = null;

            target.mEdtPayPasswdCode = null;
            target.mLlPayPasswdCheckCode = null;

            ((View) enterOrderButtonView).setOnClickListener(null);
            target.mBtnPayPasswdEnterOrder = null;

            ((View) exitButtonView).setOnClickListener(null);
            target.mIvPayPassExit = null;
            target.mTvPayPasswdNext = null;
            target.mPayEditTextPay = null;

            ((View) forgetPasswdView).setOnClickListener(null);
            target.mTvPayPasswdForgetPasswd = null;
            target.mLlRemainingPasswd = null;
            target.mGrdPasswdNumber = null;
            target.mRlPayPasswdCheck = null;
        }
    }
}
