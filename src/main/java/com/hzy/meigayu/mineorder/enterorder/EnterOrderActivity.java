/*
 * Shows the order confirmation screen for the cart ids passed in as "cartids" and submits the
 * order. initEvent creates the presenter and asks it to load the order; the presenter answers
 * through showOrderInfo, showError, showSubmitResult or showSubmitError. The address, voucher,
 * invoice and payment screens are all started with Contest.REQUEST_CODE, and onActivityResult
 * tells their results apart by result code. Those results update addrId, bonusId, bonusValue and
 * the receipt fields, and submitOrder gathers these into the request map. Results that come back
 * from payment are passed on to this screen's caller, and then the screen finishes.
 */
package com.hzy.meigayu.mineorder.enterorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.EnterOrderInfo;
import com.hzy.meigayu.info.UploadOrderInfo;
import com.hzy.meigayu.mineaddress.MineAdressActivity;
import com.hzy.meigayu.minecard.UseCardActivity;
import com.hzy.meigayu.mineorder.BillActivity;
import com.hzy.meigayu.mineorder.PayOrderActivity;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.TimeUtil;
import com.hzy.meigayu.view.ListView4ScrollView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EnterOrderActivity extends BaseActivity implements EnterOrderContract.EnterOrderView, OnDateSetListener {
    @BindView(R.id.tv_enter_order_no_default)
    TextView mTvEnterOrderNoDefault;
    @BindView(R.id.tv_enter_order_default_name)
    TextView mTvEnterOrderDefaultName;
    @BindView(R.id.tv_enter_order_default_mobile)
    TextView mTvEnterOrderDefaultMobile;
    @BindView(R.id.ll_enter_order_address_default)
    LinearLayout mLlEnterOrderAddressDefault;
    @BindView(R.id.tv_enter_order_detail_default_address_detail)
    TextView mTvEnterOrderDetailDefaultAddressDetail;
    @BindView(R.id.rl_enter_order_select_address)
    RelativeLayout mRlEnterOrderSelectAddress;
    @BindView(R.id.gdv_enter_order_list)
    ListView4ScrollView mGdvEnterOrderList;
    @BindView(R.id.ll_enter_order_select_day)
    LinearLayout mLlEnterOrderSelectDay;
    @BindView(R.id.ll_enter_order_fapiao)
    LinearLayout mLlEnterOrderFapiao;
    @BindView(R.id.tv_enter_order_price)
    TextView mTvEnterOrderPrice;
    @BindView(R.id.tv_enter_order_reduce_price)
    TextView mTvEnterOrderReducePrice;
    @BindView(R.id.tv_enter_order_trans_price)
    TextView mTvEnterOrderTransPrice;
    @BindView(R.id.tv_enter_order_sum_price)
    TextView mTvEnterOrderSumPrice;
    @BindView(R.id.tv_enter_order_totalprice)
    TextView mTvEnterOrderTotalprice;
    @BindView(R.id.tv_enter_order_totalnum)
    TextView mTvEnterOrderTotalnum;
    @BindView(R.id.tv_enter_order_totalnum_top)
    TextView mTvEnterOrderTotalnumTop;
    @BindView(R.id.btn_enter_order_pay)
    Button mBtnEnterOrderPay;
    @BindView(R.id.edt_enter_order_remark)
    EditText mEdtEnterOrderRemark;
    @BindView(R.id.tv_enter_order_sent_day)
    TextView mTvEnterOrderSentDay;
    @BindView(R.id.ll_enter_order_card)
    LinearLayout mLlEnterOrderCard;
    @BindView(R.id.tv_enter_order_bill)
    TextView mTvEnterOrderBill;
    @BindView(R.id.tv_enter_order_trans_kind)
    TextView mTvEnterOrderTransKind;
    @BindView(R.id.tv_enter_order_bill_title)
    TextView mTvEnterOrderBillTitle;
    @BindView(R.id.tv_enter_order_bill_content)
    TextView mTvEnterOrderBillContent;
    @BindView(R.id.tv_enter_order_reduce_text)
    TextView mTvEnterOrderReduceText;
    //特殊地址返回时用
    private Map<String, String> manualAddress;

    /**
     * Created in initEvent, and used both for loading the order and for submitting it.
     */
    private EnterOrderPresenter presenter;
    //地址id
    private String addrId;
    //商品信息显示
    private EnterOrderInfo.DetailEntity detail;
    //上个页面传入的购物车id
    private String cartIds;
    //日期选择器
    private TimePickerDialog datePicker;
    //时间，在参数为毫秒值时用
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //发票类型 0=不用 1=个人 2=公司
    private int receiptType = 0;
    //发票内容
    private String receiptContent = "";
    //公司发票  发票抬头
    private String receiptCompany = "";
    //代金券id
    private String bonusId = "";
    //代金券金额
    private int bonusValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_order;
    }

    @Override
    public void initEvent() {
        // Read before the first load. A missing extra leaves this null, and null is what goes to
        // the presenter.
        cartIds = getIntent().getStringExtra("cartids");
        presenter = new EnterOrderPresenter(this, this);
        presenter.loadEnterOrder(cartIds);
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.enter_order));
    }

    @Override
    public void showOrderInfo(EnterOrderInfo info) {
        // With no server address, the no-address text stays visible and addrId stays unset until
        // the user picks one.
        if (!TextUtils.isEmpty(info.getDetail().getAddr().getAddr())) {
            mTvEnterOrderNoDefault.setVisibility(View.GONE);
            mLlEnterOrderAddressDefault.setVisibility(View.VISIBLE);
            showDefaultAddress(info);
        }
        // submitOrder, clearBonus and applyBonus read detail, so they rely on this method having
        // run at least once; the card click does nothing until it has.
        detail = info.getDetail();
        mTvEnterOrderSentDay.setText(TimeUtil.getDefaultDeliverDay());
        mGdvEnterOrderList.setAdapter(new EnterOrderAdapter(context, info.getDetail().getGoodsList(), R.layout.item_order_list));
        // The top label and the label set below both show the same total item count.
        mTvEnterOrderTotalnumTop.setText("共" + info.getDetail().getStatistics().getTotalnum() + "件商品");
        // The total is goods plus freight. For example, 58.5 + 6 is shown as formatPrice(64.5). A
        // voucher that is still applied, as on the reload after an address change, is taken off.
        mTvEnterOrderTotalprice.setText(AttrUtils.formatPrice(detail.getStatistics().getGoodsPrice()+detail.getStatistics().getFreight()));
        // applyBonus replaces the total text set just above with the voucher amount taken off.
        if (!TextUtils.isEmpty(bonusId)) {
            applyBonus(bonusValue);
        }
        mTvEnterOrderTotalnum.setText("共" + detail.getStatistics().getTotalnum() + "件");
        mTvEnterOrderPrice.setText(AttrUtils.formatPrice(detail.getStatistics().getGoodsPrice()));
        // Freight is shown as the raw number after the currency sign, not passed through
        // formatPrice.
        mTvEnterOrderTransPrice.setText("￥"+detail.getStatistics().getFreight());
        // With no delivery types, the type and subtotal labels are left as they were, and
        // submitOrder will refuse to send.
        if (detail.getTypeList().size() != 0) {
            mTvEnterOrderTransKind.setText(detail.getTypeList().get(0).getName());
            mTvEnterOrderSumPrice.setText(AttrUtils.formatPrice(detail.getStatistics().getGoodsPrice()));
        }
    }

    private void showDefaultAddress(EnterOrderInfo info) {
        //特殊地址以输入的为准
        if (manualAddress == null) {
            EnterOrderInfo.DetailEntity.AddrEntity addr = info.getDetail().getAddr();
            // Appending an empty string turns the numeric id into the string that submitOrder
            // sends as addr_id.
            addrId = addr.getAddr_id() + "";
            mTvEnterOrderDefaultName.setText(addr.getName());
            mTvEnterOrderDefaultMobile.setText(addr.getMobile());
            mTvEnterOrderDetailDefaultAddressDetail.setText("[默认]" + addr.getAddr());
        }
    }

    @Override
    public void showError(String message) {
        // The presenter's message is ignored and a fixed server-data error is shown. Confirming it
        // closes the screen through onConfirmClick.
        showAlertDialog("", "服务器数据异常", "", "确定");
    }

    /**
     * 数据请求错误时
     * 点击了确定
     */
    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, whatever its code.
        if (data != null && requestCode == Contest.REQUEST_CODE) {
            if (resultCode == Contest.RESULT_ADDRESS) {
                //选择地址
                mTvEnterOrderNoDefault.setVisibility(View.GONE);
                String address = data.getStringExtra(Contest.ADDRESS);
                String name = data.getStringExtra(Contest.NAME);
                String mobile = data.getStringExtra(Contest.MOBILE);
                mTvEnterOrderDefaultName.setText(name);
                mTvEnterOrderDefaultMobile.setText(mobile);
                // The map is filled before the reload below, so the reloaded showOrderInfo keeps
                // the address the user picked.
                manualAddress = new HashMap<>();
                manualAddress.put(Contest.ADDRESS, address);
                manualAddress.put(Contest.NAME, name);
                manualAddress.put(Contest.MOBILE, mobile);
                manualAddress.put(Contest.ADDR_ID, addrId);
                //修改全局地址id用于提交
                addrId = data.getStringExtra(Contest.ADDR_ID);
                int isDefault = data.getIntExtra(Contest.IS_DEFAULT, 0);
                String defaultString = "";
                // Only IS_DEFAULT equal to 1 adds the default prefix; a missing extra counts as 0.
                if (isDefault == 1) {
                    defaultString = "[默认]";
                }
                mTvEnterOrderDetailDefaultAddressDetail.setText(defaultString + address);
                //重新加载订单
                presenter.loadEnterOrder(cartIds);
            } else if (resultCode == Contest.RESULT_CARD) {
                //使用代金券
                String cardId = data.getStringExtra("id");
                // An empty or missing id from the voucher screen means no voucher was chosen.
                if (TextUtils.isEmpty(cardId)) {
                    clearBonus();
                } else {
                    bonusId = cardId;
                    // The amount is read as a whole number and defaults to 0 when absent.
                    bonusValue = data.getIntExtra(Contest.AMOUNT, 0);
                    applyBonus(bonusValue);
                }
            } else if (resultCode == Contest.RESULT_BILL) {
                //使用发票
                handleBillResult(data);
            }else if (resultCode == Contest.RESULT_ORDER_DETAIL){
                // Results from the payment screen are handed on to this screen's caller, and then
                // this screen closes.
                setResult(Contest.RESULT_ORDER_DETAIL,data);
                finish();
            }else if (resultCode == Contest.RESULT_APPOINTMENT){
                setResult(Contest.RESULT_APPOINTMENT,data);
                finish();
            }
        }
    }

    /**
     * 清除优惠券
     */
    private void clearBonus() {
        // This puts back the undiscounted total. For example, 58.5 goods plus 6 freight shows
        // formatPrice(64.5), and the reduction shows "0".
        double goodsPrice = detail.getStatistics().getGoodsPrice();
        double freight = detail.getStatistics().getFreight();
        mTvEnterOrderTotalprice.setText(AttrUtils.formatPrice(goodsPrice+freight));
        mTvEnterOrderReducePrice.setText(0 + "");
        // Once bonusId is empty, submitOrder leaves out bonus_id and showOrderInfo stops applying
        // the voucher again.
        bonusId = "";
        mTvEnterOrderReduceText.setText("未使用优惠券");
    }

    /**
     * 应用优惠券
     *
     * @param value 优惠券金额
     */
    private void applyBonus(int value) {
        double goodsPrice = detail.getStatistics().getGoodsPrice();
        double freight = detail.getStatistics().getFreight();
        // For example, 58.5 goods plus 6 freight with a 10 voucher shows formatPrice(54.5) and a
        // reduction of "-10". bonusId is not touched here, so callers set it first.
        mTvEnterOrderTotalprice.setText(AttrUtils.formatPrice(goodsPrice+freight - value));
        mTvEnterOrderReducePrice.setText("-" + value);
        mTvEnterOrderReduceText.setText("已使用优惠券");
    }

    /**
     * 根据发票要求显示对应的文本
     */
    private void handleBillResult(Intent data) {
        // A missing NEED_BILL flag means no invoice. The earlier company and content values stay,
        // but they are sent only when receiptType is not 0.
        if (!data.getBooleanExtra(Contest.NEED_BILL, false)) {
            receiptType = 0;
            mTvEnterOrderBill.setText("不要发票");
            mTvEnterOrderBillTitle.setVisibility(View.GONE);
            mTvEnterOrderBillContent.setVisibility(View.GONE);
        } else {
            // A missing PERSONAL_BILL flag counts as a personal invoice, which is type 1.
            if (data.getBooleanExtra(Contest.PERSONAL_BILL, true)) {
                receiptType = 1;
            } else {
                receiptType = 2;
            }
            receiptCompany = data.getStringExtra("company");
            // The numeric content type from the invoice screen is stored as its display name, and
            // submitOrder sends that name as receipt_content.
            receiptContent = getBillContentName(data.getIntExtra(Contest.BILL_TYPE, 0));
            mTvEnterOrderBill.setText("纸质发票");
            mTvEnterOrderBillContent.setVisibility(View.VISIBLE);
            mTvEnterOrderBillContent.setText("发票内容:" + receiptContent);
            mTvEnterOrderBillTitle.setVisibility(View.VISIBLE);
            // A personal invoice shows a fixed personal title, and a company invoice shows the
            // company string.
            mTvEnterOrderBillTitle.setText(receiptType == 1 ? "发票抬头:" + "个人" : ("发票抬头:" + receiptCompany));
        }
    }


    /**
     * 根据发票内容类型获取商品名称
     *
     * @param contentType 发票内容类型
     */
    private String getBillContentName(int contentType) {
        String name = "";
        // Content types outside 1 to 3, including the default 0, return an empty name.
        switch (contentType) {
            case 1:
                name = "蔬菜";
                break;
            case 2:
                name = "蛋类鱼类";
                break;
            case 3:
                name = "直购卡";
                break;
        }
        return name;
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.rl_enter_order_select_address,
            R.id.ll_enter_order_select_day,
            R.id.ll_enter_order_card,
            R.id.ll_enter_order_fapiao,
            R.id.btn_enter_order_pay})
    @Override
    public void onClick(View v) {
        // The base class gets each click first; after that, only the five bound ids are handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_enter_order_select_address:
                //选择地址
                Intent intent = new Intent(context, MineAdressActivity.class);
                // The select mode asks the address screen to return a chosen address with
                // RESULT_ADDRESS.
                intent.putExtra(Contest.MODE, "select");
                startActivityForResult(intent, Contest.REQUEST_CODE);
                break;
            case R.id.ll_enter_order_select_day:
                //选择配送日期
                if (datePicker == null) {
                    initDatePicker();
                }
                // The same picker instance is shown each time. Confirming it calls onDateSet.
                datePicker.show(getSupportFragmentManager(), "all");
                break;
            case R.id.ll_enter_order_card:
                //使用代金券
                // Without a loaded order (the load failed and its alert was closed) there is no
                // goods price to choose a voucher for.
                if (detail == null) break;
                double goodsPrice = detail.getStatistics().getGoodsPrice();
                Intent voucherIntent = new Intent(context, UseCardActivity.class);
                // The goods price, without freight, is sent as a double so the voucher screen can
                // check which vouchers apply.
                voucherIntent.putExtra(Contest.AMOUNT, goodsPrice);
                startActivityForResult(voucherIntent, Contest.REQUEST_CODE);
                break;
            case R.id.ll_enter_order_fapiao:
                Intent billIntent = new Intent(context, BillActivity.class);
                // A previous invoice choice is passed back so the invoice screen can show it. Note
                // that content is sent as the display name, not the content type.
                if (receiptType != 0) {
                    // The saved invoice type, 1 for personal or 2 for company, is sent under the
                    // BILL_TYPE key.
                    billIntent.putExtra(Contest.BILL_TYPE, receiptType);
                    billIntent.putExtra("company", receiptCompany);
                    billIntent.putExtra("content", receiptContent);
                }
                startActivityForResult(billIntent, Contest.REQUEST_CODE);
                break;
            case R.id.btn_enter_order_pay:
                submitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The delivery day is read from the label, which holds either the default day or the last
        // date picked.
        String time = mTvEnterOrderSentDay.getText().toString();
        //请选择时间
        if (TextUtils.isEmpty(time)) {
            showToast("请选择配送时间");
        } else if (TextUtils.isEmpty(addrId)) {
            showToast("请填写收货地址");
        } else {
            //地址标志
            if (detail.getTypeList().size() == 0) {
                showToast("地址数据错误");
                return;
            }
            Map<String, String> map = new HashMap<>();
            String remark = mEdtEnterOrderRemark.getText().toString().trim();
            // Only the first delivery type is used, and it must exist, which the check above
            // ensures.
            int typeId = detail.getTypeList().get(0).getTypeId();
            map.put("cartids", cartIds);
            map.put("addr_id", addrId);
            map.put("remark", remark);
            map.put("typeId", typeId + "");
            map.put("deliver_time", time);
            // Invoice fields are sent only for a personal or company invoice, and the title is
            // sent only for a company invoice.
            if (receiptType != 0) {
                map.put("receipt_type", receiptType + "");
                //受理人类型为公司时发票抬头才有用
                if (receiptType == 2) {
                    map.put("receipt_title", receiptCompany);
                }
                map.put("receipt_content", receiptContent);
            }
            if (!TextUtils.isEmpty(bonusId)) {
                map.put("bonus_id", bonusId);
            }
            // The presenter sends the map and answers with showSubmitResult or showSubmitError.
            presenter.submitOrder(map);
        }
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // The callback is this activity, so a confirmed date arrives in onDateSet. Year, month and
        // day wheels are shown.
        datePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择配送时间")
                .setYearText("年")
                .setMonthText("月")
                .setThemeColor(getResources().getColor(R.color.blue))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    /**
     * 提交订单成功后跳入支付界面
     */
    @Override
    public void showSubmitResult(UploadOrderInfo info) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("sn", info.getDetail().getSn());
        intent.putExtra(Contest.ORDER_ID, info.getDetail().getOrder_id() + "");
        intent.putExtra(Contest.AMOUNT, info.getDetail().getOrder_amount());
        // Payment is started with the shared request code, so its order-detail or appointment
        // result comes back through onActivityResult and is passed on.
        startActivityForResult(intent, Contest.REQUEST_CODE);
    }

    @Override
    public void showSubmitError(String message) {
        showToast(message);
    }

    /**
     * 在日期选择器中点击确定时调用
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The chosen date replaces the default day and is what submitOrder later sends.
        mTvEnterOrderSentDay.setText(formatDate(millseconds));
    }

    public String formatDate(long time) {
        // The millisecond value is formatted in the device's default time zone.
        return dateFormat.format(new Date(time));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields and click listeners through the binder. Until this line
        // runs, every bound field is null.
        ButterKnife.bind(this);

    }
}
