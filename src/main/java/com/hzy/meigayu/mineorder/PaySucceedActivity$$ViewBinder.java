/*
 * Binds PaySucceedActivity's annotated fields to views looked up in the given source and sends
 * clicks on two of them to the activity's onClick. bind finds each required view by id, casts it
 * to the field's type and stores it on the target. For the two clickable views it also saves the
 * view in the returned unbinder, so unbindFields can detach their listeners later. Calling unbind
 * clears every bound field, and a second call throws.
 */
package com.hzy.meigayu.mineorder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class PaySucceedActivity$$ViewBinder<T extends PaySucceedActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass binder can override it to return an extended
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvPayOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_order_number, "field 'mTvPayOrderNumber'"), R.id.tv_pay_order_number, "field 'mTvPayOrderNumber'");
        target.mTvPayOrderMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_order_money, "field 'mTvPayOrderMoney'"), R.id.tv_pay_order_money, "field 'mTvPayOrderMoney'");
        target.mTvPayOrderKind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_order_kind, "field 'mTvPayOrderKind'"), R.id.tv_pay_order_kind, "field 'mTvPayOrderKind'");
        View view;
        // The looked-up view is used for the field, for the listener and for the unbinder.
        // unbindFields relies on the unbinder's saved reference, because the target field is
        // nulled in the same step.
        view = (View) finder.findRequiredView(source, R.id.tv_pay_succeed_detail, "field 'mTvPaySucceedDetail' and method 'onClick'");
        target.mTvPaySucceedDetail = (TextView) finder.castView(view, R.id.tv_pay_succeed_detail, "field 'mTvPaySucceedDetail'");
        unbinder.detailView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one burst of taps
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        // The local view variable is reused for the second clickable view, and shopView keeps this
        // one.
        view = (View) finder.findRequiredView(source, R.id.btn_succeed_shop, "field 'mBtnSucceedShop' and method 'onClick'");
        target.mBtnSucceedShop = (Button) finder.castView(view, R.id.btn_succeed_shop, "field 'mBtnSucceedShop'");
        unbinder.shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PaySucceedActivity> implements Unbinder {
        /**
         * Kept only so unbindFields can remove the click listeners, which hold a reference to the
         * target.
         */
        View detailView;
        View shopView;
        /**
         * Set to null after the first unbind, which marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            // Nulling the target makes unbind one-shot: a later call hits the
            // IllegalStateException above.
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.mTvPayOrderNumber = null;
            target.mTvPayOrderMoney = null;
            target.mTvPayOrderKind = null;
            // Each listener is removed through the saved view before the matching field is
            // cleared.
            this.detailView.setOnClickListener(null);
            target.mTvPaySucceedDetail = null;
            this.shopView.setOnClickListener(null);
            target.mBtnSucceedShop = null;
        }
    }
}
