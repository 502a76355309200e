/*
 * Connects a ShareDialogFragment to its layout. bind looks up eight required views by id, stores
 * each in the matching field of the target, and also records it in the unbinder. Each view gets a
 * click listener that forwards the clicked view to target.onClick. The returned InnerUnbinder
 * keeps those references so unbind can later detach every listener and null every field; unbind
 * may run only once per bind.
 */
package com.hzy.meigayu.productdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ShareDialogFragment$$ViewBinder<T extends ShareDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each view can be recorded in it as soon as it is found;
    // unbindViews needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so all eight ids must
    // exist in the view tree passed as source.
    view = finder.findRequiredView(source, R.id.ll_share_friend, "field 'mLlShareFriend' and method 'onClick'");
    target.mLlShareFriend = finder.castView(view, R.id.ll_share_friend, "field 'mLlShareFriend'");
    unbinder.friendView = view;
    // The debouncing listener suppresses clicks that follow one another in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_wechat, "field 'mLlShareWechat' and method 'onClick'");
    target.mLlShareWechat = finder.castView(view, R.id.ll_share_wechat, "field 'mLlShareWechat'");
    unbinder.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_weibo, "field 'mLlShareWeibo' and method 'onClick'");
    target.mLlShareWeibo = finder.castView(view, R.id.ll_share_weibo, "field 'mLlShareWeibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_qq, "field 'mLlShareQq' and method 'onClick'");
    target.mLlShareQq = finder.castView(view, R.id.ll_share_qq, "field 'mLlShareQq'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_qqzone, "field 'mLlShareQqzone' and method 'onClick'");
    target.mLlShareQqzone = finder.castView(view, R.id.ll_share_qqzone, "field 'mLlShareQqzone'");
    unbinder.qqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_copy, "field 'mLlShareCopy' and method 'onClick'");
    target.mLlShareCopy = finder.castView(view, R.id.ll_share_copy, "field 'mLlShareCopy'");
    unbinder.copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root container is bound to the same onClick, so a tap on it goes through the same
    // handler as the share options.
    view = finder.findRequiredView(source, R.id.rl_share_dialog, "field 'mRlShareDialog' and method 'onClick'");
    target.mRlShareDialog = finder.castView(view, R.id.rl_share_dialog, "field 'mRlShareDialog'");
    unbinder.dialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_exit, "field 'mIvShareExit' and method 'onClick'");
    target.mIvShareExit = finder.castView(view, R.id.iv_share_exit, "field 'mIvShareExit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder; bind calls it before finding any view.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the bound views for the lifetime of one binding.
   */
  protected static class InnerUnbinder<T extends ShareDialogFragment> implements Unbinder {
    private T target;

    View friendView;

    View wechatView;

    View weiboView;

    View qqView;

    View qqzoneView;

    View copyView;

    View dialogView;

    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that was already released, so a second unbind throws instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target makes a repeated call fail at the check above and drops the reference
      // to the fragment.
      target = null;
    }

    /**
     * Removes each click listener, since those listeners capture the target, and then nulls the
     * matching field so the fragment holds no views after unbinding.
     */
    protected void unbindViews(T target) {
      friendView.setOnClickListener(null);
      target.mLlShareFriend = null;

      wechatView.setOnClickListener(null);
      target.mLlShareWechat = null;

      weiboView.setOnClickListener(null);
      target.mLlShareWeibo = null;

      qqView.setOnClickListener(null);
      target.mLlShareQq = null;

      qqzoneView.setOnClickListener(null);
      target.mLlShareQqzone = null;

      copyView.setOnClickListener(null);
      target.mLlShareCopy = null;

      dialogView.setOnClickListener(null);
      target.mRlShareDialog = null;

      exitView.setOnClickListener(null);
      target.mIvShareExit = null;
    }
  }
}
