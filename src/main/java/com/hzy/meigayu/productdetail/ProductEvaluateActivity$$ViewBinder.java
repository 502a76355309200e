/*
 * Binds ProductEvaluateActivity's view fields to the layout with ButterKnife. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. For the
 * four tab containers it also records the view in the unbinder and attaches a click listener that
 * forwards to target.onClick. The returned InnerUnbinder undoes this by removing those four
 * listeners and nulling every bound field, so bind must run before unbind, and unbind may run only
 * once.
 */
package com.hzy.meigayu.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.stateLayout.StateLayout;

public class ProductEvaluateActivity$$ViewBinder<T extends ProductEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is the only place the unbinder is built, so a subclass binder can override it
    // to return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure; castView then converts the View to the field's declared type,
    // here RatingBar.
    target.mRatingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'");
    target.mTvProductDetailEavaluateGrade = finder.castView(finder.findRequiredView(source, R.id.tv_product_detail_eavaluate_grade, "field 'mTvProductDetailEavaluateGrade'"), R.id.tv_product_detail_eavaluate_grade, "field 'mTvProductDetailEavaluateGrade'");
    target.mTvEvaulateAllTop = finder.castView(finder.findRequiredView(source, R.id.tv_evaulate_all_top, "field 'mTvEvaulateAllTop'"), R.id.tv_evaulate_all_top, "field 'mTvEvaulateAllTop'");
    target.mTvEvaluateAllCount = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate_all_count, "field 'mTvEvaluateAllCount'"), R.id.tv_evaluate_all_count, "field 'mTvEvaluateAllCount'");
    // The tab container is looked up once, and the same View serves both the field and the click
    // listener, which is why its description names the field and the method together.
    view = finder.findRequiredView(source, R.id.ll_evaulate_all, "field 'mLlEvaulateAll' and method 'onClick'");
    target.mLlEvaulateAll = finder.castView(view, R.id.ll_evaulate_all, "field 'mLlEvaulateAll'");
    // The unbinder keeps its own reference so it can still remove the listener after the activity
    // field has been set to null.
    unbinder.allTabView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on a later pass of the main thread, so a rapid double tap reaches onClick
    // once; the same pattern repeats for the other three tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaulateGoodTop = finder.castView(finder.findRequiredView(source, R.id.tv_evaulate_good_top, "field 'mTvEvaulateGoodTop'"), R.id.tv_evaulate_good_top, "field 'mTvEvaulateGoodTop'");
    target.mTvEvaulateGoodCount = finder.castView(finder.findRequiredView(source, R.id.tv_evaulate_good_count, "field 'mTvEvaulateGoodCount'"), R.id.tv_evaulate_good_count, "field 'mTvEvaulateGoodCount'");
    view = finder.findRequiredView(source, R.id.ll_evaulate_good, "field 'mLlEvaulateGood' and method 'onClick'");
    target.mLlEvaulateGood = finder.castView(view, R.id.ll_evaulate_good, "field 'mLlEvaulateGood'");
    unbinder.goodTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaluateMiddleTop = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate_middle_top, "field 'mTvEvaluateMiddleTop'"), R.id.tv_evaluate_middle_top, "field 'mTvEvaluateMiddleTop'");
    target.mTvEvaluateMiddleCount = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate_middle_count, "field 'mTvEvaluateMiddleCount'"), R.id.tv_evaluate_middle_count, "field 'mTvEvaluateMiddleCount'");
    view = finder.findRequiredView(source, R.id.ll_evaulate_middle, "field 'mLlEvaulateMiddle' and method 'onClick'");
    target.mLlEvaulateMiddle = finder.castView(view, R.id.ll_evaulate_middle, "field 'mLlEvaulateMiddle'");
    unbinder.middleTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaluateBadTop = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate_bad_top, "field 'mTvEvaluateBadTop'"), R.id.tv_evaluate_bad_top, "field 'mTvEvaluateBadTop'");
    target.mTvEvaluateBadCount = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate_bad_count, "field 'mTvEvaluateBadCount'"), R.id.tv_evaluate_bad_count, "field 'mTvEvaluateBadCount'");
    view = finder.findRequiredView(source, R.id.ll_evaulate_bad, "field 'mLlEvaulateBad' and method 'onClick'");
    target.mLlEvaulateBad = finder.castView(view, R.id.ll_evaulate_bad, "field 'mLlEvaulateBad'");
    unbinder.badTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    target.mStateLayout = finder.castView(finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable tab views between bind and unbind; the tab fields are
   * package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends ProductEvaluateActivity> implements Unbinder {
    private T target;

    View allTabView;

    View goodTabView;

    View middleTabView;

    View badTabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of each unbind, so a second call lands here and throws
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed through the unbinder's stored view before the matching activity
     * field is cleared; this method calls the four tab views without a null check, so it relies on
     * bind having set them all.
     */
    protected void unbindViews(T target) {
      target.mRatingBar = null;
      target.mTvProductDetailEavaluateGrade = null;
      target.mTvEvaulateAllTop = null;
      target.mTvEvaluateAllCount = null;
      allTabView.setOnClickListener(null);
      target.mLlEvaulateAll = null;
      target.mTvEvaulateGoodTop = null;
      target.mTvEvaulateGoodCount = null;
      goodTabView.setOnClickListener(null);
      target.mLlEvaulateGood = null;
      target.mTvEvaluateMiddleTop = null;
      target.mTvEvaluateMiddleCount = null;
      middleTabView.setOnClickListener(null);
      target.mLlEvaulateMiddle = null;
      target.mTvEvaluateBadTop = null;
      target.mTvEvaluateBadCount = null;
      badTabView.setOnClickListener(null);
      target.mLlEvaulateBad = null;
      target.mRecycler = null;
      target.mStateLayout = null;
    }
  }
}
