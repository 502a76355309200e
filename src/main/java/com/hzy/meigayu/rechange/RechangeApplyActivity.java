/*
 * Drives a screen where the user files a return or refund for one order item. It reads the price
 * cap, item, quantity, order id, state and order time from the starting intent. The user then
 * picks a reason, refund way, amount and up to three photos, which are sent through
 * RechangePresenter. Picked photos pass through CompressThread and come back one path at a time
 * into photoPaths, a list shared with the grid adapter. The refund way is stored by
 * onValueSelected. A Timer posts countdownTask to a main-thread handler every 10 ms until the
 * deadline passes or the screen goes away.
 */
package com.hzy.meigayu.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeHistoryInfo;
import com.hzy.meigayu.rechange.addcard.AddAlipayDialogFragment;
import com.hzy.meigayu.rechange.addcard.AddBankInfoDialogFragment;
import com.hzy.meigayu.rechange.addcard.CallbackVaule;
import com.hzy.meigayu.rechange.addcard.RechangeKindListDialogFragment;
import com.hzy.meigayu.util.CompressThread;
import com.hzy.meigayu.util.DisplayUtil;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.view.GridView4ScrollView;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * All of these callbacks land on this one instance: the amount-field watcher, presenter results,
 * photo deletion, refund-way choice and image compression.
 */
public class RechangeApplyActivity extends BaseActivity implements TextWatcher, RechangeContract.RechangeView, RechangePhotoAdapter.OnDeletePhotoClick, CallbackVaule, CompressThread.OnCompressImg {

    @BindView(R.id.btn_rechange_enter)
    Button mBtnRechangeEnter;
    //前两项
    @BindView(R.id.iv_rechange_frist)
    ImageView mIvRechangeFrist;
    @BindView(R.id.ll_rechange_frist)
    LinearLayout mLlRechangeFrist;
    @BindView(R.id.iv_rechange_twice)
    ImageView mIvRechangeTwice;
    @BindView(R.id.ll_rechange_twice)
    LinearLayout mLlRechangeTwice;
    @BindView(R.id.iv_rechange_select_down)
    ImageView mIvRechangeSelectDown;
    @BindView(R.id.ll_rechange_select_reason)
    LinearLayout mLlRechangeSelectReason;
    @BindView(R.id.edt_rechange_price)
    EditText mEdtRechangePrice;
    @BindView(R.id.edt_rechange_reason)
    EditText mEdtRechangeReason;
    @BindView(R.id.rl_rechange_up_load)
    RelativeLayout mLlRechangeUpLoad;
    @BindView(R.id.gv_rechange_img)
    GridView4ScrollView mGvRechangeImg;
    @BindView(R.id.tv_rechange_frist)
    TextView mTvRechangeFrist;
    @BindView(R.id.tv_rechange_twice)
    TextView mTvRechangeTwice;
    @BindView(R.id.ll_rechange_state)
    LinearLayout mLlRechangeState;
    //带货状态
    @BindView(R.id.tv_rechange_no)
    TextView mTvRechangeNo;
    @BindView(R.id.iv_rechange_no)
    ImageView mIvRechangeNo;
    @BindView(R.id.ll_rechange_no)
    LinearLayout mLlRechangeNo;
    @BindView(R.id.tv_rechange_have)
    TextView mTvRechangeHave;
    @BindView(R.id.iv_rechange_have)
    ImageView mIvRechangeHave;
    @BindView(R.id.ll_rechange_have)
    LinearLayout mLlRechangeHave;
    //退款原因
    @BindView(R.id.tv_rechange_select_reason)
    TextView mTvRechangeSelectReason;

    //退款方式
    @BindView(R.id.tv_rechange_most_price)
    TextView mTvRechangeMostPrice;
    @BindView(R.id.ll_rechange_most_price)
    LinearLayout mLlRechangeMostPrice;
    @BindView(R.id.tv_rechange_select_money_kind)
    TextView mTvRechangeSelectMoneyKind;

    @BindView(R.id.tv_rechangr_photo_text)
    TextView mTvRechangrPhotoText;
    @BindView(R.id.iv_rechangr_up_photo)
    ImageView mIvRechangrUpPhoto;
    @BindView(R.id.cv_countdownView)
    CountdownView mCvCountdownView;
    @BindView(R.id.tv_rechange_time_text)
    TextView mTvRechangeTimeText;
    @BindView(R.id.ll_rechange_time)
    LinearLayout mLlRechangeTime;

