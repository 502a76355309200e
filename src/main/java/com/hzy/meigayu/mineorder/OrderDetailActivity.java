/*
 * Shows one order's details and lets the user act on it according to its status. initEvent reads
 * the order ID, list position and a close flag from the launching intent, then loadOrderDetail
 * posts the ID to the server. showOrderDetail fills the views, item list and buttons from the
 * reply, and getStatusText both labels the status and configures the two bottom buttons. onClick
 * asks to cancel, opens logistics, confirms receipt or opens payment, and results from the payment
 * or recharge screens reload the details. An unpaid order runs a 10 ms timer that refreshes a
 * countdown and closes the page at the deadline, and finish reports RESULT_REFRESH to the caller
 * when resultChanged is set.
 */
package com.hzy.meigayu.mineorder;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.catlogistics.CatLogisticsActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.OrderDetailInfo;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.meigayu.rechange.RchangeAgreeActivity;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.TimeUtil;
import com.hzy.meigayu.view.ListView4ScrollView;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.socialize.utils.Log;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情页面
 */

public class OrderDetailActivity extends BaseActivity implements OrderDetailAdapter.RechangeClickListener {


    @BindView(R.id.tv_order_detail_name)
    TextView mTvOrderDetailName;   //收货人姓名
    @BindView(R.id.tv_order_detail_phone)
    TextView mTvOrderDetailPhone;   //收货人电话
    @BindView(R.id.tv_order_detail_address_detail)
    TextView mTvOrderDetailAddressDetail;   //收货人具体地址
    @BindView(R.id.tv_order_detail_number)
    TextView mTvOrderDetailNumber;    //订单编号
    @BindView(R.id.tv_order_detail_time)
    TextView mTvOrderDetailTime;     //订单日期
    @BindView(R.id.tv_order_detail_state_next)
    TextView mTvOrderDetailStateNext;     //订单的下一步动作
    @BindView(R.id.tv_order_detail_state)
    TextView mTvOrderDetailState;     //订单状态
    @BindView(R.id.gdv_order_detail_list)
    ListView4ScrollView mGdvOrderDetailList;     //订单的条目
    @BindView(R.id.tv_order_detail_billinfo)
    TextView mTvOrderDetailBillInfo;  //发票信息
    @BindView(R.id.tv_order_detail_trans)
    TextView mTvOrderDetailTrans;   //配送方式
    @BindView(R.id.tv_order_detail_price)
    TextView mTvOrderDetailPrice;   //订单价格
    @BindView(R.id.tv_order_detail_reduce_price)
    TextView mTvOrderDetailReducePrice;   //减免金额

    @BindView(R.id.tv_order_detail_trans_price)
    TextView mTvOrderDetailTransPrice;   //配送方式带的费用
    @BindView(R.id.tv_order_detail_sum_price)
    TextView mTvOrderDetailSumPrice;   //总价
    @BindView(R.id.btn_order_button_cancel_white)
    Button mBtnOrderButtonCancelWhite;         //白色按钮（取消订单/提醒发货/查看物流）
    @BindView(R.id.btn_order_button_trans_blue)
    Button mBtnOrderButtonTransBlue;         //蓝色按钮（去付款/确认收货）
    @BindView(R.id.ll_all_order_bottom)
    LinearLayout mLlAllOrderBottom; //底部是否存在
    @BindView(R.id.cv_countdownView)
    CountdownView mCvCountdownView; //倒计时
    @BindView(R.id.ll_count_time)
    LinearLayout mLlCountTime; //倒计时模块
    @BindView(R.id.tv_order_detail_bill_title)
    TextView mTvOrderDetailBillTitle;   //发票抬头
    @BindView(R.id.tv_order_detail_bill_content)
    TextView mTvOrderDetailBillContent;     //发票内容
    @BindView(R.id.ll_order_detail_bill_top)
    LinearLayout mLlOrderDetailBillTop;     //发票内容父布局

