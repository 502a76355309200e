/*
 * Connects the fields and click handling of an EnterOrderActivity to views in its layout, and
 * later undoes that link. bind looks up each required id in the source through the Finder, casts
 * the view to the field's type and stores it on the target. Five of those views also get a
 * debouncing click listener that forwards to target.onClick, and they are remembered on the
 * InnerUnbinder that bind returns. Calling unbind on that object removes the five listeners and
 * nulls every bound field; it may be called only once.
 */
package com.hzy.meigayu.mineorder.enterorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ListView4ScrollView;

/**
 * The type bound is generic over EnterOrderActivity, so the same binder also serves a subclass of
 * that activity.
 */
public class EnterOrderActivity$$ViewBinder<T extends EnterOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that each clickable view can be recorded on it as soon as
        // it is found. It goes through createUnbinder so that a subclass can supply its own
        // InnerUnbinder.
        EnterOrderActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is not in the source, and castView fails if the view is
        // not a TextView. The quoted description names the field in either error message.
        target.mTvEnterOrderNoDefault = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_no_default, "field \'mTvEnterOrderNoDefault\'"), R.id.tv_enter_order_no_default, "field \'mTvEnterOrderNoDefault\'");
        target.mTvEnterOrderDefaultName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_default_name, "field \'mTvEnterOrderDefaultName\'"), R.id.tv_enter_order_default_name, "field \'mTvEnterOrderDefaultName\'");
        target.mTvEnterOrderDefaultMobile = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_default_mobile, "field \'mTvEnterOrderDefaultMobile\'"), R.id.tv_enter_order_default_mobile, "field \'mTvEnterOrderDefaultMobile\'");
        target.mLlEnterOrderAddressDefault = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_enter_order_address_default, "field \'mLlEnterOrderAddressDefault\'"), R.id.ll_enter_order_address_default, "field \'mLlEnterOrderAddressDefault\'");
        target.mTvEnterOrderDetailDefaultAddressDetail = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_detail_default_address_detail, "field \'mTvEnterOrderDetailDefaultAddressDetail\'"), R.id.tv_enter_order_detail_default_address_detail, "field \'mTvEnterOrderDetailDefaultAddressDetail\'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both the field and the method. The local view variable is reused for each later
        // clickable view.
        View view = (View)finder.findRequiredView(source, R.id.rl_enter_order_select_address, "field \'mRlEnterOrderSelectAddress\' and method \'onClick\'");
        target.mRlEnterOrderSelectAddress = (RelativeLayout)finder.castView(view, R.id.rl_enter_order_select_address, "field \'mRlEnterOrderSelectAddress\'");
        // The view is stored separately so that unbindViews can remove its listener without
        // depending on the target's field, which is nulled in the same pass.
        unbinder.rlSelectAddressView = view;
        // The debouncing listener drops a repeat click that arrives before an earlier one has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views go to the same target.onClick, which tells them apart
                // by view id.
                target.onClick(v);
            }
        });
        target.mGdvEnterOrderList = (ListView4ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.gdv_enter_order_list, "field \'mGdvEnterOrderList\'"), R.id.gdv_enter_order_list, "field \'mGdvEnterOrderList\'");
        view = (View)finder.findRequiredView(source, R.id.ll_enter_order_select_day, "field \'mLlEnterOrderSelectDay\' and method \'onClick\'");
        target.mLlEnterOrderSelectDay = (LinearLayout)finder.castView(view, R.id.ll_enter_order_select_day, "field \'mLlEnterOrderSelectDay\'");
        unbinder.llSelectDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_enter_order_fapiao, "field \'mLlEnterOrderFapiao\' and method \'onClick\'");
        target.mLlEnterOrderFapiao = (LinearLayout)finder.castView(view, R.id.ll_enter_order_fapiao, "field \'mLlEnterOrderFapiao\'");
        unbinder.llFapiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEnterOrderPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_price, "field \'mTvEnterOrderPrice\'"), R.id.tv_enter_order_price, "field \'mTvEnterOrderPrice\'");
        target.mTvEnterOrderReducePrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_reduce_price, "field \'mTvEnterOrderReducePrice\'"), R.id.tv_enter_order_reduce_price, "field \'mTvEnterOrderReducePrice\'");
        target.mTvEnterOrderTransPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_trans_price, "field \'mTvEnterOrderTransPrice\'"), R.id.tv_enter_order_trans_price, "field \'mTvEnterOrderTransPrice\'");
        target.mTvEnterOrderSumPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_sum_price, "field \'mTvEnterOrderSumPrice\'"), R.id.tv_enter_order_sum_price, "field \'mTvEnterOrderSumPrice\'");
        target.mTvEnterOrderTotalprice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_totalprice, "field \'mTvEnterOrderTotalprice\'"), R.id.tv_enter_order_totalprice, "field \'mTvEnterOrderTotalprice\'");
        target.mTvEnterOrderTotalnum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_totalnum, "field \'mTvEnterOrderTotalnum\'"), R.id.tv_enter_order_totalnum, "field \'mTvEnterOrderTotalnum\'");
        target.mTvEnterOrderTotalnumTop = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_totalnum_top, "field \'mTvEnterOrderTotalnumTop\'"), R.id.tv_enter_order_totalnum_top, "field \'mTvEnterOrderTotalnumTop\'");
        view = (View)finder.findRequiredView(source, R.id.btn_enter_order_pay, "field \'mBtnEnterOrderPay\' and method \'onClick\'");
        target.mBtnEnterOrderPay = (Button)finder.castView(view, R.id.btn_enter_order_pay, "field \'mBtnEnterOrderPay\'");
        unbinder.btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdtEnterOrderRemark = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edt_enter_order_remark, "field \'mEdtEnterOrderRemark\'"), R.id.edt_enter_order_remark, "field \'mEdtEnterOrderRemark\'");
        target.mTvEnterOrderSentDay = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_sent_day, "field \'mTvEnterOrderSentDay\'"), R.id.tv_enter_order_sent_day, "field \'mTvEnterOrderSentDay\'");
        view = (View)finder.findRequiredView(source, R.id.ll_enter_order_card, "field \'mLlEnterOrderCard\' and method \'onClick\'");
        target.mLlEnterOrderCard = (LinearLayout)finder.castView(view, R.id.ll_enter_order_card, "field \'mLlEnterOrderCard\'");
        unbinder.llCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEnterOrderBill = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_bill, "field \'mTvEnterOrderBill\'"), R.id.tv_enter_order_bill, "field \'mTvEnterOrderBill\'");
        target.mTvEnterOrderTransKind = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_trans_kind, "field \'mTvEnterOrderTransKind\'"), R.id.tv_enter_order_trans_kind, "field \'mTvEnterOrderTransKind\'");
        target.mTvEnterOrderBillTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_bill_title, "field \'mTvEnterOrderBillTitle\'"), R.id.tv_enter_order_bill_title, "field \'mTvEnterOrderBillTitle\'");
        target.mTvEnterOrderBillContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_bill_content, "field \'mTvEnterOrderBillContent\'"), R.id.tv_enter_order_bill_content, "field \'mTvEnterOrderBillContent\'");
        target.mTvEnterOrderReduceText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_enter_order_reduce_text, "field \'mTvEnterOrderReduceText\'"), R.id.tv_enter_order_reduce_text, "field \'mTvEnterOrderReduceText\'");
        // The caller keeps this Unbinder. It is the only way to clear the listeners and fields set
        // above.
        return unbinder;
    }

    /**
     * This is an override point; the default returns a plain InnerUnbinder for the target.
     */
    protected EnterOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new EnterOrderActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target and the five clickable views so that bindings can be undone later.
     */
    protected static class InnerUnbinder<T extends EnterOrderActivity> implements Unbinder {
        /**
         * A null target means unbind has already run. unbind checks this field to refuse a second
         * call.
         */
        private T target;
        /**
         * This view and the four after it are set only by bind. unbindViews relies on all five
         * being non-null.
         */
        View rlSelectAddressView;
        View llSelectDayView;
        View llFapiaoView;
        View btnPayView;
        View llCardView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call to unbind throws instead of silently doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Views are cleared before target is set to null, because unbindViews needs the
                // target passed in.
                this.unbindViews(target);
                this.target = null;
            }
        }

        /**
         * Each clickable view loses its listener before its field is nulled, so a late click
         * cannot reach an activity whose fields are gone. After this method runs, every bound
         * field on the target is null.
         */
        protected void unbindViews(T target) {
            target.mTvEnterOrderNoDefault = null;
            target.mTvEnterOrderDefaultName = null;
            target.mTvEnterOrderDefaultMobile = null;
            target.mLlEnterOrderAddressDefault = null;
            target.mTvEnterOrderDetailDefaultAddressDetail = null;
            this.rlSelectAddressView.setOnClickListener(null);
            target.mRlEnterOrderSelectAddress = null;
            target.mGdvEnterOrderList = null;
            this.llSelectDayView.setOnClickListener(null);
            target.mLlEnterOrderSelectDay = null;
            this.llFapiaoView.setOnClickListener(null);
            target.mLlEnterOrderFapiao = null;
            target.mTvEnterOrderPrice = null;
            target.mTvEnterOrderReducePrice = null;
            target.mTvEnterOrderTransPrice = null;
            target.mTvEnterOrderSumPrice = null;
            target.mTvEnterOrderTotalprice = null;
            target.mTvEnterOrderTotalnum = null;
            target.mTvEnterOrderTotalnumTop = null;
            this.btnPayView.setOnClickListener(null);
            target.mBtnEnterOrderPay = null;
            target.mEdtEnterOrderRemark = null;
            target.mTvEnterOrderSentDay = null;
            this.llCardView.setOnClickListener(null);
            target.mLlEnterOrderCard = null;
            target.mTvEnterOrderBill = null;
            target.mTvEnterOrderTransKind = null;
            target.mTvEnterOrderBillTitle = null;
            target.mTvEnterOrderBillContent = null;
            target.mTvEnterOrderReduceText = null;
        }
    }
}
