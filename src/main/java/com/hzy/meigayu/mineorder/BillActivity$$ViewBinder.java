/*
 * Connects BillActivity's layout views to its fields and sends clicks on six of them to the
 * activity's single onClick handler. bind finds each view by resource id through the Finder, casts
 * it to the field's type and stores it on the target. For each clickable view it also keeps the
 * view in the InnerUnbinder, so the listener can be removed later. The returned unbinder undoes
 * this work: unbind clears each listener and nulls every field, and it may be called only once.
 */
package com.hzy.meigayu.mineorder;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound; createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error, so a missing view fails at bind time rather than later as a
    // null field.
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2' and method 'onClick'");
    target.mTvToolbarRightText2 = (TextView) finder.castView(view, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2'");
    // The view is kept on the unbinder because target's field is nulled during unbinding, while
    // the listener still has to be removed from the view itself.
    unbinder.toolbarRightView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap reaches onClick once; the activity tells the six views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one expression; castView throws if the
    // view is not of the field's type, for example if the layout used a different widget for that
    // id.
    target.mLlBillPaper = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bill_paper, "field 'mLlBillPaper'"), R.id.ll_bill_paper, "field 'mLlBillPaper'");
    target.mIvBillPersonal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bill_personal, "field 'mIvBillPersonal'"), R.id.iv_bill_personal, "field 'mIvBillPersonal'");
    view = (View) finder.findRequiredView(source, R.id.ll_bill_personal, "field 'mLlBillPersonal' and method 'onClick'");
    target.mLlBillPersonal = (LinearLayout) finder.castView(view, R.id.ll_bill_personal, "field 'mLlBillPersonal'");
    unbinder.personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBillCompany = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bill_company, "field 'mIvBillCompany'"), R.id.iv_bill_company, "field 'mIvBillCompany'");
    view = (View) finder.findRequiredView(source, R.id.ll_bill_company, "field 'mLlBillCompany' and method 'onClick'");
    target.mLlBillCompany = (LinearLayout) finder.castView(view, R.id.ll_bill_company, "field 'mLlBillCompany'");
    unbinder.companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEntBillCompanyName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ent_bill_company_name, "field 'mEntBillCompanyName'"), R.id.ent_bill_company_name, "field 'mEntBillCompanyName'");
    target.mLlBillPersonalCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bill_personal_company, "field 'mLlBillPersonalCompany'"), R.id.ll_bill_personal_company, "field 'mLlBillPersonalCompany'");
    target.mRadioBillVegetable = (AppCompatRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_bill_vegetable, "field 'mRadioBillVegetable'"), R.id.radio_bill_vegetable, "field 'mRadioBillVegetable'");
    target.mRadioBillFish = (AppCompatRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_bill_fish, "field 'mRadioBillFish'"), R.id.radio_bill_fish, "field 'mRadioBillFish'");
    target.mRadioBillCard = (AppCompatRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_bill_card, "field 'mRadioBillCard'"), R.id.radio_bill_card, "field 'mRadioBillCard'");
    target.mRgBillContent = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_bill_content, "field 'mRgBillContent'"), R.id.rg_bill_content, "field 'mRgBillContent'");
    target.mLlBillContentSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bill_content_select, "field 'mLlBillContentSelect'"), R.id.ll_bill_content_select, "field 'mLlBillContentSelect'");
    target.mIvBillNoBill = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bill_no_bill, "field 'mIvBillNoBill'"), R.id.iv_bill_no_bill, "field 'mIvBillNoBill'");
    view = (View) finder.findRequiredView(source, R.id.ll_bill_no_bill, "field 'mLlBillNoBill' and method 'onClick'");
    target.mLlBillNoBill = (LinearLayout) finder.castView(view, R.id.ll_bill_no_bill, "field 'mLlBillNoBill'");
    unbinder.noBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBillDetail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bill_detail, "field 'mIvBillDetail'"), R.id.iv_bill_detail, "field 'mIvBillDetail'");
    view = (View) finder.findRequiredView(source, R.id.ll_bill_detail, "field 'mLlBillDetail' and method 'onClick'");
    target.mLlBillDetail = (LinearLayout) finder.castView(view, R.id.ll_bill_detail, "field 'mLlBillDetail'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_bill_enter_select, "field 'mBtnBillEnterSelect' and method 'onClick'");
    target.mBtnBillEnterSelect = (Button) finder.castView(view, R.id.btn_bill_enter_select, "field 'mBtnBillEnterSelect'");
    unbinder.enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }
  /**
   * Holds the bound activity and the six clickable views; target also acts as the "still bound"
   * flag, since it is nulled after the first unbind.
   */
  protected static class InnerUnbinder<T extends BillActivity> implements Unbinder {
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    private T target;

    View toolbarRightView;

    View personalView;

    View companyView;

    View noBillView;

    View detailView;

    View enterView;

    @Override
    public final void unbind() {
      // A second unbind call fails loudly instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbindViews runs before target is cleared because it needs the target to null its fields.
      unbindViews(target);
      target = null;
    }

    /**
     * Removes each stored listener, whose anonymous class holds the activity, and nulls all
     * eighteen bound fields; any view added to bind must also be cleared here, or the activity
     * stays referenced after unbinding.
     */
    protected void unbindViews(T target) {
      toolbarRightView.setOnClickListener(null);
      target.mTvToolbarRightText2 = null;
      target.mLlBillPaper = null;
      target.mIvBillPersonal = null;
      personalView.setOnClickListener(null);
      target.mLlBillPersonal = null;
      target.mIvBillCompany = null;
      companyView.setOnClickListener(null);
      target.mLlBillCompany = null;
      target.mEntBillCompanyName = null;
      target.mLlBillPersonalCompany = null;
      target.mRadioBillVegetable = null;
      target.mRadioBillFish = null;
      target.mRadioBillCard = null;
      target.mRgBillContent = null;
      target.mLlBillContentSelect = null;
      target.mIvBillNoBill = null;
      noBillView.setOnClickListener(null);
      target.mLlBillNoBill = null;
      target.mIvBillDetail = null;
      detailView.setOnClickListener(null);
      target.mLlBillDetail = null;
      enterView.setOnClickListener(null);
      target.mBtnBillEnterSelect = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
