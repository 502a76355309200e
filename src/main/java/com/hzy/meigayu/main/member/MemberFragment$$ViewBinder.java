/*
 * Binds the member screen's views into a MemberFragment. bind looks up each required view by id in
 * source, casts it into the matching fragment field and, for the sixteen clickable views, attaches
 * a debouncing listener that forwards to target.onClick. The returned InnerUnbinder keeps those
 * sixteen views so that unbind can later detach their listeners and then null all twenty-seven
 * bound fields. bind must run before unbind, and an unbinder can be unbound only once; a second
 * call throws.
 */
package com.hzy.meigayu.main.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;

/**
 * T is bounded by MemberFragment, so subclasses of the fragment bind through this same class and
 * reach the same package-private fields.
 */
public class MemberFragment$$ViewBinder<T extends MemberFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any listed id stops binding at that
   * view. The description string names the field, and the method where one exists, so the failure
   * points at the culprit; castView likewise fails if the view is not the field's type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable reused for every clickable view; it is only read before being
    // reassigned by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.simple_member_head, "field 'mSimpleMemberHead' and method 'onClick'");
    target.mSimpleMemberHead = finder.castView(view, R.id.simple_member_head, "field 'mSimpleMemberHead'");
    // Storing the view on the unbinder is what lets unbindViews remove this listener later. The
    // listener captures target, so without this reference the view would keep the fragment
    // reachable after unbind.
    unbinder.simpleMemberHeadView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps triggers at
    // most one onClick and not, say, two activities at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Every clickable view routes to the same target.onClick, which tells them apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_mine_order, "field 'mLlMemberMineOrder' and method 'onClick'");
    target.mLlMemberMineOrder = finder.castView(view, R.id.ll_member_mine_order, "field 'mLlMemberMineOrder'");
    unbinder.mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_mine_collect, "field 'mLlMemberMineCollect' and method 'onClick'");
    target.mLlMemberMineCollect = finder.castView(view, R.id.ll_member_mine_collect, "field 'mLlMemberMineCollect'");
    unbinder.mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_mine_card, "field 'mLlMemberMineCard' and method 'onClick'");
    target.mLlMemberMineCard = finder.castView(view, R.id.ll_member_mine_card, "field 'mLlMemberMineCard'");
    unbinder.mineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_mine_evaluate, "field 'mLlMemberMineEvaluate' and method 'onClick'");
    target.mLlMemberMineEvaluate = finder.castView(view, R.id.ll_member_mine_evaluate, "field 'mLlMemberMineEvaluate'");
    unbinder.mineEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_message, "field 'mLlMemberMessage' and method 'onClick'");
    target.mLlMemberMessage = finder.castView(view, R.id.ll_member_message, "field 'mLlMemberMessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_setting, "field 'mLlMemberSetting' and method 'onClick'");
    target.mLlMemberSetting = finder.castView(view, R.id.ll_member_setting, "field 'mLlMemberSetting'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // No listener here, so the nickname view is not stored on the unbinder; unbindViews only nulls
    // the field.
    target.mTvMemberNickname = finder.castView(finder.findRequiredView(source, R.id.tv_member_nickname, "field 'mTvMemberNickname'"), R.id.tv_member_nickname, "field 'mTvMemberNickname'");
    view = finder.findRequiredView(source, R.id.ll_member_mine_address, "field 'mLlMemberMineAddress' and method 'onClick'");
    target.mLlMemberMineAddress = finder.castView(view, R.id.ll_member_mine_address, "field 'mLlMemberMineAddress'");
    unbinder.mineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_pay, "field 'mLlMemberPay' and method 'onClick'");
    target.mLlMemberPay = finder.castView(view, R.id.ll_member_pay, "field 'mLlMemberPay'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_sent, "field 'mLlMemberSent' and method 'onClick'");
    target.mLlMemberSent = finder.castView(view, R.id.ll_member_sent, "field 'mLlMemberSent'");
    unbinder.sentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_receive, "field 'mLlMemberReceive' and method 'onClick'");
    target.mLlMemberReceive = finder.castView(view, R.id.ll_member_receive, "field 'mLlMemberReceive'");
    unbinder.receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_evaluate, "field 'mLlMemberEvaluate' and method 'onClick'");
    target.mLlMemberEvaluate = finder.castView(view, R.id.ll_member_evaluate, "field 'mLlMemberEvaluate'");
    unbinder.evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_rechange, "field 'mLlMemberRechange' and method 'onClick'");
    target.mLlMemberRechange = finder.castView(view, R.id.ll_member_rechange, "field 'mLlMemberRechange'");
    unbinder.rechangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id rgp_member_widget is cast into a LinearLayout field, so that view in the layout must
    // be a LinearLayout or a subclass of it.
    target.mRgpMemberWidget = finder.castView(finder.findRequiredView(source, R.id.rgp_member_widget, "field 'mRgpMemberWidget'"), R.id.rgp_member_widget, "field 'mRgpMemberWidget'");
    view = finder.findRequiredView(source, R.id.ll_member_personal_info, "field 'mLlMemberPersonalInfo' and method 'onClick'");
    target.mLlMemberPersonalInfo = finder.castView(view, R.id.ll_member_personal_info, "field 'mLlMemberPersonalInfo'");
    unbinder.personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMemberHeadMoney = finder.castView(finder.findRequiredView(source, R.id.tv_member_head_money, "field 'mTvMemberHeadMoney'"), R.id.tv_member_head_money, "field 'mTvMemberHeadMoney'");
    target.mTvMemberHeadMineCardCount = finder.castView(finder.findRequiredView(source, R.id.tv_member_head_mine_card_count, "field 'mTvMemberHeadMineCardCount'"), R.id.tv_member_head_mine_card_count, "field 'mTvMemberHeadMineCardCount'");
    // Id and field keep the spelling "headr" as they stand; this header card view and
    // ll_member_mine_card both reach the same onClick branch.
    view = finder.findRequiredView(source, R.id.ll_member_headr_mine_card, "field 'mLlMemberHeadrMineCard' and method 'onClick'");
    target.mLlMemberHeadrMineCard = finder.castView(view, R.id.ll_member_headr_mine_card, "field 'mLlMemberHeadrMineCard'");
    unbinder.headerMineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_member_mine_acccount, "field 'mLlMemberMineAcccount' and method 'onClick'");
    target.mLlMemberMineAcccount = finder.castView(view, R.id.ll_member_mine_acccount, "field 'mLlMemberMineAcccount'");
    unbinder.mineAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups are display-only fields: no listener and no unbinder entry.
    target.mLlFragmentHomeHead = finder.castView(finder.findRequiredView(source, R.id.ll_fragment_home_head, "field 'mLlFragmentHomeHead'"), R.id.ll_fragment_home_head, "field 'mLlFragmentHomeHead'");
    target.mTvMemberLevel = finder.castView(finder.findRequiredView(source, R.id.tv_member_level, "field 'mTvMemberLevel'"), R.id.tv_member_level, "field 'mTvMemberLevel'");
    target.mTextView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'"), R.id.textView2, "field 'mTextView2'");
    target.mTvNoPayCount = finder.castView(finder.findRequiredView(source, R.id.tv_no_pay_count, "field 'mTvNoPayCount'"), R.id.tv_no_pay_count, "field 'mTvNoPayCount'");
    target.mTvWaitSentCount = finder.castView(finder.findRequiredView(source, R.id.tv_wait_sent_count, "field 'mTvWaitSentCount'"), R.id.tv_wait_sent_count, "field 'mTvWaitSentCount'");
    target.mTvReciverCount = finder.castView(finder.findRequiredView(source, R.id.tv_reciver_count, "field 'mTvReciverCount'"), R.id.tv_reciver_count, "field 'mTvReciverCount'");
    target.mTvWaitEvaulteCount = finder.castView(finder.findRequiredView(source, R.id.tv_wait_evaulte_count, "field 'mTvWaitEvaulteCount'"), R.id.tv_wait_evaulte_count, "field 'mTvWaitEvaulteCount'");
    // The caller holds this unbinder and calls unbind when the views go away.
    return unbinder;
  }

  /**
   * Overridable hook; a subclass can return its own InnerUnbinder subclass that clears extra
   * bindings in unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the teardown half of the binding: the target reference plus one View per clickable view,
   * filled in by bind.
   */
  protected static class InnerUnbinder<T extends MemberFragment> implements Unbinder {
    /**
     * Non-null means bound; unbind sets it to null, and that null is what marks the unbinder as
     * spent.
     */
    private T target;

    /**
     * These sixteen fields are package-private so bind can assign them directly; each is the same
     * instance whose listener bind installed.
     */
    View simpleMemberHeadView;

    View mineOrderView;

    View mineCollectView;

    View mineCardView;

    View mineEvaluateView;

    View messageView;

    View settingView;

    View mineAddressView;

    View payView;

    View sentView;

    View receiveView;

    View evaluateView;

    View rechangeView;

    View personalInfoView;

    View headerMineCardView;

    View mineAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guard against a second unbind; without it, the second call would reach unbindViews with a
      // null target and fail there instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs while target is still set, because unbindViews writes null into the target's fields.
      unbindViews(target);

      // Dropping the reference releases the fragment and arms the guard above for any later call.
      target = null;
    }

    /**
     * Works from the views stored on this unbinder, not from the target's fields, so clearing the
     * listener before nulling each field is safe either way. Each clickable view is handled as a
     * pair (listener removed, then field nulled); display-only fields are just nulled.
     */
    protected void unbindViews(T target) {
      simpleMemberHeadView.setOnClickListener(null);
      target.mSimpleMemberHead = null;
      mineOrderView.setOnClickListener(null);
      target.mLlMemberMineOrder = null;
      mineCollectView.setOnClickListener(null);
      target.mLlMemberMineCollect = null;
      mineCardView.setOnClickListener(null);
      target.mLlMemberMineCard = null;
      mineEvaluateView.setOnClickListener(null);
      target.mLlMemberMineEvaluate = null;
      messageView.setOnClickListener(null);
      target.mLlMemberMessage = null;
      settingView.setOnClickListener(null);
      target.mLlMemberSetting = null;
      // Display-only field: nothing to detach, only the reference to clear.
      target.mTvMemberNickname = null;
      mineAddressView.setOnClickListener(null);
      target.mLlMemberMineAddress = null;
      payView.setOnClickListener(null);
      target.mLlMemberPay = null;
      sentView.setOnClickListener(null);
      target.mLlMemberSent = null;
      receiveView.setOnClickListener(null);
      target.mLlMemberReceive = null;
      evaluateView.setOnClickListener(null);
      target.mLlMemberEvaluate = null;
      rechangeView.setOnClickListener(null);
      target.mLlMemberRechange = null;
      target.mRgpMemberWidget = null;
      personalInfoView.setOnClickListener(null);
      target.mLlMemberPersonalInfo = null;
      target.mTvMemberHeadMoney = null;
      target.mTvMemberHeadMineCardCount = null;
      headerMineCardView.setOnClickListener(null);
      target.mLlMemberHeadrMineCard = null;
      mineAccountView.setOnClickListener(null);
      target.mLlMemberMineAcccount = null;
      target.mLlFragmentHomeHead = null;
      target.mTvMemberLevel = null;
      target.mTextView2 = null;
      target.mTvNoPayCount = null;
      target.mTvWaitSentCount = null;
      target.mTvReciverCount = null;
      target.mTvWaitEvaulteCount = null;
    }
  }
}
