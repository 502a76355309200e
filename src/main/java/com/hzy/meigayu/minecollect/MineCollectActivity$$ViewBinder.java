/*
 * Connects MineCollectActivity's annotated view fields to views found by id and routes two click
 * targets to its onClick. bind looks up every view through the Finder, keeps the two clickable
 * views in an InnerUnbinder and returns it. Calling unbind on that object nulls the fields and
 * detaches the listeners. unbind works once per bind: a second call finds target already null and
 * throws.
 */
package com.hzy.meigayu.minecollect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent, so each id
    // must exist in the inflated layout.
    target.mRecyclerCollectContent = finder.castView((View) finder.findRequiredView(source, R.id.recycler_collect_content, "field 'mRecyclerCollectContent'"), R.id.recycler_collect_content, "field 'mRecyclerCollectContent'");
    target.mStateCollectLayout = finder.castView((View) finder.findRequiredView(source, R.id.state_collect_layout, "field 'mStateCollectLayout'"), R.id.state_collect_layout, "field 'mStateCollectLayout'");
    target.mSpingView = finder.castView((View) finder.findRequiredView(source, R.id.sping_view, "field 'mSpingView'"), R.id.sping_view, "field 'mSpingView'");
    target.mIvCollectSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_collect_select, "field 'mIvCollectSelect'"), R.id.iv_collect_select, "field 'mIvCollectSelect'");
    View selectView;
    // The description names both the field and onClick because this one view feeds each of them.
    selectView = (View) finder.findRequiredView(source, R.id.rl_collect_select, "field 'mRlCollectSelect' and method 'onClick'");
    target.mRlCollectSelect = finder.castView(selectView, R.id.rl_collect_select, "field 'mRlCollectSelect'");
    // Kept on the unbinder so unbindViews can clear its listener later; deleteView follows the
    // same pattern.
    unbinder.selectView = selectView;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the view on to the
    // activity's onClick.
    selectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View deleteView;
    deleteView = (View) finder.findRequiredView(source, R.id.btn_collect_enter_delete, "field 'mBtnCollectEnterDelete' and method 'onClick'");
    target.mBtnCollectEnterDelete = finder.castView(deleteView, R.id.btn_collect_enter_delete, "field 'mBtnCollectEnterDelete'");
    unbinder.deleteView = deleteView;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCollectBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_collect_bottom, "field 'mLlCollectBottom'"), R.id.ll_collect_bottom, "field 'mLlCollectBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MineCollectActivity> implements Unbinder {
    View selectView;

    View deleteView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerCollectContent = null;
      target.mStateCollectLayout = null;
      target.mSpingView = null;
      target.mIvCollectSelect = null;
      // Removing the listeners drops the anonymous listeners' references to the activity.
      selectView.setOnClickListener(null);
      target.mRlCollectSelect = null;
      deleteView.setOnClickListener(null);
      target.mBtnCollectEnterDelete = null;
      target.mLlCollectBottom = null;
    }
  }
}
