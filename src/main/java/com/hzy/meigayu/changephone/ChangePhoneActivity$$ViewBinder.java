/*
 * Wires ChangePhoneActivity to its layout: bind stores four views on the activity's fields and
 * gives the send-code and enter buttons a listener that forwards taps to onClick. Those two
 * buttons stay on the InnerUnbinder so unbind can remove their listeners before nulling the
 * fields; unbind works once and throws when called again.
 */
package com.hzy.meigayu.changephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description goes into the error findRequiredView or castView raises for a
        // missing id or a view of the wrong type.
        target.mTvChangePhonePhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_phone_phone, "field 'mTvChangePhonePhone'"), R.id.tv_change_phone_phone, "field 'mTvChangePhonePhone'");
        target.mEdtChangePhoneInputCode = finder.castView((View) finder.findRequiredView(source, R.id.edt_change_phone_input_code, "field 'mEdtChangePhoneInputCode'"), R.id.edt_change_phone_input_code, "field 'mEdtChangePhoneInputCode'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_change_phone_code, "field 'mBtnChangePhoneCode' and method 'onClick'");
        target.mBtnChangePhoneCode = finder.castView(view, R.id.btn_change_phone_code, "field 'mBtnChangePhoneCode'");
        unbinder.sendCodeView = view;
        // The listener captures target, and DebouncingOnClickListener drops taps that repeat
        // before the last one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_change_phone_enter, "field 'mBtnChangePhoneEnter' and method 'onClick'");
        target.mBtnChangePhoneEnter = finder.castView(view, R.id.btn_change_phone_enter, "field 'mBtnChangePhoneEnter'");
        unbinder.enterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook for a subclass binder to supply an extended InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
        View sendCodeView;
        View enterView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mTvChangePhonePhone = null;
            target.mEdtChangePhoneInputCode = null;
            // Clearing the listeners stops the buttons keeping the activity reachable through the
            // captured target.
            sendCodeView.setOnClickListener(null);
            target.mBtnChangePhoneCode = null;
            enterView.setOnClickListener(null);
            target.mBtnChangePhoneEnter = null;
        }
    }
}
