/*
 * Binds the success screen's single button and makes a tap call the activity's onClick, which
 * finishes the activity. bind finds and casts the button, keeps it on the unbinder and sets a
 * debounced listener. unbind removes the listener and clears the field, and a second unbind
 * throws.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class SettingPayPasswSucceedActivity$$ViewBinder<T extends SettingPayPasswSucceedActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // R.id.btn_passwd_succeed
        // type 'android.widget.Button'
        unbinder.succeedButtonView = (View) finder.findRequiredView(source, R.id.btn_passwd_succeed,
                "field 'mBtnPasswdSucceed' and method 'onClick'");
        target.mBtnPasswdSucceed = finder.castView(unbinder.succeedButtonView,
                R.id.btn_passwd_succeed, "field 'mBtnPasswdSucceed'");
        ((View) unbinder.succeedButtonView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Finishing the activity also sets its result code before it closes.
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettingPayPasswSucceedActivity> implements Unbinder {
        private T target;

        View succeedButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null after the first unbind, so repeating the call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        protected void unbindFields(T target) {
            ((View) succeedButtonView).setOnClickListener(null);
            // The listener has already been removed just above, before the field is cleared.
            target.mBtnPasswdSucceed = null;
        }
    }
}
