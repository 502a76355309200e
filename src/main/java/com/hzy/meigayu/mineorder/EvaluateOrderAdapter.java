/*
 * Fills each row of a list of order items with the item's photo, name, price, quantity and add-on
 * text. convert gets a row's holder and that row's item, and sets every view from that item alone,
 * so no state carries over from row to row.
 */
package com.hzy.meigayu.mineorder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.EvaluateOrderInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.CommonAdapter;
import com.hzy.meigayu.util.ViewHolder;

import java.util.List;

public class EvaluateOrderAdapter extends CommonAdapter<EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity> {


    /**
     * The list is raw-typed, so nothing checks its elements here; they must be OrderItemListEntity
     * objects, since convert receives each one as that type.
     */
    public EvaluateOrderAdapter(Context context, List orderItemListEntity, int layoutId) {
        super(context, orderItemListEntity, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity orderItemListEntity, int position) {
        SimpleDraweeView simple_order_photo = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // A null or empty image URL clears the photo view.
        if(!TextUtils.isEmpty(orderItemListEntity.getImage())){
            simple_order_photo.setImageURI(Uri.parse(orderItemListEntity.getImage()));
        } else {
            simple_order_photo.setImageURI((Uri) null);
        }

        TextView tv_order_goods_name = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView tv_order_price = (TextView) holder.getView(R.id.tv_order_price);
        TextView tv_order_count = (TextView) holder.getView(R.id.tv_order_count);
        TextView tv_order_attr = (TextView) holder.getView(R.id.tv_order_attr);

        tv_order_goods_name.setText(orderItemListEntity.getName());
        // Price gets a ￥ prefix and count an X prefix, so price 12.5 and quantity 3 show as
        // "￥12.5" and "X3"; the values are shown as returned, with no number formatting.
        tv_order_price.setText("￥" + orderItemListEntity.getPrice());
        tv_order_count.setText("X" + orderItemListEntity.getNum());
        tv_order_attr.setText(AttrUtils.joinAddons(orderItemListEntity.getAddon()));
    }
}
