/*
 * Attaches the six view fields of KindFragment to views found by id in the inflated layout. It
 * returns an Unbinder that later sets the same fields back to null. The bind and unbind lists must
 * name the same fields, so a view added to one must be added to the other.
 */
package com.hzy.meigayu.main.kindfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class KindFragment$$ViewBinder<T extends KindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent from source.
    // castView converts the view to the field's declared type. Each id must therefore exist in the
    // layout and hold a view of that type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mClToolbarEdit = finder.castView((android.view.View) finder.findRequiredView(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'"), R.id.cl_toolbar_edit, "field 'mClToolbarEdit'");
    target.mRecyclerKindLeft = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recycler_kind_left, "field 'mRecyclerKindLeft'"), R.id.recycler_kind_left, "field 'mRecyclerKindLeft'");
    target.mRecyclerKindRightContent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recycler_kind_right_content, "field 'mRecyclerKindRightContent'"), R.id.recycler_kind_right_content, "field 'mRecyclerKindRightContent'");
    target.mStateLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    target.mIvToolbarCommonBack = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'"), R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'");
    target.mTvToolbarRightText = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'"), R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'");
    return unbinder;
  }

  /**
   * Returns the unbinder that bind hands back. It holds the target until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KindFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mClToolbarEdit = null;
      target.mRecyclerKindLeft = null;
      target.mRecyclerKindRightContent = null;
      target.mStateLayout = null;
      target.mIvToolbarCommonBack = null;
      target.mTvToolbarRightText = null;
    }
  }
}
