/*
 * Connects the refund-application screen's layout views to the activity's fields, and routes taps
 * on nine of those views to the activity's single onClick. bind runs once per inflated layout. It
 * looks up each id in the source, casts the view into the matching field, and for each tappable
 * view records it in an InnerUnbinder so its listener can be detached later. The returned unbinder
 * is the only handle for undoing this work. Its unbind nulls every field bound here, clears the
 * nine listeners, and may be called only once.
 */
package com.hzy.meigayu.rechange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.GridView4ScrollView;

/**
 * The type parameter lets a subclass of the activity reuse this binder, because every field and
 * onClick is reached through T.
 */
public class RechangeApplyActivity$$ViewBinder<T extends com.hzy.meigayu.rechange.RechangeApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as its listener is set.
    RechangeApplyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting this description string when the id is absent,
    // so a layout missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_rechange_enter, "field 'mBtnRechangeEnter' and method 'onClick'");
    // castView converts the found View to the field's declared type, and uses the same description
    // if the element is of another type.
    target.mBtnRechangeEnter = finder.castView(view, R.id.btn_rechange_enter, "field 'mBtnRechangeEnter'");
    // Kept on the unbinder because clearBindings must reach this exact view to remove its
    // listener, after the activity field has already been nulled.
    unbinder.clickViewEnter = view;
    // The debouncing listener drops a repeat tap that arrives before the first tap has been
    // handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same target.onClick, which tells the views apart by
        // id.
        target.onClick(clickedView);
      }
    });
    // Views that only display state are looked up and cast in one expression and need no unbinder
    // entry, since no listener is attached to them.
    target.mIvRechangeFrist = finder.castView(finder.findRequiredView(source, R.id.iv_rechange_frist, "field 'mIvRechangeFrist'"), R.id.iv_rechange_frist, "field 'mIvRechangeFrist'");
    view = finder.findRequiredView(source, R.id.ll_rechange_frist, "field 'mLlRechangeFrist' and method 'onClick'");
    target.mLlRechangeFrist = finder.castView(view, R.id.ll_rechange_frist, "field 'mLlRechangeFrist'");
    unbinder.clickViewFrist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvRechangeTwice = finder.castView(finder.findRequiredView(source, R.id.iv_rechange_twice, "field 'mIvRechangeTwice'"), R.id.iv_rechange_twice, "field 'mIvRechangeTwice'");
    view = finder.findRequiredView(source, R.id.ll_rechange_twice, "field 'mLlRechangeTwice' and method 'onClick'");
    target.mLlRechangeTwice = finder.castView(view, R.id.ll_rechange_twice, "field 'mLlRechangeTwice'");
    unbinder.clickViewTwice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvRechangeSelectDown = finder.castView(finder.findRequiredView(source, R.id.iv_rechange_select_down, "field 'mIvRechangeSelectDown'"), R.id.iv_rechange_select_down, "field 'mIvRechangeSelectDown'");
    view = finder.findRequiredView(source, R.id.ll_rechange_select_reason, "field 'mLlRechangeSelectReason' and method 'onClick'");
    target.mLlRechangeSelectReason = finder.castView(view, R.id.ll_rechange_select_reason, "field 'mLlRechangeSelectReason'");
    unbinder.clickViewReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEdtRechangePrice = finder.castView(finder.findRequiredView(source, R.id.edt_rechange_price, "field 'mEdtRechangePrice'"), R.id.edt_rechange_price, "field 'mEdtRechangePrice'");
    target.mEdtRechangeReason = finder.castView(finder.findRequiredView(source, R.id.edt_rechange_reason, "field 'mEdtRechangeReason'"), R.id.edt_rechange_reason, "field 'mEdtRechangeReason'");
    target.mLlRechangeUpLoad = finder.castView(finder.findRequiredView(source, R.id.rl_rechange_up_load, "field 'mLlRechangeUpLoad'"), R.id.rl_rechange_up_load, "field 'mLlRechangeUpLoad'");
    target.mGvRechangeImg = finder.castView(finder.findRequiredView(source, R.id.gv_rechange_img, "field 'mGvRechangeImg'"), R.id.gv_rechange_img, "field 'mGvRechangeImg'");
    target.mTvRechangeFrist = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_frist, "field 'mTvRechangeFrist'"), R.id.tv_rechange_frist, "field 'mTvRechangeFrist'");
    target.mTvRechangeTwice = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_twice, "field 'mTvRechangeTwice'"), R.id.tv_rechange_twice, "field 'mTvRechangeTwice'");
    target.mLlRechangeState = finder.castView(finder.findRequiredView(source, R.id.ll_rechange_state, "field 'mLlRechangeState'"), R.id.ll_rechange_state, "field 'mLlRechangeState'");
    target.mTvRechangeNo = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_no, "field 'mTvRechangeNo'"), R.id.tv_rechange_no, "field 'mTvRechangeNo'");
    target.mIvRechangeNo = finder.castView(finder.findRequiredView(source, R.id.iv_rechange_no, "field 'mIvRechangeNo'"), R.id.iv_rechange_no, "field 'mIvRechangeNo'");
    view = finder.findRequiredView(source, R.id.ll_rechange_no, "field 'mLlRechangeNo' and method 'onClick'");
    target.mLlRechangeNo = finder.castView(view, R.id.ll_rechange_no, "field 'mLlRechangeNo'");
    unbinder.clickViewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvRechangeHave = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_have, "field 'mTvRechangeHave'"), R.id.tv_rechange_have, "field 'mTvRechangeHave'");
    target.mIvRechangeHave = finder.castView(finder.findRequiredView(source, R.id.iv_rechange_have, "field 'mIvRechangeHave'"), R.id.iv_rechange_have, "field 'mIvRechangeHave'");
    view = finder.findRequiredView(source, R.id.ll_rechange_have, "field 'mLlRechangeHave' and method 'onClick'");
    target.mLlRechangeHave = finder.castView(view, R.id.ll_rechange_have, "field 'mLlRechangeHave'");
    unbinder.clickViewHave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvRechangeSelectReason = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_select_reason, "field 'mTvRechangeSelectReason'"), R.id.tv_rechange_select_reason, "field 'mTvRechangeSelectReason'");
    target.mTvRechangeMostPrice = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_most_price, "field 'mTvRechangeMostPrice'"), R.id.tv_rechange_most_price, "field 'mTvRechangeMostPrice'");
    view = finder.findRequiredView(source, R.id.ll_rechange_most_price, "field 'mLlRechangeMostPrice' and method 'onClick'");
    target.mLlRechangeMostPrice = finder.castView(view, R.id.ll_rechange_most_price, "field 'mLlRechangeMostPrice'");
    unbinder.clickViewMostPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This tappable view is a TextView rather than a row layout, but it is bound and listened to
    // the same way as the rows.
    view = finder.findRequiredView(source, R.id.tv_rechange_select_money_kind, "field 'mTvRechangeSelectMoneyKind' and method 'onClick'");
    target.mTvRechangeSelectMoneyKind = finder.castView(view, R.id.tv_rechange_select_money_kind, "field 'mTvRechangeSelectMoneyKind'");
    unbinder.clickViewMoneyKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvRechangrPhotoText = finder.castView(finder.findRequiredView(source, R.id.tv_rechangr_photo_text, "field 'mTvRechangrPhotoText'"), R.id.tv_rechangr_photo_text, "field 'mTvRechangrPhotoText'");
    view = finder.findRequiredView(source, R.id.iv_rechangr_up_photo, "field 'mIvRechangrUpPhoto' and method 'onClick'");
    target.mIvRechangrUpPhoto = finder.castView(view, R.id.iv_rechangr_up_photo, "field 'mIvRechangrUpPhoto'");
    unbinder.clickViewUpPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // CountdownView comes from the countdown library; the activity redraws it on each timer tick.
    target.mCvCountdownView = finder.castView(finder.findRequiredView(source, R.id.cv_countdownView, "field 'mCvCountdownView'"), R.id.cv_countdownView, "field 'mCvCountdownView'");
    target.mTvRechangeTimeText = finder.castView(finder.findRequiredView(source, R.id.tv_rechange_time_text, "field 'mTvRechangeTimeText'"), R.id.tv_rechange_time_text, "field 'mTvRechangeTimeText'");
    target.mLlRechangeTime = finder.castView(finder.findRequiredView(source, R.id.ll_rechange_time, "field 'mLlRechangeTime'"), R.id.ll_rechange_time, "field 'mLlRechangeTime'");
    // The caller keeps this unbinder; calling unbind on it is the only way the listeners set above
    // are removed.
    return unbinder;
  }

  /**
   * Protected so that a binder for a derived activity can return its own InnerUnbinder subclass
   * that also clears that activity's extra bindings.
   */
  protected RechangeApplyActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new RechangeApplyActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and the nine clickable views between bind and unbind, and uses target as
   * the "still bound" flag.
   */
  protected static class InnerUnbinder<T extends com.hzy.meigayu.rechange.RechangeApplyActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    private T target;

    /**
     * Each clickView field is set once in bind and read once in clearBindings.
     */
    View clickViewEnter;

    View clickViewFrist;

    View clickViewTwice;

    View clickViewReason;

    View clickViewNo;

    View clickViewHave;

    View clickViewMostPrice;

    View clickViewMoneyKind;

    View clickViewUpPhoto;

    /**
     * Called from createUnbinder before any view is looked up, so the view fields start null and
     * are filled in during bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so callers must unbind only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed as a parameter so that an override in a subclass can work on it
      // before the reference is dropped.
      clearBindings(target);
      // Dropping the reference lets the activity be collected even if the unbinder outlives it.
      target = null;
    }

    protected void clearBindings(T target) {
      // Listeners are removed through the stored views rather than the activity fields, because
      // those fields are nulled in this same pass.
      clickViewEnter.setOnClickListener(null);
      target.mBtnRechangeEnter = null;
      target.mIvRechangeFrist = null;
      clickViewFrist.setOnClickListener(null);
      target.mLlRechangeFrist = null;
      target.mIvRechangeTwice = null;
      clickViewTwice.setOnClickListener(null);
      target.mLlRechangeTwice = null;
      target.mIvRechangeSelectDown = null;
      clickViewReason.setOnClickListener(null);
      target.mLlRechangeSelectReason = null;
      target.mEdtRechangePrice = null;
      target.mEdtRechangeReason = null;
      target.mLlRechangeUpLoad = null;
      target.mGvRechangeImg = null;
      target.mTvRechangeFrist = null;
      target.mTvRechangeTwice = null;
      target.mLlRechangeState = null;
      target.mTvRechangeNo = null;
      target.mIvRechangeNo = null;
      clickViewNo.setOnClickListener(null);
      target.mLlRechangeNo = null;
      target.mTvRechangeHave = null;
      target.mIvRechangeHave = null;
      clickViewHave.setOnClickListener(null);
      target.mLlRechangeHave = null;
      target.mTvRechangeSelectReason = null;
      target.mTvRechangeMostPrice = null;
      clickViewMostPrice.setOnClickListener(null);
      target.mLlRechangeMostPrice = null;
      clickViewMoneyKind.setOnClickListener(null);
      target.mTvRechangeSelectMoneyKind = null;
      target.mTvRechangrPhotoText = null;
      clickViewUpPhoto.setOnClickListener(null);
      target.mIvRechangrUpPhoto = null;
      target.mCvCountdownView = null;
      target.mTvRechangeTimeText = null;
      target.mLlRechangeTime = null;
    }
  }
}
