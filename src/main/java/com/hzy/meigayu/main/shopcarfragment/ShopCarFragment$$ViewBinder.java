/*
 * Binds the cart fragment's views by resource id and routes three of its clicks to the fragment's
 * onClick. bind() looks up each required view through the Finder and casts it into the matching
 * target field. For the checkout button, the select-all row and the toolbar right text, it also
 * stores the view in the returned InnerUnbinder and attaches a debouncing listener. The
 * InnerUnbinder keeps those three views so that unbind() can detach their listeners and null every
 * bound field. unbind() works once only: a second call finds the target cleared and throws.
 */
package com.hzy.meigayu.main.shopcarfragment;

import android.support.v7.widget.RecyclerView;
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
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerShopCar = finder.castView((View) finder.findRequiredView(source, R.id.recycler_shop_car, "field 'mRecyclerShopCar'"), R.id.recycler_shop_car, "field 'mRecyclerShopCar'");
    target.mSpingView = finder.castView((View) finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'"), R.id.sping_view, "field 'mSpingView'");
    target.mTvShopcarPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_shopcar_price, "field 'mTvShopcarPrice'"), R.id.tv_shopcar_price, "field 'mTvShopcarPrice'");
    // One local is reused for the three clickable views, because each lookup feeds both a field
    // cast and a listener.
    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // one message.
    view = (View) finder.findRequiredView(source, R.id.btn_shopcar_enter, "field 'mBtnShopcarEnter' and method 'onClick'");
    target.mBtnShopcarEnter = finder.castView(view, R.id.btn_shopcar_enter, "field 'mBtnShopcarEnter'");
    // Kept so clearFields can later remove this listener, which captures the fragment through
    // target.
    unbinder.enterView = view;
    // Only clicks that the debouncing base passes to doClick() reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStateLayout = finder.castView((View) finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    target.mIvToolbarCommonBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'"), R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    target.mTvToolbarCommonTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'"), R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'");
    target.mIvShopCarSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_shop_car_select, "field 'mIvShopCarSelect'"), R.id.iv_shop_car_select, "field 'mIvShopCarSelect'");
    view = (View) finder.findRequiredView(source, R.id.rl_shop_car_select, "field 'mRlShopCarSelect' and method 'onClick'");
    target.mRlShopCarSelect = finder.castView(view, R.id.rl_shop_car_select, "field 'mRlShopCarSelect'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShopCarBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_shop_car_bottom, "field 'mLlShopCarBottom'"), R.id.ll_shop_car_bottom, "field 'mLlShopCarBottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = finder.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'");
    unbinder.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three views that carry listeners, for as long as the binding lives.
   */
  protected static class InnerUnbinder<T extends ShopCarFragment> implements Unbinder {
    private T target;

    View enterView;

    View selectView;

    View editView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() has already run once, so a repeated call fails instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the target before the reference to it is dropped on the
      // next line.
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerShopCar = null;
      target.mSpingView = null;
      target.mTvShopcarPrice = null;
      // Each listener is removed so the view no longer holds the fragment through its anonymous
      // listener.
      enterView.setOnClickListener(null);
      target.mBtnShopcarEnter = null;
      target.mStateLayout = null;
      target.mIvToolbarCommonBack = null;
      target.mTvToolbarCommonTitle = null;
      target.mIvShopCarSelect = null;
      selectView.setOnClickListener(null);
      target.mRlShopCarSelect = null;
      target.mLlShopCarBottom = null;
      editView.setOnClickListener(null);
      target.mTvToolbarRightText = null;
    }
  }
}
