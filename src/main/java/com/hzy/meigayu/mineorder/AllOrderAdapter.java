/*
 * Binds each order row in a RecyclerView list: order number, state text, item count, total, a
 * nested product list, and two action buttons whose text, style and click wiring depend on the
 * order status. Rows with status 0 whose payment deadline is still ahead also get a CountdownView,
 * registered by layout position in three maps. A java.util.Timer ticks every 10 ms and posts
 * countdownTask to a Handler, which refreshes each registered view and, once a deadline passes,
 * stops the timer and reports the order id and position through OnCancelOderListener. The owner
 * calls startTimer and stopTimer around its own lifecycle.
 */
package com.hzy.meigayu.mineorder;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.AllOrderInfo;
import com.hzy.meigayu.view.ListView4ScrollView;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity, BaseViewHolder> {

    private Context context;
    /**
     * The three maps share position keys. All three are cleared by remove.
     */
    private Map<Integer, CountdownView> countdownViews;
    private Map<Integer, Long> startTimes;
    private Map<Integer, String> orderIds;

    /**
     * The three maps start empty; entries are added only by bindOrder for status-0 rows with time
     * left.
     */
    public AllOrderAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
        countdownViews = new HashMap<>();
        startTimes = new HashMap<>();
        orderIds = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity entity) {
        bindOrder(holder, entity);
    }

    /**
     * bindOrder sets this before each of its startTimer calls, and stopTimer sets it too;
     * startTimer does nothing while it is false, so startTimer from onResume before any countdown
     * row was bound starts no timer.
     */
    private boolean needsTimerRestart = false;

    /**
     * Runs on every row bind. Row views are recycled, so each branch sets visibility explicitly
     * instead of relying on layout defaults, and the maps are keyed by the layout position at bind
     * time.
     */
    protected void bindOrder(BaseViewHolder holder, AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity entity) {
        holder.setText(R.id.tv_order_number, "订单号:" + entity.getSn())
                .setText(R.id.tv_order_state, CheckStateUtils.getCheckStateText(entity.getStatus()))
                .setText(R.id.tv_order_count_bottom, "共" + entity.getOrder_item_list().size() + "件商品")
                .setText(R.id.tv_order_sum_price, "合计:￥" + entity.getOrder_amount());
        int position = holder.getLayoutPosition();
        ListView4ScrollView listView = holder.getView(R.id.gdv_order_order_list);
        // A new nested adapter is built on every bind, so the product list always matches this
        // entity.
        listView.setAdapter(new ProductOrderAdapter(context,
                entity.getOrder_item_list(), R.layout.item_order_list));

        Button btnOrderButtonCancelWhite = holder.getView(R.id.btn_order_button_cancel_white);
        Button btnOrderButtonTransBlue = holder.getView(R.id.btn_order_button_trans_blue);
        LinearLayout llAllOrderBottom = holder.getView(R.id.ll_all_order_bottom);
        LinearLayout llCountTime = holder.getView(R.id.ll_count_time);
        // Closed rows hide this bar with GONE at the end of case 0, so a recycled view has to be
        // shown again for an open order.
        if (!entity.isClose() && llAllOrderBottom.getVisibility() == View.GONE) {
            llAllOrderBottom.setVisibility(View.VISIBLE);
        }
        switch (entity.getStatus()) {
            case 0:
                CountdownView countdownView = null;
                //时间显示
                long currentTimeMillis = System.currentTimeMillis();
                // create_time is in seconds. The long literal keeps the product long, so 1,700 s
                // becomes 1,700,000 ms. Adding Contest.HALF_HOUR_MILLIS then gives the payment
                // deadline.
                long createTime = entity.getCreate_time() * 1000L;
                //下单后30分钟内可付款
                long startTime = createTime + Contest.HALF_HOUR_MILLIS;
                //超时关闭订单
                if (startTime > currentTimeMillis) {
                    countdownView = holder.getView(R.id.cv_countdownView);
                    //设置订单号和CountdownView
                    // The id is kept as a string so the expiry callback can pass it straight to
                    // the cancel request.
                    orderIds.put(position, entity.getOrder_id() + "");
                    // A recycled view may still be registered under the position it showed before.
                    // Removing that mapping first keeps one view from being driven by two
                    // deadlines. Collection.remove on values() drops only the first matching
                    // entry.
                    countdownViews.values().remove(countdownView);
                    countdownViews.put(position, countdownView);
                    startTimes.put(position, startTime);
                    //允许重新启动时间器
                    needsTimerRestart = true;
                    //启动时间
                    startTimer();
                    //判断计时器显示状态
                    // setLayoutHidden only ever uses INVISIBLE, so only that state needs reversing
                    // here.
                    if (llCountTime.getVisibility() == View.INVISIBLE) {
                        llCountTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    //已超时,显示关闭订单
                    setLayoutHidden(llCountTime);
                    holder.setText(R.id.tv_order_state, "已关闭");
                    // Marking the entity closed makes the check below hide the bottom bar, and the
                    // fragment passes this flag to the detail screen on item click.
                    entity.setClose(true);
                }
                //订单没有关闭,显示按钮的状态
                if (!entity.isClose()) {
                    btnOrderButtonCancelWhite.setText("取消订单");
                    setWhiteButtonStyle(btnOrderButtonCancelWhite);
                    btnOrderButtonTransBlue.setText("去付款");
                    setBlueButtonStyle(btnOrderButtonTransBlue);
                    // Child clicks go to the fragment's OnItemChildClickListener, which picks the
                    // action by status and button id.
                    holder.addOnClickListener(R.id.btn_order_button_cancel_white)
                            .addOnClickListener(R.id.btn_order_button_trans_blue);
                } else {
                    //关闭状态不显示bottom
                    llAllOrderBottom.setVisibility(View.GONE);
                }
                break;
            case 2:
                btnOrderButtonTransBlue.setText("提醒发货");
                btnOrderButtonCancelWhite.setText("退货/退款");
                btnOrderButtonCancelWhite.setVisibility(View.VISIBLE);
                btnOrderButtonTransBlue.setTextColor(context.getResources().getColor(R.color.green));
                btnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                btnOrderButtonTransBlue.setBackgroundResource(R.drawable.shape_btn_green);
                setLayoutHidden(llCountTime);
                holder.addOnClickListener(R.id.btn_order_button_trans_blue)
                        .addOnClickListener(R.id.btn_order_button_cancel_white);

                break;
            case 5:
                setWhiteButtonStyle(btnOrderButtonCancelWhite);
                btnOrderButtonCancelWhite.setText("查看物流");
                setBlueButtonStyle(btnOrderButtonTransBlue);
                btnOrderButtonTransBlue.setText("确认收货");
                setLayoutHidden(llCountTime);
                holder
                        .addOnClickListener(R.id.btn_order_button_cancel_white).addOnClickListener(R.id.btn_order_button_trans_blue);
                break;
            case 6:
                //隐藏计时器
                setLayoutHidden(llCountTime);
                setWhiteButtonStyle(btnOrderButtonCancelWhite);
                btnOrderButtonCancelWhite.setText("查看物流");

                //判断按钮是否显示
                if (btnOrderButtonTransBlue.getVisibility() == View.INVISIBLE) {
                    btnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                }
                btnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                btnOrderButtonTransBlue.setText("退货/退款");
                holder.addOnClickListener(R.id.btn_order_button_cancel_white).addOnClickListener(R.id.btn_order_button_trans_blue);

                break;
            // Only the left button stays here; the right one is GONE until a later bind calls
            // setBlueButtonStyle or sets it visible.
            case 7:
                //隐藏计时器
                setLayoutHidden(llCountTime);
                setWhiteButtonStyle(btnOrderButtonCancelWhite);
                btnOrderButtonCancelWhite.setText("查看物流");
                //隐藏右侧按钮
                btnOrderButtonTransBlue.setVisibility(View.GONE);
                holder.addOnClickListener(R.id.btn_order_button_cancel_white);
                break;
            default:
                break;
        }
    }

    /**
     * Drops all timer entries, since positions shift. The full rebind below makes visible
     * unpaid rows re-register at their current positions.
     */
    @Override
    public void remove(int position) {
        super.remove(position);
        startTimes.clear();
        countdownViews.clear();
        orderIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter; view updates then run there, not on the Timer's own thread.
     */
    private Handler handler = new Handler();

    //开始计时器
    public void startTimer() {
        // Any previous Timer is cancelled before a new one is made, so at most one ticks at a
        // time. The flag is cleared, so further calls do nothing until stopTimer or bindOrder sets
        // it again. The schedule has no initial delay and a 10 ms period, about 100 posts a
        // second.
        if (needsTimerRestart) {
            if (timer != null) timer.cancel();
            needsTimerRestart = false;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(countdownTask);
                }
            }, 0, 10);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the countdown row's space, so the item height stays the
     * same across statuses.
     */
    private void setLayoutHidden(LinearLayout layoutHidden) {
        if (layoutHidden.getVisibility() == View.VISIBLE) {
            layoutHidden.setVisibility(View.INVISIBLE);
        }
    }

    //停止计时器
    public void stopTimer() {
        // Setting the flag lets the next startTimer build a fresh Timer; removeCallbacks drops
        // ticks already posted but not yet run.
        needsTimerRestart = true;
        if (timer != null) timer.cancel();
        handler.removeCallbacks(countdownTask);
    }

    private Runnable countdownTask = new Runnable() {
        @Override

        public void run() {
            if (countdownViews.size() != 0) {
                int size = countdownViews.size();
                if (size == 0) {
                    stopTimer();
                } else {
                    synchronized (countdownViews) {
                        /*遍历倒计时框*/
                        for (int position : countdownViews.keySet().toArray(new Integer[0])) {
                            // Skips positions missing from either map.
                            if (countdownViews.get(position) == null ||
                                    startTimes.get(position) == null) {
                                continue;
                            }
                            Long countTime = startTimes.get(position);
                            long currentTimeMillis = System.currentTimeMillis();
                            CountdownView countdownView = countdownViews.get(position);
                            // On expiry the timer is stopped, so no further ticks come until a
                            // bind or onResume restarts it. Only the view entry is removed, and
                            // the stored id goes to the listener; in AllOrderFragment that issues
                            // the cancel request. The loop still finishes this pass over the
                            // remaining positions.
                            if (currentTimeMillis >= countTime) {
                                stopTimer();
                                //移除countdownView
                                countdownViews.remove(position);
                                String orderId = orderIds.get(position);
                                if (cancelListener != null) {
                                    cancelListener.onCancelOrder(orderId, position);
                                }
                                Log.d("stop", "position=" + position);
                            } else {
                                Log.d("time", "size=" + size);
                                Log.d("time", "position=" + position);
                                updateCountdown(countTime, countdownView);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Remaining milliseconds, clamped at zero: with deadline 10,000 and now 12,000 the difference
     * is -2,000, shown as 0.
     */
    private void updateCountdown(long countTime, CountdownView countdownView) {
        long timeLimit = countTime - System.currentTimeMillis();
        timeLimit = timeLimit < 0 ? 0 : timeLimit;
        Log.d("run", "" + timeLimit);
        countdownView.updateShow(timeLimit);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Both style helpers bring back a GONE button, since case 7 hides the right button with GONE
     * and row views are recycled.
     */
    private void setBlueButtonStyle(Button button) {
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setBackgroundResource(R.drawable.selector_normal_blue_press_radius);
        if (button.getVisibility() == View.GONE) {
            button.setVisibility(View.VISIBLE);
        }
    }

    private void setWhiteButtonStyle(Button button) {
        button.setTextColor(context.getResources().getColor(R.color.else_text_color));
        button.setBackgroundResource(R.drawable.shape_radius_white_bg);
        if (button.getVisibility() == View.GONE) {
            button.setVisibility(View.VISIBLE);
        }
    }

    private Timer timer;
    private OnCancelOderListener cancelListener;

    /**
     * AllOrderFragment registers itself here in initRecyclerView; with no listener, expiry only
     * stops the timer and drops the view entry.
     */
    public void setOnCancelOderListener(OnCancelOderListener listener) {
        cancelListener = listener;
    }

    interface OnCancelOderListener {
        void onCancelOrder(String orderId, int position);
    }


}