    private int position; //当前订单的位置，用于刷新
    private int orderId;  //订单ID
    private int orderStatus; //订单的状态
    private OrderDetailInfo.DetailEntity.OrderDetailEntity orderDetail;//订单详情
    /**
     * Static, so it is shared by every instance and readable from other classes. initEvent sets it
     * to 0, and finish sets it back to 1.
     */
    public static int finishState = 1;
    /**
     * Created by startCountdown and cancelled by stopCountdown; it stays null until the first
     * countdown starts.
     */
    private Timer countdownTimer;
    /**
     * Deadline in epoch milliseconds, compared against System.currentTimeMillis on each tick.
     */
    private long countdownEndTime;
    /**
     * Comes from the boolean "close" extra; when it is true, the bottom button bar is hidden.
     */
    private boolean hideBottom;
    /**
     * When true, finish sets RESULT_REFRESH. Statuses 1, 2 and 5 in getStatusText and a
     * RESULT_REFRESH from a child screen set it, and confirmReceipt clears it before setting its
     * own result.
     */
    private boolean resultChanged = false;
    /**
     * Guards startCountdown so that a second call while a timer runs does not start another;
     * stopCountdown sets it back to true.
     */
    private boolean timerIdle = true;
    /**
     * Created with the activity on the main thread, so runnables posted to it from the timer
     * thread update views on the UI thread.
     */
    private Handler handler = new Handler();
    private boolean initialized = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initEvent() {
        finishState = 0;
        // When the intent lacks the extra, the ID is 0, and 0 is still sent to the server.
        orderId = getIntent().getIntExtra(Contest.ORDER_ID, 0);
        position = getIntent().getIntExtra(Contest.POSITION, 0);
        hideBottom = getIntent().getBooleanExtra("close", false);
        // The request is asynchronous, so the bottom bar is hidden before any data arrives.
        // showOrderDetail never changes that bar's visibility.
        loadOrderDetail(orderId);
        if (hideBottom) {
            mLlAllOrderBottom.setVisibility(View.GONE);
        }
    }

