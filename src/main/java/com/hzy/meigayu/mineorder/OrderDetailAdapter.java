/*
 * Binds one ordered item per list row: image, name, formatted price, quantity and joined add-on
 * text. For order types 2 and 6 it also shows either a return or exchange button or a label with
 * the item's current state. The order type is fixed in the constructor, so every row takes the
 * same branch. A button tap passes the goods id, line total and quantity to the listener set
 * through setRechangeClickListener, and does nothing if no listener has been set.
 */
package com.hzy.meigayu.mineorder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.OrderDetailInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.CommonAdapter;
import com.hzy.meigayu.util.ViewHolder;

import java.util.List;

public class OrderDetailAdapter extends CommonAdapter<OrderDetailInfo.DetailEntity.OrderItemEntity>{

    /**
     * Stays null until setRechangeClickListener is called; until then button taps are ignored.
     */
    private RechangeClickListener rechangeClickListener;
    /**
     * Fixed per adapter; only the values 2 and 6 turn on the per-item state controls in convert.
     */
    private int orderType = 0;


    public OrderDetailAdapter(Context context, List<OrderDetailInfo.DetailEntity.OrderItemEntity> mList, int layoutId, int orderType) {
        super(context, mList, layoutId);
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder holder, final ViewGroup parent, final OrderDetailInfo.DetailEntity.OrderItemEntity item, int position) {

        final SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // The image is only set when the item has a path. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.getImage()))
            imageView.setImageURI(Uri.parse(item.getImage()));
        else
            imageView.setImageURI((Uri) null);

        TextView orderName = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView orderPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView orderCount = (TextView) holder.getView(R.id.tv_order_count);

        orderName.setText(item.getName());
        orderPrice.setText(AttrUtils.formatPrice(item.getPrice()));
        // Quantity is shown with an X prefix, e.g. num 3 gives "X3".
        orderCount.setText("X" + item.getNum());

        TextView orderAttr = (TextView) holder.getView(R.id.tv_order_attr);

        orderAttr.setText(AttrUtils.joinAddons(item.getAddon()));


        // item state controls are shown only for order types 2 and 6
        boolean doingRechange = false;
        doingRechange |= (orderType == 2);
        doingRechange |= (orderType == 6);

        if (doingRechange) {
            // show the rechange button or the state text
            final TextView stateText = (TextView) holder.getView(R.id.tv_oder_state);
            final Button applyButton = (Button) holder.getView(R.id.btn_rechange_goods);

            final int state = item.getState();

            // State 0 means nothing has been requested yet, so the button replaces the label; any
            // other state hides the button and shows the state text instead.
            if (state == 0) {
                stateText.setVisibility(View.GONE);
                applyButton.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a recycled row's button always reports
                // the item it currently shows.
                applyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rechangeClickListener != null) {

                            int goodsId = item.getGoods_id();
                            int num = item.getNum();

                            // Line total is unit price times quantity, e.g. price 19.9 and num 2
                            // give 39.8, passed as the money argument.
                            double paySum = item.getPrice() * num;
                            rechangeClickListener.onRechange(goodsId, paySum, num);
                        }
                    }
                });

            } else {
                applyButton.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(getStateText(state));
            }



        }



    }

    /**
     * Maps states 1 to 4 to return in progress, returned, exchange requested and exchanged; any
     * other value gives an empty string and leaves the label blank.
     */
    private String getStateText(int state){
        String content = "";
        switch (state) {
            case 1:  content = "退货中"; break;
            case 2: content = "已退货"; break;
            case 3:  content = "申请换货中"; break;
            case 4: content = "已换货"; break;
        }
        return content;
    }


    public void setRechangeClickListener(RechangeClickListener rechangeClickListener) {
        this.rechangeClickListener = rechangeClickListener;
    }

    /**
     * Package-private callback taking the goods id, the line total and the quantity, in that
     * order.
     */
    interface RechangeClickListener {
        public void onRechange(int goodsId, double money, int num);
    }
}
