/*
 * Lets the user choose whether an order gets an invoice, whether it is personal or for a company,
 * and which of three content categories it covers, then returns that choice to the calling screen.
 * initEvent restores an earlier selection from the launching Intent. The click handler and the
 * radio-group listener update three state fields and switch visibility, and submitSelection checks
 * that state and packs it into the result Intent. The fields hold the selection; updateTitleType
 * and updateInvoiceVisibility only make the views match them.
 */
package com.hzy.meigayu.mineorder;

import android.content.Intent;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;

public class BillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.tv_toolbar_right_text2)
    TextView mTvToolbarRightText2;
    @BindView(R.id.ll_bill_paper) LinearLayout mLlBillPaper;
    @BindView(R.id.iv_bill_personal) ImageView mIvBillPersonal;
    @BindView(R.id.ll_bill_personal) LinearLayout mLlBillPersonal;
    @BindView(R.id.iv_bill_company) ImageView mIvBillCompany;
    @BindView(R.id.ll_bill_company) LinearLayout mLlBillCompany;
    @BindView(R.id.ent_bill_company_name) EditText mEntBillCompanyName;
    @BindView(R.id.ll_bill_personal_company) LinearLayout mLlBillPersonalCompany;
    @BindView(R.id.radio_bill_vegetable) AppCompatRadioButton mRadioBillVegetable;
    @BindView(R.id.radio_bill_fish) AppCompatRadioButton mRadioBillFish;
    @BindView(R.id.radio_bill_card) AppCompatRadioButton mRadioBillCard;
    @BindView(R.id.rg_bill_content) RadioGroup mRgBillContent;
    @BindView(R.id.ll_bill_content_select) LinearLayout mLlBillContentSelect;
    @BindView(R.id.iv_bill_no_bill) ImageView mIvBillNoBill;
    @BindView(R.id.ll_bill_no_bill) LinearLayout mLlBillNoBill;
    @BindView(R.id.iv_bill_detail) ImageView mIvBillDetail;
    @BindView(R.id.ll_bill_detail) LinearLayout mLlBillDetail;
    @BindView(R.id.btn_bill_enter_select) Button mBtnBillEnterSelect;

    private boolean invoiceEnabled = false; // 是否开具
    private boolean personalInvoice = true; // 是否指个人发票
    /**
     * Content category: 0 means none chosen, and 1, 2 and 3 match the three radio buttons as set
     * in onCheckedChanged; submitSelection rejects 0 when an invoice is wanted.
     */
    private int invoiceContentType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_bill;
    }

    @Override
    public void initEvent() {
        // The listener is attached before the group is checked below, so restoring the selection
        // also runs onCheckedChanged and sets invoiceContentType from the restored content label.
        mRgBillContent.setOnCheckedChangeListener(this);

        Intent intent = getIntent();
        // A missing extra gives 0, which skips the block below and leaves the field defaults and
        // the layout's initial state unchanged.
        invoiceContentType = intent.getIntExtra(Contest.BILL_TYPE,0);
        if(invoiceContentType != 0){ //需要开发票
            invoiceEnabled = true;
            updateInvoiceVisibility(true);
            // The incoming type also decides the title here: 1 selects personal, and any other
            // nonzero value selects company.
            if(invoiceContentType == 1){ //个人发票
                personalInvoice = true;
                updateTitleType(true);
            }else{  //公司发票
                personalInvoice = false;
                updateTitleType(false);
            }

            mEntBillCompanyName.setText(intent.getStringExtra("company"));
            // The content label is mapped to a radio id; a label that matches none of the three
            // gives id 0.
            mRgBillContent.check(getContentCheckedId(intent.getStringExtra("content")));
        }
    }

    @Override
    public void initView() {
        initToolbar("发票信息");
        mTvToolbarRightText2.setVisibility(View.VISIBLE);
        mTvToolbarRightText2.setText("发票须知");
    }

    @OnClick({R.id.ll_bill_personal, R.id.ll_bill_company,R.id.ll_bill_no_bill, R.id.ll_bill_detail, R.id.btn_bill_enter_select,R.id.tv_toolbar_right_text2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the ids listed in the annotation arrive here; choosing personal or company changes
        // only the title type and leaves invoiceEnabled as it is.
        switch(v.getId()){
            case R.id.ll_bill_personal:     //个人发票
                personalInvoice = true;
                updateTitleType(true);
                break;
            case R.id.ll_bill_company:      //公司发票
                personalInvoice = false;
                updateTitleType(false);
                break;
            case R.id.ll_bill_no_bill:      //不开发票
                invoiceEnabled = false;
                updateInvoiceVisibility(false);
                break;
            case R.id.ll_bill_detail:       //开发票
                invoiceEnabled = true;
                updateInvoiceVisibility(true);
                break;
            case R.id.btn_bill_enter_select:    //确定
                submitSelection();
                break;
            case R.id.tv_toolbar_right_text2:   //发票须知
                new BillIntroduceDialogFragment().showDialog(getSupportFragmentManager(), "bill");
                break;
        }
    }

    /**
     * Marks one of the two title options as selected by swapping the selected and unselected
     * icons, and shows the company-name field only for a company invoice; text typed there stays
     * when the field is hidden.
     */
    private void updateTitleType(boolean personalType) {
        if(personalType){
            mIvBillPersonal.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillCompany.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
            mEntBillCompanyName.setVisibility(View.GONE);
        }else{
            mIvBillCompany.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillPersonal.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
            mEntBillCompanyName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows the paper, title and content sections and marks "issue invoice"; false hides all
     * three and marks "no invoice". Neither path resets the title or content choice, so it shows
     * again unchanged when the sections return.
     */
    private void updateInvoiceVisibility(boolean need) {
        if(need){
            mIvBillDetail.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillNoBill.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
            mLlBillPaper.setVisibility(View.VISIBLE);
            mLlBillPersonalCompany.setVisibility(View.VISIBLE);
            mLlBillContentSelect.setVisibility(View.VISIBLE);
        }else{
            mLlBillPaper.setVisibility(View.GONE);
            mLlBillPersonalCompany.setVisibility(View.GONE);
            mLlBillContentSelect.setVisibility(View.GONE);
            mIvBillNoBill.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillDetail.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
    }

    /**
     * Builds the result; on invalid input it shows a toast and returns before setResult and
     * finish, so the screen stays open for correction.
     */
    private void submitSelection() {
        Intent intent = new Intent();
        if(invoiceEnabled){
            intent.putExtra(Contest.NEED_BILL,true);
            if(invoiceContentType ==0){
                showToast("请选择发票种类");
                return;
            }
            String companyName =  mEntBillCompanyName.getText().toString().trim();
            // A name is required only for a company invoice, and trimming makes a blank entry
            // count as empty: personal with no name passes, while company with "  " fails.
            if(TextUtils.isEmpty(companyName) && !personalInvoice){
                showToast("请输入发票抬头");
                return;
            }
            if(personalInvoice){    //个人发票
                intent.putExtra(Contest.PERSONAL_BILL,true);
            }else{
                intent.putExtra(Contest.PERSONAL_BILL,false);
            }
            // The name is sent for personal invoices too, where it may be empty.
            intent.putExtra("company",companyName);
            intent.putExtra(Contest.BILL_TYPE,invoiceContentType);  //发票内容
        }else{
            intent.putExtra(Contest.NEED_BILL,false);
        }
        // With no invoice only NEED_BILL=false is sent, and the other extras are left out.
        setResult(Contest.RESULT_BILL,intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id outside the three buttons leaves invoiceContentType unchanged.
        switch(checkedId){
            case R.id.radio_bill_vegetable://蔬菜
                invoiceContentType = 1;
                break;
            case R.id.radio_bill_fish://蛋类鱼类
                invoiceContentType = 2;
                break;
            case R.id.radio_bill_card://直购卡
                invoiceContentType = 3;
                break;
        }
    }

    /**
     * Reverse of the radio labels: for example "蛋类鱼类" gives radio_bill_fish, which
     * onCheckedChanged then turns into type 2.
     */
    private int getContentCheckedId(String content) {
        int checkedId = 0;
        if(content.equals("蔬菜")){
            checkedId = R.id.radio_bill_vegetable;
        }else if(content.equals("蛋类鱼类")){
            checkedId = R.id.radio_bill_fish;
        }else if (content.equals("直购卡")){
            checkedId = R.id.radio_bill_card;
        }
        return checkedId;
    }
}
