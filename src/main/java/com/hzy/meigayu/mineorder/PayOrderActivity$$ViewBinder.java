/*
 * Wires PayOrderActivity's view fields and click handling. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the activity. For the confirm button and
 * the three pay-type rows it also installs a click listener that forwards to the activity's
 * onClick. Those four views are kept in the returned unbinder, whose unbind nulls every field and
 * detaches the listeners. unbind may run once per bind; a second call throws.
 */
package com.hzy.meigayu.mineorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ViewBinder<T> {
  /**
   * Views are searched for in source; the description strings only label the field or method in
   * the error raised when a required view is missing.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as it is bound, for clearing its
    // listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails rather than returning null, so every field is non-null once bind
    // returns; castView checks the view against the field's type.
    target.mTvPayOrderNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_number, "field 'mTvPayOrderNumber'"), R.id.tv_pay_order_number, "field 'mTvPayOrderNumber'");
    target.mTvPayOrderMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_money, "field 'mTvPayOrderMoney'"), R.id.tv_pay_order_money, "field 'mTvPayOrderMoney'");
    target.mTvPayOrderCard = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_card, "field 'mTvPayOrderCard'"), R.id.tv_pay_order_card, "field 'mTvPayOrderCard'");
    target.mTvPayOrderCardPayMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_card_pay_money, "field 'mTvPayOrderCardPayMoney'"), R.id.tv_pay_order_card_pay_money, "field 'mTvPayOrderCardPayMoney'");
    target.mIvPayOrderIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_pay_order_icon, "field 'mIvPayOrderIcon'"), R.id.iv_pay_order_icon, "field 'mIvPayOrderIcon'");
    target.mTvPayOrderExtraMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_extra_money, "field 'mTvPayOrderExtraMoney'"), R.id.tv_pay_order_extra_money, "field 'mTvPayOrderExtraMoney'");
    target.mIvPayOrderSelectCard = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_pay_order_select_card, "field 'mIvPayOrderSelectCard'"), R.id.iv_pay_order_select_card, "field 'mIvPayOrderSelectCard'");
    target.mTvPayOrderWhatKindPay = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_what_kind_pay, "field 'mTvPayOrderWhatKindPay'"), R.id.tv_pay_order_what_kind_pay, "field 'mTvPayOrderWhatKindPay'");
    target.mTvPayOrderGoodsMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_goods_money, "field 'mTvPayOrderGoodsMoney'"), R.id.tv_pay_order_goods_money, "field 'mTvPayOrderGoodsMoney'");
    target.mIvPayOrderSelectAlipay = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_pay_order_select_alipay, "field 'mIvPayOrderSelectAlipay'"), R.id.iv_pay_order_select_alipay, "field 'mIvPayOrderSelectAlipay'");
    target.mIvPayOrderSelectWechat = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_pay_order_select_wechat, "field 'mIvPayOrderSelectWechat'"), R.id.iv_pay_order_select_wechat, "field 'mIvPayOrderSelectWechat'");
    // One local is reused for the four clickable views; each is stored in the unbinder before the
    // local is overwritten by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.btn_pay_order_enter, "field 'mBtnPayOrderEnter' and method 'onClick'");
    target.mBtnPayOrderEnter = (Button) finder.castView(view, R.id.btn_pay_order_enter, "field 'mBtnPayOrderEnter'");
    unbinder.btnEnterView = view;
    // The debouncing listener ignores a second tap that arrives before the previous tap's reset
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_order_card, "field 'mLlPayOrderCard' and method 'onClick'");
    target.mLlPayOrderCard = (LinearLayout) finder.castView(view, R.id.ll_pay_order_card, "field 'mLlPayOrderCard'");
    unbinder.cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_order_alipay, "field 'mLlPayOrderAlipay' and method 'onClick'");
    target.mLlPayOrderAlipay = (LinearLayout) finder.castView(view, R.id.ll_pay_order_alipay, "field 'mLlPayOrderAlipay'");
    unbinder.alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_order_wechat, "field 'mLlPayOrderWechat' and method 'onClick'");
    target.mLlPayOrderWechat = (LinearLayout) finder.castView(view, R.id.ll_pay_order_wechat, "field 'mLlPayOrderWechat'");
    unbinder.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPayOrderKind = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_kind, "field 'mTvPayOrderKind'"), R.id.tv_pay_order_kind, "field 'mTvPayOrderKind'");
    // The caller keeps this to call unbind when the views go away.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PayOrderActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View btnEnterView;
    View cardView;
    View alipayView;
    View wechatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses change what is cleared only through clearBindings and cannot bypass the
     * once-only check.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(this.target);
      this.target = null;
    }

    /**
     * Nulls each field that bind set; for the four clickable views it first removes the listener,
     * because those views, still held here, would otherwise keep calling into the target.
     */
    protected void clearBindings(T target) {
      target.mTvPayOrderNumber = null;
      target.mTvPayOrderMoney = null;
      target.mTvPayOrderCard = null;
      target.mTvPayOrderCardPayMoney = null;
      target.mIvPayOrderIcon = null;
      target.mTvPayOrderExtraMoney = null;
      target.mIvPayOrderSelectCard = null;
      target.mTvPayOrderWhatKindPay = null;
      target.mTvPayOrderGoodsMoney = null;
      target.mIvPayOrderSelectAlipay = null;
      target.mIvPayOrderSelectWechat = null;
      btnEnterView.setOnClickListener(null);
      target.mBtnPayOrderEnter = null;
      cardView.setOnClickListener(null);
      target.mLlPayOrderCard = null;
      alipayView.setOnClickListener(null);
      target.mLlPayOrderAlipay = null;
      wechatView.setOnClickListener(null);
      target.mLlPayOrderWechat = null;
      target.mTvPayOrderKind = null;
    }
  }
}
