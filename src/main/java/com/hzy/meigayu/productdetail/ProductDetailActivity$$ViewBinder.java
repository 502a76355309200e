/*
 * Wires the product detail layout's views into ProductDetailActivity's fields and sends clicks on
 * four of them to the activity's onClick. bind looks up each id in the source through the Finder,
 * casts the view to the field's type and assigns it. For the four clickable views it also stores
 * the view in an InnerUnbinder and attaches a DebouncingOnClickListener. The returned unbinder
 * undoes all of this once: it removes the listeners through the stored views and nulls every
 * field, and calling it a second time throws.
 */
package com.hzy.meigayu.productdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  /**
   * The description strings name the field (and method) being bound, so a missing id or a wrong
   * view type fails with a message saying which binding broke.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_detail_collect, "field 'mIvProductDetailCollect' and method 'onClick'");
    target.mIvProductDetailCollect = finder.castView(view, R.id.iv_product_detail_collect, "field 'mIvProductDetailCollect'");
    // The view is kept here because releaseViews needs it to remove the listener after the
    // activity field has been nulled.
    unbinder.collectView = view;
    // Clicks are forwarded to target.onClick, which tells the four buttons apart by view id; the
    // debouncing base class drops repeat clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product_detail_add, "field 'mBtnProductDetailAdd' and method 'onClick'");
    target.mBtnProductDetailAdd = finder.castView(view, R.id.btn_product_detail_add, "field 'mBtnProductDetailAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product_detail_buy, "field 'mBtnProductDetailBuy' and method 'onClick'");
    target.mBtnProductDetailBuy = finder.castView(view, R.id.btn_product_detail_buy, "field 'mBtnProductDetailBuy'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only cast and assigned; nothing is stored in the unbinder
    // because no listener has to be removed later.
    target.mLlProductDetailBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_bottom, "field 'mLlProductDetailBottom'"), R.id.ll_product_detail_bottom, "field 'mLlProductDetailBottom'");
    target.mFlProductDetailTop = finder.castView((View) finder.findRequiredView(source, R.id.fl_product_detail_top, "field 'mFlProductDetailTop'"), R.id.fl_product_detail_top, "field 'mFlProductDetailTop'");
    target.mFlProductDetailBottom = finder.castView((View) finder.findRequiredView(source, R.id.fl_product_detail_bottom, "field 'mFlProductDetailBottom'"), R.id.fl_product_detail_bottom, "field 'mFlProductDetailBottom'");
    target.mStateLayout = finder.castView((View) finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    target.mDgProductDetailContent = finder.castView((View) finder.findRequiredView(source, R.id.dg_product_detail_content, "field 'mDgProductDetailContent'"), R.id.dg_product_detail_content, "field 'mDgProductDetailContent'");
    target.mTvToolbarCommonTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'"), R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'");
    view = finder.findRequiredView(source, R.id.iv_product_detail_help, "field 'mIvProductDetailHelp' and method 'onClick'");
    target.mIvProductDetailHelp = finder.castView(view, R.id.iv_product_detail_help, "field 'mIvProductDetailHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarCommon = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_common, "field 'mToolbarCommon'"), R.id.toolbar_common, "field 'mToolbarCommon'");
    // mStatusBarFix and mBg are declared as plain View, so the found view is assigned without a
    // cast.
    target.mStatusBarFix = finder.findRequiredView(source, R.id.status_bar_fix, "field 'mStatusBarFix'");
    target.mIvToolbarCommonBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'"), R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    target.mTvToolbarRightText = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'"), R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'");
    target.mTvToolbarRightText2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2'"), R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2'");
    target.mClToolbarEdit = finder.castView((View) finder.findRequiredView(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'"), R.id.cl_toolbar_edit, "field 'mClToolbarEdit'");
    target.mIvToolbarCommonDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_common_delete, "field 'mIvToolbarCommonDelete'"), R.id.iv_toolbar_common_delete, "field 'mIvToolbarCommonDelete'");
    target.mIvToolbarCommonMenu = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu'"), R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu'");
    target.mBg = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mIvProductDetailShapeBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_product_detail_shape_back, "field 'mIvProductDetailShapeBack'"), R.id.iv_product_detail_shape_back, "field 'mIvProductDetailShapeBack'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass that overrides releaseViews with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; the four View fields are the clickable views whose listeners
   * must be cleared.
   */
  protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {
    private T target;

    View collectView;

    View addView;

    View buyView;

    View helpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as cleared, so a first call releases the views and a second
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * This assumes bind completed, because the four stored views must be non-null for their
     * listeners to be removed.
     */
    protected void releaseViews(T target) {
      collectView.setOnClickListener(null);
      target.mIvProductDetailCollect = null;
      addView.setOnClickListener(null);
      target.mBtnProductDetailAdd = null;
      buyView.setOnClickListener(null);
      target.mBtnProductDetailBuy = null;
      target.mLlProductDetailBottom = null;
      target.mFlProductDetailTop = null;
      target.mFlProductDetailBottom = null;
      target.mStateLayout = null;
      target.mDgProductDetailContent = null;
      target.mTvToolbarCommonTitle = null;
      helpView.setOnClickListener(null);
      target.mIvProductDetailHelp = null;
      target.mToolbarCommon = null;
      target.mStatusBarFix = null;
      target.mIvToolbarCommonBack = null;
      target.mTvToolbarRightText = null;
      target.mTvToolbarRightText2 = null;
      target.mClToolbarEdit = null;
      target.mIvToolbarCommonDelete = null;
      target.mIvToolbarCommonMenu = null;
      target.mBg = null;
      target.mIvProductDetailShapeBack = null;
    }
  }
}