    /**
     * Created on the first reason tap and reused afterwards; it is null until then, which onClick
     * checks before calling isShowing.
     */
    private PopupWindow reasonPopup;
    private View reasonPopupView;
    /**
     * Passed to the adapter as its photo limit; pickImages asks the picker only for the slots that
     * remain free.
     */
    private int maxPhotoCount=3;
    /**
     * Holds compressed photo paths in the order they arrive; the list is shared with photoAdapter
     * and sent with the request.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private CompressThread compressThread;
    private RechangePhotoAdapter photoAdapter;
    private final int selectedIndex =0;
    private RechangeKindListDialogFragment kindListDialog;
    private AddBankInfoDialogFragment bankInfoDialog;
    private AddAlipayDialogFragment alipayDialog;
    /**
     * Indexed 0 to 4 by the five rows of the reason popup in OnSelectClick.
     */
    private String[] reasonTexts = new String[]{"数量拍错/不喜欢", "货物与描述不符", "货物有破损现象", "收到商品少件", "卖家发错货物"};
    private RechangePresenter presenter;
    /**
     * Upper bound for the amount field, enforced in afterTextChanged.
     */
    private double maxPrice;
    private int goodsId;
    private int goodsNum;
    private int orderId;
    /**
     * Empty until onValueSelected runs; submitRefund refuses to send while it is empty.
     */
    private String refundWay="";
    private Timer countdownTimer;
    /**
     * True while no Timer is running; startCountdown and stopCountdown flip it so that a second
     * start does not schedule a second timer.
     */
    private boolean countdownStopped=true;
    /**
     * Created with the activity on the main thread, so tasks posted here run on that thread and
     * may touch views.
     */
    private Handler uiHandler = new Handler();
    /**
     * Runs on the main thread for each timer tick; the first tick at or past the deadline stops
     * the timer and shows the expiry text.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if(System.currentTimeMillis()>=deadlineMillis){
                stopCountdown();
                mTvRechangeTimeText.setText("订单超过48小时");
                return;
            }
            updateCountdown(deadlineMillis);
        }
    };
    /**
     * Epoch milliseconds, set by initCountdown before the timer starts and read on every tick.
     */
    private long deadlineMillis;
    /**
     * Read from the "state" extra and 0 when absent; the value 2 suppresses both the countdown and
     * the expiry text.
     */
    private int orderState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechange__apply_detail;
    }

    @Override
    public void initView() {
        initToolbar("申请退货");
    }

    @Override
    public void initEvent() {
        // Extras absent from the intent fall back to 0, so a missing price gives a maxPrice of 0,
        // which caps any typed amount at 0.
        Intent intent = getIntent();
        maxPrice = intent.getDoubleExtra(Contest.priceKey, 0);
        goodsId = intent.getIntExtra(Contest.goodsIdKey, 0);
        goodsNum = intent.getIntExtra(Contest.numberKey, 0);
        orderId = intent.getIntExtra(Contest.orderIdKey, 0);
        orderState=getIntent().getIntExtra("state",0);
        compressThread = new CompressThread(this);
        long orderTime = intent.getLongExtra(Contest.creatTimeKey, 0);
        // The adapter gets the same list instance that onDelete and onCompressed change, and
        // setPhotos is called after each change.
        photoAdapter = new RechangePhotoAdapter(context, photoPaths, maxPhotoCount);
        photoAdapter.setOnDeletePhotoClick(this);
        mGvRechangeImg.setAdapter(photoAdapter);
        presenter = new RechangePresenter(this, this);
        // From here on, every edit to the amount field passes through afterTextChanged.
        mEdtRechangePrice.addTextChangedListener(this);
        mTvRechangeMostPrice.setText("最多" + maxPrice);
        // The timer's first tick has no delay, so updateCountdown draws the view right after this
        // call starts the timer.
        initCountdown(orderTime);
    }

    @Override
    @OnClick({R.id.ll_rechange_frist, R.id.ll_rechange_twice, R.id.ll_rechange_no, R.id.ll_rechange_have, R.id.ll_rechange_select_reason, R.id.tv_rechange_select_money_kind, R.id.ll_rechange_most_price, R.id.iv_rechangr_up_photo,R.id.btn_rechange_enter})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Choosing the first option shows the goods-state row and resets it to the "no"
            // choice, so the row never reopens with an old selection.
            case R.id.ll_rechange_frist:
                mTvRechangeFrist.setTextColor(getResources().getColor(R.color.blue));
                mTvRechangeTwice.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeFrist.setVisibility(View.VISIBLE);
                mIvRechangeTwice.setVisibility(View.GONE);
                mLlRechangeState.setVisibility(View.VISIBLE);
                mTvRechangeNo.setTextColor(getResources().getColor(R.color.blue));
                mTvRechangeHave.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeNo.setVisibility(View.VISIBLE);
                mIvRechangeHave.setVisibility(View.GONE);
                break;
            // The second option hides the goods-state row but leaves its last highlight unchanged.
            case R.id.ll_rechange_twice:
                mTvRechangeTwice.setTextColor(getResources().getColor(R.color.blue));
                mTvRechangeFrist.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeTwice.setVisibility(View.VISIBLE);
                mIvRechangeFrist.setVisibility(View.GONE);
                mLlRechangeState.setVisibility(View.GONE);
                break;
            // The no and have choices exclude each other: each tap highlights one and hides the
            // other's check icon.
            case R.id.ll_rechange_no:
                mTvRechangeNo.setTextColor(getResources().getColor(R.color.blue));
                mTvRechangeHave.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeNo.setVisibility(View.VISIBLE);
                mIvRechangeHave.setVisibility(View.GONE);
                break;
            case R.id.ll_rechange_have:
                mTvRechangeHave.setTextColor(getResources().getColor(R.color.blue));
                mTvRechangeNo.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeNo.setVisibility(View.GONE);
                mIvRechangeHave.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_rechange_select_reason:
                // Tapping the reason row while the popup is open closes it instead of showing it
                // again.
                if (reasonPopup != null && reasonPopup.isShowing()) {
                    reasonPopup.dismiss();
                } else {
                    showReasonPopup();
                }
                break;
            case R.id.tv_rechange_select_money_kind:
                // The refund-way choice starts with the presenter; showStatus opens the matching
                // dialog and onValueSelected records the chosen value.
                presenter.loadData();
                break;
            case R.id.ll_rechange_most_price:
                // Filling in the maximum also passes through afterTextChanged; the value equals
                // maxPrice, so it is not rewritten.
                mEdtRechangePrice.setText(""+maxPrice);
                break;
            case R.id.iv_rechangr_up_photo:
                pickImages();
                break;
            case R.id.btn_rechange_enter:
                submitRefund();
                break;

        }
    }

    /**
     * 选择照片
     */
    private void pickImages() {
        // With three photos already held, the tap does nothing.
        if (photoPaths.size() < 3) {
            Intent photoIntent = new Intent(this, MultiImageSelectorActivity.class);
            photoIntent.putExtra("show_camera", true);
            // Asks only for the free slots; for example, with one photo held the picker may return
            // at most 2.
            photoIntent.putExtra("max_select_count", maxPhotoCount - photoPaths.size());
            photoIntent.putExtra("select_count_mode", 1);
            // onActivityResult matches request code 0 to hand the picked paths to compression.
            startActivityForResult(photoIntent, 0);
        }
    }

    /**
     * 提交退款申请
     */

    private void submitRefund() {
        // The typed remark and the chosen reason may be empty; only the refund way and the amount
        // are checked.
        String editReasonText = mEdtRechangeReason.getText().toString();
        String refundReasonText = mTvRechangeSelectReason.getText().toString();
        String refundAccount=mTvRechangeSelectMoneyKind.getText().toString();
       String price=mEdtRechangePrice.getText().toString().trim();
       // Both the displayed account and the stored refund way must be non-empty; onValueSelected
       // sets them together.
       if(TextUtils.isEmpty(refundAccount)||TextUtils.isEmpty(refundWay)){
           showToast("请选择退款方式");
           return;
       }
       // The text is trimmed, so an amount made only of spaces counts as empty and the keyboard is
       // reopened on the field.
       if(TextUtils.isEmpty(price)){
           showToast("请输入退款金额");
           InputUtils.showSoftInput(mEdtRechangePrice,context);
           return;
       }

        // Numbers become strings by concatenation, so orderId 15 is sent as "15"; a numeric amount
        // has already been capped by afterTextChanged.
        Map<String, String> params = new HashMap<>();
        params.put(Contest.orderIdKey, orderId + "");
        params.put(Contest.goodsIdKey, goodsId + "");
        params.put("goods_num", goodsNum + "");
        params.put("refund_way", refundWay);
        params.put("refund_account", refundAccount);
        params.put("reason", refundReasonText);
        params.put("money", price);
        params.put("remark", editReasonText);

        // photoPaths is passed as is, so it holds only the photos whose compression has finished
        // by the time of the tap.
        presenter.postRequest("https://shop.example/app/shop/order!order_retreat.do", photoPaths, params);

    }

    /**
     * 倒计时
     */
    private void initCountdown(long orderTime) {
        // orderTime is in seconds; 0 means the extra was missing, and the order is shown as
        // closed. The deadline is in milliseconds, TWO_DAYS_MILLIS being 48 x 60 x 60 x 1000; e.g.
        // orderTime 1,000,000 gives a deadline of 1,172,800,000 ms.
        if (orderTime == 0) {
            mTvRechangeTimeText.setText("订单已关闭");
        } else {
            // 下单时间后48小时
            deadlineMillis = orderTime * 1000 + Contest.TWO_DAYS_MILLIS;

                // The countdown runs only while the deadline is still ahead and the state is not
                // 2; for example, a deadline of 1,172,800,000 with a current time of 1,172,000,000
                // starts the timer.
                if(deadlineMillis>System.currentTimeMillis()&&orderState!=2){
                    mCvCountdownView.setVisibility(View.VISIBLE);
                    startCountdown();
                }
             else{
                // INVISIBLE hides the row but keeps its space in the layout.
                mLlRechangeTime.setVisibility(View.INVISIBLE);
                // For state 2 the text is left as it was.
                if(orderState!=2){
                    mTvRechangeTimeText.setText("订单超过48小时");
                }

            }

        }

    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {

        // Calls made while the timer is already running are ignored.
        if (countdownStopped) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownStopped = false;
            // A cancelled java.util.Timer cannot schedule again, so each start builds a new one.
            countdownTimer = new Timer();
            // The timer's ticks run on its own thread after no delay and then every 10 ms, so each
            // tick only posts countdownTask to uiHandler instead of touching views directly.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    uiHandler.post(countdownTask);
                }
            }, 0,10);
        }
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        // The flag is reset first so that a later startCountdown can run again.
        countdownStopped = true;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Removes ticks the timer has already queued on the main thread but that have not run yet.
        uiHandler.removeCallbacks(countdownTask);
    }

    @Override
    public void finish() {
        // Both finish and onDestroy stop the timer; the flag check makes whichever runs second a
        // no-op.
        if (!countdownStopped)
            stopCountdown();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (!countdownStopped)
            stopCountdown();
        super.onDestroy();
    }

    /**
     * 刷新倒计时
     */
    private void updateCountdown(long deadline) {
        // The remaining time in milliseconds; for example, a deadline of 1,172,800,000 with a
        // current time of 1,172,790,000 gives 10,000. A negative result is clamped to 0.
        long diff = deadline - System.currentTimeMillis();
        Log.d("debug",""+diff);
        if (diff < 0) {
            diff = 0;
        }
        mCvCountdownView.updateShow(diff);
    }

    /**
     * 显示退款原因弹窗
     */
    private void showReasonPopup() {
        // The popup is inflated once; later calls only show it again.
        if (reasonPopupView == null) {
            reasonPopupView = LayoutInflater.from(context).inflate(R.layout.item_rechange_reason, null);
            reasonPopup = new PopupWindow(reasonPopupView);
            // The width is the screen width less 8 dp on each side.
            reasonPopup.setWidth(DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context,8.0F) * 2);
            reasonPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row gets its own OnSelectClick instance; they share one behaviour and are told
            // apart by view id.
            reasonPopupView.findViewById(R.id.ll_rechange_reason_frist).setOnClickListener(new OnSelectClick());
            reasonPopupView.findViewById(R.id.ll_rechange_reason_second).setOnClickListener(new OnSelectClick());
            reasonPopupView.findViewById(R.id.ll_rechange_reason_thrid).setOnClickListener(new OnSelectClick());
            reasonPopupView.findViewById(R.id.ll_rechange_reason_four).setOnClickListener(new OnSelectClick());
            reasonPopupView.findViewById(R.id.ll_rechange_reason_five).setOnClickListener(new OnSelectClick());
        }
        // The popup is anchored below the reason row.
        reasonPopup.showAsDropDown(mLlRechangeSelectReason);
    }

    /**
     * 回调退款方式
     */

    @Override
    public void onValueSelected(String view, String value) {
        // The first argument is the text shown to the user; the second is the value sent as
        // refund_way.
        refundWay=value;
        mTvRechangeSelectMoneyKind.setText(view);
    }

    /**
     * Maps each popup row to one reasonTexts entry, and dismisses the popup after any click, even
     * one with an unmatched id.
     */
    class OnSelectClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_rechange_reason_frist:
                    mTvRechangeSelectReason.setText(reasonTexts[0]);
                    break;
                case R.id.ll_rechange_reason_second:
                    mTvRechangeSelectReason.setText(reasonTexts[1]);
                    break;
                case R.id.ll_rechange_reason_thrid:
                    mTvRechangeSelectReason.setText(reasonTexts[2]);
                    break;
                case R.id.ll_rechange_reason_four:
                    mTvRechangeSelectReason.setText(reasonTexts[3]);
                    break;
                case R.id.ll_rechange_reason_five:
                    mTvRechangeSelectReason.setText(reasonTexts[4]);
                    break;

            }
            reasonPopup.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) finds views in the activity's window, so it only succeeds once
        // the layout has been set on that window.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked; resultCode is not.
        if (data == null) return;

        //添加退款说明照片
        if (requestCode == 0) {
            // The picker's "select_result" list goes to the compressor; the compressed paths
            // arrive in onCompressed.
            compressThread.setImagePaths(data.getStringArrayListExtra("select_result"));
            compressThread.compressImages();
        } else if (requestCode == Contest.RESULT_SUCCESS) {
        }
    }

    @Override
    public void onDelete(int position) {
        // The position is a grid index, which matches photoPaths because the adapter was given
        // that same list.
        photoPaths.remove(position);
        photoAdapter.setPhotos(photoPaths);
    }

    @Override
    public void onCompressed(boolean isFinish, String compressedPath) {
        // A call with isFinish true adds nothing; each call with false appends one path and
        // refreshes the grid.
        if (!isFinish) {
            Log.d("path",compressedPath);
            photoPaths.add(compressedPath);
            photoAdapter.setPhotos(photoPaths);
        }
    }

    @Override
    public void showInfo(BaseInfo baseInfo) {
        // RESULT_SUCCESS is the result code the caller gets on success. finish also stops the
        // countdown.
        setResult(Contest.RESULT_SUCCESS, new Intent());
        finish();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    @Override
    public void showStatus(int type) {
        // Each dialog is built on first use and reused after that, with the tag naming it in the
        // fragment manager; types other than 1 to 3 do nothing.
        switch (type) {
            case 1:
                if (alipayDialog == null) {
                    alipayDialog = new AddAlipayDialogFragment();
                }
                alipayDialog.show(getSupportFragmentManager(), "alipay");
                break;

            case 2:
                if (bankInfoDialog == null) {
                    bankInfoDialog = new AddBankInfoDialogFragment();
                }
                bankInfoDialog.show(getSupportFragmentManager(), "bank");
                break;

            case 3:
                if (kindListDialog == null) {
                    kindListDialog = new RechangeKindListDialogFragment();
                }
                kindListDialog.show(getSupportFragmentManager(), "kind");
                break;

        }
    }

    @Override
    public void showHistory(RechangeHistoryInfo info) {

    }

    @Override
    public void showHistoryError(String message) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("修改","before");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("修改","onText");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, with maxPrice 50.0, typing "60" resets the field to "50.0". That setText
        // fires this method again with 50.0, which is not above the cap, so the change stops
        // there. Empty or non-numeric text such as "" or "." makes parseDouble throw, and the
        // exception is ignored.
        String text=s.toString();
        try {
            if(Double.parseDouble(text)>maxPrice){
                mEdtRechangePrice.setText(""+maxPrice);
            }
        }catch (Exception e){

        }
    }
}