    //请求数据的方法
    private void loadOrderDetail(int orderId) {
        // DialogCallback receives this activity and the class to parse the body into; on success,
        // showOrderDetail runs with the parsed reply.
        OkHttpUtils.post("http://www.shop.example/app/shop/order!order_detail.do").tag(context).params(Contest.ORDER_ID, orderId).execute(new DialogCallback<OrderDetailInfo>(this, OrderDetailInfo.class) {
            @Override
            public void onSuccess(OrderDetailInfo orderDetailInfo, Call call, Response response) {
                showOrderDetail(orderDetailInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent handler runs first, then an error dialog is shown. The views keep
                // whatever they showed before.
                super.onError(call, response, e);
                showOkDialog("服务器数据错误");
            }
        });
    }

    //确认收货: once the server confirms, returns RESULT_CONFIRM_RECEIPT with the list position
    private void confirmReceipt(final Intent data) {
        // Called only from the blue button when the status is 5; data already carries the list
        // position.
        OkHttpUtils.post("https://www.mall.example/app/shop/order!order_rogConfirm.do").tag(context).params(Contest.ORDER_ID, orderId).execute(new DialogCallback<BaseInfo>(this, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                showToast(baseInfo.getMsg());
                // Cleared because finish sets RESULT_REFRESH when this flag is on, which would
                // replace the RESULT_CONFIRM_RECEIPT set next. Status 5 had turned it on in
                // getStatusText.
                resultChanged = false;
                setResult(Contest.RESULT_CONFIRM_RECEIPT, data);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the page stays open and the exception's message is shown as a toast.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        Intent data = new Intent();
        data.putExtra(Contest.POSITION, position);
        setResult(Contest.RESULT_ORDER_CANCELED, data);
        finish();
    }

    //展示订单页面
    private void showOrderDetail(OrderDetailInfo orderDetails) {
        // Each reply replaces the stored order, so later clicks, onActivityResult and onRechange
        // use the latest data.
        orderDetail = orderDetails.getDetail().getOrder_detail(); //订单详情
        mTvOrderDetailName.setText(orderDetail.getShip_name());    //收货人姓名
        mTvOrderDetailPhone.setText(orderDetail.getShip_mobile());    //收货人手机号
        // Area and street are joined with no separator.
        mTvOrderDetailAddressDetail.setText(orderDetail.getShipping_area() + orderDetail.getShip_addr()); //收货人具体地址
        final List<OrderDetailInfo.DetailEntity.OrderItemEntity> items = orderDetails.getDetail().getOrder_item(); //订单条目
        mTvOrderDetailNumber.setText("订单编号:" + orderDetail.getSn()); //订单编号
        mTvOrderDetailTime.setText("订单日期:" + TimeUtil.formatDate(orderDetail.getCreate_time() + "", null));   //订单日期
        //发票信息
        String bill = "";
        // A null title or null content becomes an empty string, so the texts below never show
        // "null".
        if (orderDetail.getTitle() == null) {
            bill = "";
        } else {
            bill = orderDetail.getTitle();
        }
        String content = "";
        if (orderDetail.getContent() == null) {
            content = "";
        } else {
            content = orderDetail.getContent();
        }
        // Only the title decides whether there is an invoice. A title "A" with null content shows
        // "发票内容:" followed by nothing. The invoice block is only made visible here, never hidden.
        if (!TextUtils.isEmpty(bill)) {
            mTvOrderDetailBillInfo.setText("纸质发票");          //是否有发票
            mLlOrderDetailBillTop.setVisibility(View.VISIBLE);
            mTvOrderDetailBillTitle.setText("发票抬头:" + bill);
            mTvOrderDetailBillContent.setText("发票内容:" + content);
        } else {      //没有发票
            mTvOrderDetailBillInfo.setText("没有发票");
        }
        // orderStatus must be set before getStatusText, which reads it and configures the buttons
        // as a side effect.
        orderStatus = orderDetail.getStatus();  //订单状态
        mTvOrderDetailState.setText(getStatusText());  //根据订单状态显示订单状态
        mTvOrderDetailSumPrice.setText(AttrUtils.formatPrice(orderDetail.getNeed_pay_money()));            //订单总价
        mTvOrderDetailTrans.setText(orderDetail.getShipping_type());   //配送方式
        //订单条目
        final OrderDetailAdapter adapter = new OrderDetailAdapter(context, items, R.layout.item_order_list, orderStatus);
        mGdvOrderDetailList.setAdapter(adapter);
        mGdvOrderDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra(Contest.GOODS_ID, items.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
        // The discount uses plain concatenation, not formatPrice: an order amount of 100.0 and a
        // payable amount of 80.0 give "-20.0".
        mTvOrderDetailReducePrice.setText("-" + (orderDetail.getOrder_amount() - orderDetail.getNeed_pay_money()));
        adapter.setRechangeClickListener(this);
        mTvOrderDetailPrice.setText(AttrUtils.formatPrice(orderDetail.getOrder_amount()));  //订单金额
        // Only an unpaid order (status 0) can show the countdown. If its window has already
        // passed, no countdown starts and the block keeps its layout visibility.
        if (orderStatus == 0) {
            //下单后30分钟内未付款，显示倒计时
            long createTime = orderDetail.getCreate_time() * 1000L;
            // create_time is in seconds, so it is scaled to milliseconds first; HALF_HOUR_MILLIS is
            // the 30-minute window, e.g. created at 1000 s gives a deadline of 2800000 ms.
            if (createTime + Contest.HALF_HOUR_MILLIS > System.currentTimeMillis()) {
                mLlCountTime.setVisibility(View.VISIBLE);
                countdownEndTime = createTime + Contest.HALF_HOUR_MILLIS;
                startCountdown();
            }
        } else if (countdownTimer != null) {
            // When a reload moves the order out of status 0, the countdown is hidden and any timer
            // from an earlier load is stopped.
            mLlCountTime.setVisibility(View.INVISIBLE);
            stopCountdown();
        }
    }

    @Override
    public void initView() {
        initToolbar("订单详情");
    }

    /**
     * Returns the label for orderStatus and sets up the two buttons as a side effect. Statuses 1
     * and 6 leave the buttons unchanged, and any unlisted value returns an empty label.
     */
    public String getStatusText() {
        String typeText = "";
        switch (orderStatus) {
            case 0:
                typeText = "待付款";
                mBtnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                mBtnOrderButtonTransBlue.setText("去付款");
                mBtnOrderButtonCancelWhite.setVisibility(View.VISIBLE);
                mBtnOrderButtonCancelWhite.setText("取消订单");
                break;
            case 1:
                typeText = "已支付待确认";
                // Statuses 1, 2 and 5 mark the result as changed, so closing this page asks the
                // caller to refresh.
                resultChanged = true;
                break;
            case 2:
                resultChanged = true;
                typeText = "待发货";
                mBtnOrderButtonCancelWhite.setTextColor(getResources().getColor(R.color.green));
                mBtnOrderButtonCancelWhite.setText("提醒发货");
                mBtnOrderButtonTransBlue.setVisibility(View.GONE);
                mBtnOrderButtonCancelWhite.setVisibility(View.VISIBLE);
                mBtnOrderButtonCancelWhite.setBackgroundResource(R.drawable.shape_btn_green);
                break;
            case 5:
                typeText = "待收货";
                resultChanged = true;
                mBtnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                mBtnOrderButtonCancelWhite.setText("查看物流");
                mBtnOrderButtonCancelWhite.setVisibility(View.VISIBLE);
                mBtnOrderButtonTransBlue.setText("确认收货");
                break;
            case 6:
                typeText = "已收货";
                break;
            case 7:
                mBtnOrderButtonTransBlue.setVisibility(View.GONE);
                mBtnOrderButtonCancelWhite.setVisibility(View.VISIBLE);
                mBtnOrderButtonCancelWhite.setText("查看物流");
                typeText = "已完成";
                break;
            default:
                break;
        }
        return typeText;
    }

    /**
     * White button: 0 asks to cancel, 5, 6 and 7 open logistics, 2 only shows a delayed toast.
     * Blue button: 5 confirms receipt, 0 opens payment.
     */
    @Override
    @OnClick({R.id.btn_order_button_cancel_white, R.id.btn_order_button_trans_blue})
    public void onClick(View view) {
        super.onClick(view);
        orderDetail.getStatus();
        // The result intent carries the list position; of the branches below, only confirmReceipt
        // uses it.
        Intent data = new Intent();
        data.putExtra(Contest.POSITION, position);
        switch (view.getId()) {
            case R.id.btn_order_button_cancel_white:
                if (orderStatus == 0) {
                    // For status 0 the cancel goes through this dialog, whose confirm callback is
                    // onConfirmClick.
                    showConfirmDialog("是否取消订单");
                } else if (orderStatus == 5 || orderStatus == 7 || orderStatus == 6) {
                    //查看物流信息页面
                    Intent intent = new Intent(context, CatLogisticsActivity.class);
                    // The logistics screen receives the order ID as text; for example, 42 becomes
                    // "42".
                    intent.putExtra(Contest.ORDER_ID, orderId + "");
                    startActivity(intent);
                } else if (orderStatus == 2) {
                    // Status 2 sends no request. The toast appears after 800 ms on a new Handler,
                    // created here on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("提醒成功");
                        }
                    }, 800);
                }
                break;
            case R.id.btn_order_button_trans_blue:
                if (orderStatus == 5) {
                    confirmReceipt(data);
                } else if (orderStatus == 0) {
                    // This local orderId shadows the field and holds the reply's order_id as text.
                    String orderId = orderDetail.getOrder_id() + "";
                    double orderAmount = orderDetail.getOrder_amount();
                    String ordersn = orderDetail.getSn();
                    Intent intent = new Intent(context, PayOrderActivity.class);
                    intent.putExtra("sn", ordersn);
                    intent.putExtra(Contest.ORDER_ID, orderId);
                    intent.putExtra(Contest.PRICE, orderAmount);
                    // PayOrderActivity reports back through onActivityResult with REQUEST_CODE.
                    startActivityForResult(intent, Contest.REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始倒计时，每10毫秒刷新一次界面
     */
    public void startCountdown() {
        // Only one timer runs at a time: while timerIdle is false, further calls do nothing.
        if (timerIdle) {
            if (countdownTimer != null) {
                // A timer left from an earlier run is cancelled before it is replaced; cancelling
                // a java.util.Timer more than once has no further effect.
                countdownTimer.cancel();
            }
            timerIdle = false;
            countdownTimer = new Timer();
            // The timer thread only posts to handler, so countdownRunnable and its view updates
            // run on the main thread. The first tick runs at once, then every 10 ms.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(countdownRunnable);
                }
            }, 0, 10);
        }
    }

    public void stopCountdown() {
        // Resets the guard so that startCountdown can run again after a reload.
        timerIdle = true;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Also removes ticks that were posted but have not run yet.
        handler.removeCallbacks(countdownRunnable);
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // At the deadline the page closes with RESULT_ORDER_CANCELED and the list position.
            // finish stops the timer and clears pending ticks.
            if (System.currentTimeMillis() >= countdownEndTime) {
                Intent data = new Intent();
                data.putExtra(Contest.POSITION, position);

                setResult(Contest.RESULT_ORDER_CANCELED, data);
                finish();
            } else {
                refreshCountdown(countdownEndTime);
            }
        }
    };

    private void refreshCountdown(long endTime) {
        // Remaining milliseconds, floored at 0 for display. A deadline of 2800000 with the clock
        // at 2799990 shows 10.
        long time = endTime - System.currentTimeMillis();
        Log.d("debug", time + "");
        if (time < 0) {
            time = 0;
        }
        mCvCountdownView.updateShow(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment and recharge screens both use REQUEST_CODE, so a result from either can
        // trigger a reload here.
        if (requestCode == Contest.REQUEST_CODE) {
            if (resultCode == Contest.RESULT_SUCCESS) {
                // Reloads with the order_id from the last reply, so orderDetail must already be
                // loaded. The new status can stop the countdown.
                loadOrderDetail(orderDetail.getOrder_id());
            } else if (resultCode == Contest.RESULT_REFRESH) {
                // The result is also marked as changed, so this page passes the refresh on to its
                // own caller.
                resultChanged = true;
                loadOrderDetail(orderId);
            }
        }
    }

    @Override
    public void onRechange(int goodsId, double totalPrice, int remainNumber) {
        Intent intent = new Intent(context, RchangeAgreeActivity.class);
        intent.putExtra(Contest.GOODS_ID, goodsId);
        intent.putExtra(Contest.PRICE, totalPrice);
        intent.putExtra(Contest.REMAIN_NUMBER, remainNumber);
        intent.putExtra(Contest.CREATE_TIME, orderDetail.getCreate_time());
        intent.putExtra(Contest.ORDER_ID, orderDetail.getOrder_id());
        intent.putExtra("state", orderStatus);
        startActivityForResult(intent, Contest.REQUEST_CODE);
    }

    @Override
    public void onDestroy() {
        // Stops the timer before destruction so that no later tick touches views or calls finish.
        stopCountdown();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // finish can be called from countdownRunnable, so the timer is stopped here as well.
        finishState = 1;
        if (countdownTimer != null) {
            stopCountdown();
        }
        Intent intent = new Intent();
        // This setResult runs after any result set by the caller of finish, so RESULT_REFRESH
        // takes its place when resultChanged is true; otherwise the earlier result stands.
        if (resultChanged) {
            setResult(Contest.RESULT_REFRESH, intent);
        }
        super.finish();
    }
}
