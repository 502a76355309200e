/*
 * Wires ChangePhone2Activity to its layout: bind looks up seven views by id and stores each on the
 * matching activity field, and on the country row, the send-code button and the bind button it
 * sets a listener that forwards taps to the activity's onClick. Those three views are kept on the
 * InnerUnbinder, whose unbind detaches their listeners and nulls every field, once; a second call
 * throws.
 */
package com.hzy.meigayu.changephone;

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

public class ChangePhone2Activity$$ViewBinder<T extends ChangePhone2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView and castView put the quoted description into the error raised when an
        // id is missing or the view has the wrong type.
        target.mTvChangePhoneCountry = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_phone_country, "field 'mTvChangePhoneCountry'"), R.id.tv_change_phone_country, "field 'mTvChangePhoneCountry'");
        // One local View is reused for each clickable lookup, since the same object must get the
        // field, the listener and the unbinder slot.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_change_phone_select_country, "field 'mLlChangePhoneSelectCountry' and method 'onClick'");
        target.mLlChangePhoneSelectCountry = finder.castView(view, R.id.ll_change_phone_select_country, "field 'mLlChangePhoneSelectCountry'");
        // Kept so unbindViews can still reach this view and remove its listener, which captures
        // target.
        unbinder.countryView = view;
        // DebouncingOnClickListener drops taps that repeat before the previous one is handled,
        // then calls doClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvChangePhoneCountryNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_phone_country_number, "field 'mTvChangePhoneCountryNumber'"), R.id.tv_change_phone_country_number, "field 'mTvChangePhoneCountryNumber'");
        target.mEdtChangePhoneInputPhone = finder.castView((View) finder.findRequiredView(source, R.id.edt_change_phone_input_phone, "field 'mEdtChangePhoneInputPhone'"), R.id.edt_change_phone_input_phone, "field 'mEdtChangePhoneInputPhone'");
        target.mEdtChangePhoneInputCode = finder.castView((View) finder.findRequiredView(source, R.id.edt_change_phone_input_code, "field 'mEdtChangePhoneInputCode'"), R.id.edt_change_phone_input_code, "field 'mEdtChangePhoneInputCode'");
        view = (View) finder.findRequiredView(source, R.id.btn_change_phone_code, "field 'mBtnChangePhoneCode' and method 'onClick'");
        target.mBtnChangePhoneCode = finder.castView(view, R.id.btn_change_phone_code, "field 'mBtnChangePhoneCode'");
        unbinder.sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_change_phone_bind, "field 'mBtnChangePhoneBind' and method 'onClick'");
        target.mBtnChangePhoneBind = finder.castView(view, R.id.btn_change_phone_bind, "field 'mBtnChangePhoneBind'");
        unbinder.bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can override it to return an InnerUnbinder with more
     * cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChangePhone2Activity> implements Unbinder {
        View countryView;
        View sendCodeView;
        View bindView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after a completed unbind, so this rejects a second call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mTvChangePhoneCountry = null;
            // Removing the listeners stops these views holding the activity through the captured
            // target.
            countryView.setOnClickListener(null);
            target.mLlChangePhoneSelectCountry = null;
            target.mTvChangePhoneCountryNumber = null;
            target.mEdtChangePhoneInputPhone = null;
            target.mEdtChangePhoneInputCode = null;
            sendCodeView.setOnClickListener(null);
            target.mBtnChangePhoneCode = null;
            bindView.setOnClickListener(null);
            target.mBtnChangePhoneBind = null;
        }
    }
}
