/*
 * Connects OrderDetailActivity's view fields to the views of its layout, and later disconnects
 * them. bind finds each view by ID in the given source, casts it to the field's type and stores it
 * on the target. It also gives the two order buttons a debounced click listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps the target and those two clickable views, so
 * unbind can remove the listeners and null every field. bind must run before the activity reads
 * its fields, and each unbinder can unbind only once.
 */
package com.hzy.meigayu.mineorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ListView4ScrollView;

/**
 * T is bounded by OrderDetailActivity so the binder can assign that class's package-visible fields
 * directly from the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * source is where the views are searched. Each findRequiredView call throws when the ID is not
   * in the layout, and its message names the field. So a layout without any one of these IDs fails
   * during bind rather than at first use.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvOrderDetailName = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_name, "field 'mTvOrderDetailName'"), R.id.tv_order_detail_name, "field 'mTvOrderDetailName'");
    target.mTvOrderDetailPhone = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_phone, "field 'mTvOrderDetailPhone'"), R.id.tv_order_detail_phone, "field 'mTvOrderDetailPhone'");
    target.mTvOrderDetailAddressDetail = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_address_detail, "field 'mTvOrderDetailAddressDetail'"), R.id.tv_order_detail_address_detail, "field 'mTvOrderDetailAddressDetail'");
    target.mTvOrderDetailNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_number, "field 'mTvOrderDetailNumber'"), R.id.tv_order_detail_number, "field 'mTvOrderDetailNumber'");
    target.mTvOrderDetailTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_time, "field 'mTvOrderDetailTime'"), R.id.tv_order_detail_time, "field 'mTvOrderDetailTime'");
    target.mTvOrderDetailStateNext = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_state_next, "field 'mTvOrderDetailStateNext'"), R.id.tv_order_detail_state_next, "field 'mTvOrderDetailStateNext'");
    target.mTvOrderDetailState = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_state, "field 'mTvOrderDetailState'"), R.id.tv_order_detail_state, "field 'mTvOrderDetailState'");
    target.mGdvOrderDetailList = finder.castView(finder.findRequiredView(source, R.id.gdv_order_detail_list, "field 'mGdvOrderDetailList'"), R.id.gdv_order_detail_list, "field 'mGdvOrderDetailList'");
    target.mTvOrderDetailBillInfo = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_billinfo, "field 'mTvOrderDetailBillInfo'"), R.id.tv_order_detail_billinfo, "field 'mTvOrderDetailBillInfo'");
    target.mTvOrderDetailTrans = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_trans, "field 'mTvOrderDetailTrans'"), R.id.tv_order_detail_trans, "field 'mTvOrderDetailTrans'");
    target.mTvOrderDetailPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'"), R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'");
    target.mTvOrderDetailReducePrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_reduce_price, "field 'mTvOrderDetailReducePrice'"), R.id.tv_order_detail_reduce_price, "field 'mTvOrderDetailReducePrice'");
    target.mTvOrderDetailTransPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_trans_price, "field 'mTvOrderDetailTransPrice'"), R.id.tv_order_detail_trans_price, "field 'mTvOrderDetailTransPrice'");
    target.mTvOrderDetailSumPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_sum_price, "field 'mTvOrderDetailSumPrice'"), R.id.tv_order_detail_sum_price, "field 'mTvOrderDetailSumPrice'");
    // The two buttons reuse this local because each raw view is needed three times: for the cast
    // field, for the unbinder record and for the listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_order_button_cancel_white, "field 'mBtnOrderButtonCancelWhite' and method 'onClick'");
    target.mBtnOrderButtonCancelWhite = finder.castView(view, R.id.btn_order_button_cancel_white, "field 'mBtnOrderButtonCancelWhite'");
    // Kept so clearViews can remove this listener; otherwise the listener, which holds target,
    // would stay attached to the view.
    unbinder.cancelWhiteView = view;
    // The debouncing listener ignores rapid repeated taps. Both buttons share target.onClick,
    // which branches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_button_trans_blue, "field 'mBtnOrderButtonTransBlue' and method 'onClick'");
    target.mBtnOrderButtonTransBlue = finder.castView(view, R.id.btn_order_button_trans_blue, "field 'mBtnOrderButtonTransBlue'");
    // Same pattern as the cancel button: the view is recorded for clearViews, and its clicks go to
    // the shared onClick.
    unbinder.transBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields have no listeners, so only the field is set and the unbinder keeps no
    // reference to their views.
    target.mLlAllOrderBottom = finder.castView(finder.findRequiredView(source, R.id.ll_all_order_bottom, "field 'mLlAllOrderBottom'"), R.id.ll_all_order_bottom, "field 'mLlAllOrderBottom'");
    target.mCvCountdownView = finder.castView(finder.findRequiredView(source, R.id.cv_countdownView, "field 'mCvCountdownView'"), R.id.cv_countdownView, "field 'mCvCountdownView'");
    target.mLlCountTime = finder.castView(finder.findRequiredView(source, R.id.ll_count_time, "field 'mLlCountTime'"), R.id.ll_count_time, "field 'mLlCountTime'");
    target.mTvOrderDetailBillTitle = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_bill_title, "field 'mTvOrderDetailBillTitle'"), R.id.tv_order_detail_bill_title, "field 'mTvOrderDetailBillTitle'");
    target.mTvOrderDetailBillContent = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_bill_content, "field 'mTvOrderDetailBillContent'"), R.id.tv_order_detail_bill_content, "field 'mTvOrderDetailBillContent'");
    target.mLlOrderDetailBillTop = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_bill_top, "field 'mLlOrderDetailBillTop'"), R.id.ll_order_detail_bill_top, "field 'mLlOrderDetailBillTop'");
    // The caller keeps this unbinder and calls unbind when the target's views go away.
    return unbinder;
  }

  /**
   * Overridable hook, so a binder subclass can return its own InnerUnbinder subclass that clears
   * more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the bound views and click listeners of the target.
   */
  @SuppressWarnings("unchecked") protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this unbinder as already used.
     */
    private T target;
    View cancelWhiteView;
    View transBlueView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, since clearViews needs the target.
      clearViews(target);
      target = null;
    }

    /**
     * For each button, the listener is removed from the stored view before the field is nulled.
     * cancelWhiteView and transBlueView themselves stay set after this runs.
     */
    protected void clearViews(T target) {
      target.mTvOrderDetailName = null;
      target.mTvOrderDetailPhone = null;
      target.mTvOrderDetailAddressDetail = null;
      target.mTvOrderDetailNumber = null;
      target.mTvOrderDetailTime = null;
      target.mTvOrderDetailStateNext = null;
      target.mTvOrderDetailState = null;
      target.mGdvOrderDetailList = null;
      target.mTvOrderDetailBillInfo = null;
      target.mTvOrderDetailTrans = null;
      target.mTvOrderDetailPrice = null;
      target.mTvOrderDetailReducePrice = null;
      target.mTvOrderDetailTransPrice = null;
      target.mTvOrderDetailSumPrice = null;
      // Removing the listener drops the anonymous listener's reference to target from the view.
      cancelWhiteView.setOnClickListener(null);
      target.mBtnOrderButtonCancelWhite = null;
      transBlueView.setOnClickListener(null);
      target.mBtnOrderButtonTransBlue = null;
      target.mLlAllOrderBottom = null;
      target.mCvCountdownView = null;
      target.mLlCountTime = null;
      target.mTvOrderDetailBillTitle = null;
      target.mTvOrderDetailBillContent = null;
      target.mLlOrderDetailBillTop = null;
    }
  }
}
