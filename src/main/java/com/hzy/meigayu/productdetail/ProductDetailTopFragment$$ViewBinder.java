/*
 * Looks up each view the fragment needs by resource id in the given source, casts it to the type
 * of the field it fills, and stores it on the target fragment. Three of those views also get
 * debouncing click listeners that forward to the fragment's onClick. bind returns an InnerUnbinder
 * that keeps those three views, because unbinding must detach their listeners as well as null
 * every field. Each field is filled through findRequiredView, and its quoted text names the field,
 * plus the method for clickable views, so a lookup or cast error can say which one failed. Only
 * one unbind may follow each bind; a second call throws.
 */
package com.hzy.meigayu.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.view.ProductDetailScrollView;
import com.hzy.meigayu.view.UserGridView;
import com.cysarex.app.buying.view.CustomProgressBar;

/**
 * T is bounded by ProductDetailTopFragment, so any subclass of the fragment can be bound with the
 * same steps and the same field set.
 */
public class ProductDetailTopFragment$$ViewBinder<T extends ProductDetailTopFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup so that each clickable view can be stored on it
        // as soon as it is found; createUnbinder is a hook a subclass can override.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // Each plain field takes one lookup and then a cast, and the id and field text are passed
        // again to castView so a wrong view type is reported against the same field.
        target.mBanner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'");
        target.mTvProductDetailTopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_name, "field 'mTvProductDetailTopName'"), R.id.tv_product_detail_top_name, "field 'mTvProductDetailTopName'");
        target.mTvProductDetailTopPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_price, "field 'mTvProductDetailTopPrice'"), R.id.tv_product_detail_top_price, "field 'mTvProductDetailTopPrice'");
        target.mTvProductDetailTopCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_country, "field 'mTvProductDetailTopCountry'"), R.id.tv_product_detail_top_country, "field 'mTvProductDetailTopCountry'");
        target.mTvProductDetailTopEvlaute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_evlaute, "field 'mTvProductDetailTopEvlaute'"), R.id.tv_product_detail_top_evlaute, "field 'mTvProductDetailTopEvlaute'");
        target.mSimpleProductDetailHead = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.simple_product_detail_head, "field 'mSimpleProductDetailHead'"), R.id.simple_product_detail_head, "field 'mSimpleProductDetailHead'");
        target.mTvProductDetailTopUsname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_usname, "field 'mTvProductDetailTopUsname'"), R.id.tv_product_detail_top_usname, "field 'mTvProductDetailTopUsname'");
        target.mTvProductDetailTopTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_time, "field 'mTvProductDetailTopTime'"), R.id.tv_product_detail_top_time, "field 'mTvProductDetailTopTime'");
        target.mTvProductDetailTopContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_top_content, "field 'mTvProductDetailTopContent'"), R.id.tv_product_detail_top_content, "field 'mTvProductDetailTopContent'");
        // Clickable views go into a local first because the same View is used three times: cast
        // into the field, saved on the unbinder, and given the listener.
        View moreEvaluateButton = (View) finder.findRequiredView(source, R.id.btn_producet_detail_more_evaluate, "field 'mBtnProducetDetailMoreEvaluate' and method 'onClick'");
        target.mBtnProducetDetailMoreEvaluate = (Button) finder.castView(moreEvaluateButton, R.id.btn_producet_detail_more_evaluate, "field 'mBtnProducetDetailMoreEvaluate'");
        unbinder.moreEvaluateView = moreEvaluateButton;
        // DebouncingOnClickListener calls doClick only for a click it lets through, so quick
        // repeated taps do not reach onClick several times and open several screens.
        moreEvaluateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is the bind parameter captured by this listener, not the unbinder's
                // field, so the listener keeps calling the fragment until clearFields removes it
                // from the view.
                target.onClick(view);
            }
        });
        // The fragment's onClick receives this view too and picks its action by switching on the
        // clicked view's id.
        View evaluateLayout = (View) finder.findRequiredView(source, R.id.ll_product_detail_top_evaluate, "field 'mLlProductDetailTopEvaluate' and method 'onClick'");
        target.mLlProductDetailTopEvaluate = (LinearLayout) finder.castView(evaluateLayout, R.id.ll_product_detail_top_evaluate, "field 'mLlProductDetailTopEvaluate'");
        unbinder.evaluateView = evaluateLayout;
        evaluateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRecyclerShopCarHistory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_shop_car_history, "field 'mRecyclerShopCarHistory'"), R.id.recycler_shop_car_history, "field 'mRecyclerShopCarHistory'");
        // Taps here reach onClick, which hands them to the share listener only when one has been
        // set on the fragment.
        View shareLayout = (View) finder.findRequiredView(source, R.id.ll_product_detail_top_share, "field 'mLlProductDetailTopShare' and method 'onClick'");
        target.mLlProductDetailTopShare = (LinearLayout) finder.castView(shareLayout, R.id.ll_product_detail_top_share, "field 'mLlProductDetailTopShare'");
        unbinder.shareView = shareLayout;
        shareLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRatingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'");
        target.mGvEvaluateImg = (UserGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_evaluate_img, "field 'mGvEvaluateImg'"), R.id.gv_evaluate_img, "field 'mGvEvaluateImg'");
        target.mScrollRoot = (ProductDetailScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_root, "field 'mScrollRoot'"), R.id.scroll_root, "field 'mScrollRoot'");
        target.mLlProductTopContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_top_content, "field 'mLlProductTopContent'"), R.id.ll_product_top_content, "field 'mLlProductTopContent'");
        target.mLlProductTopFragmentMore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_top_fragment_more, "field 'mLlProductTopFragmentMore'"), R.id.ll_product_top_fragment_more, "field 'mLlProductTopFragmentMore'");
        target.mLlProductDetailPriceContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_price_content, "field 'mLlProductDetailPriceContent'"), R.id.ll_product_detail_price_content, "field 'mLlProductDetailPriceContent'");
        target.mTvProductDetailActionPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_action_price, "field 'mTvProductDetailActionPrice'"), R.id.tv_product_detail_action_price, "field 'mTvProductDetailActionPrice'");
        target.mTvProductDetailActionExtraCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_action_extra_count, "field 'mTvProductDetailActionExtraCount'"), R.id.tv_product_detail_action_extra_count, "field 'mTvProductDetailActionExtraCount'");
        target.mProBuyingListInventory = (CustomProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pro_buying_list_inventory, "field 'mProBuyingListInventory'"), R.id.pro_buying_list_inventory, "field 'mProBuyingListInventory'");
        target.mCvCountdownViewTest2 = (CountdownView) finder.castView((View) finder.findRequiredView(source, R.id.cv_countdownViewTest2, "field 'mCvCountdownViewTest2'"), R.id.cv_countdownViewTest2, "field 'mCvCountdownViewTest2'");
        target.mRlProductDetailTopActionContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_product_detail_top_action_content, "field 'mRlProductDetailTopActionContent'"), R.id.rl_product_detail_top_action_content, "field 'mRlProductDetailTopActionContent'");
        // The caller must keep this unbinder to release the views later; it is the only holder of
        // the three clickable views outside the fragment.
        return unbinder;
    }

    /**
     * A subclass binder can return its own InnerUnbinder subclass here so clearFields can also
     * null fields that only the subclass declares.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind, and the three views whose listeners were set in bind
     * so that unbind can remove them again.
     */
    protected static class InnerUnbinder<T extends ProductDetailTopFragment> implements Unbinder {
        /**
         * Written directly by bind; clearFields calls setOnClickListener on all three, so they
         * must be set before unbind runs.
         */
        View evaluateView;
        View moreEvaluateView;
        View shareView;
        /**
         * Non-null while bound and set to null by unbind, which is how a second unbind call is
         * detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so that a subclass can change what gets cleared through clearFields, but not the
         * once-only check. Example: bind, then unbind, then unbind again, and the second call
         * finds target null and throws.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the target reference is dropped, because clearFields needs
            // the fragment to null its fields.
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls each field that bind set and removes the three click listeners, so the views no
         * longer reach the fragment through the listeners that capture it.
         */
        protected void clearFields(T target) {
            target.mBanner = null;
            target.mTvProductDetailTopName = null;
            target.mTvProductDetailTopPrice = null;
            target.mTvProductDetailTopCountry = null;
            target.mTvProductDetailTopEvlaute = null;
            target.mSimpleProductDetailHead = null;
            target.mTvProductDetailTopUsname = null;
            target.mTvProductDetailTopTime = null;
            target.mTvProductDetailTopContent = null;
            // The listener is removed through the unbinder's own copy of the view rather than
            // through the fragment field, which is nulled on the next line.
            this.moreEvaluateView.setOnClickListener(null);
            target.mBtnProducetDetailMoreEvaluate = null;
            this.evaluateView.setOnClickListener(null);
            target.mLlProductDetailTopEvaluate = null;
            target.mRecyclerShopCarHistory = null;
            this.shareView.setOnClickListener(null);
            target.mLlProductDetailTopShare = null;
            target.mRatingBar = null;
            target.mGvEvaluateImg = null;
            target.mScrollRoot = null;
            target.mLlProductTopContent = null;
            target.mLlProductTopFragmentMore = null;
            target.mLlProductDetailPriceContent = null;
            target.mTvProductDetailActionPrice = null;
            target.mTvProductDetailActionExtraCount = null;
            target.mProBuyingListInventory = null;
            target.mCvCountdownViewTest2 = null;
            target.mRlProductDetailTopActionContent = null;
        }
    }
}
