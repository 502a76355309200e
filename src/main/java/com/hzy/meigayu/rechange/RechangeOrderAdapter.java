/*
 * Fills one list row for each returned goods item of a return record: the product image, its name,
 * its formatted price, the returned quantity and its attribute text. CommonAdapter supplies the
 * ViewHolder, and convert looks up each view in it by id before setting its content.
 */
package com.hzy.meigayu.rechange;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.RechangeHistoryInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.CommonAdapter;
import com.hzy.meigayu.util.ViewHolder;

import java.util.List;

public class RechangeOrderAdapter extends CommonAdapter<RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity.SellBackGoodsEntity> {

    public RechangeOrderAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity.SellBackGoodsEntity item, int postion) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // When the image is empty, any image on this view is cleared.
        if (!TextUtils.isEmpty(item.getImage())) {
            simpleDraweeView.setImageURI(Uri.parse(item.getImage()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        TextView tv_order_goods_name = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView tv_order_price = (TextView) holder.getView(R.id.tv_order_price);
        TextView tv_order_count = (TextView) holder.getView(R.id.tv_order_count);

        tv_order_goods_name.setText(item.getName());
        tv_order_price.setText(AttrUtils.formatPrice(item.getPrice()));
        // The count is the returned quantity, not the ordered one; a return_num of 2 shows as
        // "X2".
        tv_order_count.setText("X" + item.getReturn_num());
        TextView tv_ordre_attr = (TextView) holder.getView(R.id.tv_order_attr);
        // The attribute text is whatever AttrUtils.joinAddons builds from the item's addon value.
        tv_ordre_attr.setText(AttrUtils.joinAddons(item.getAddon()));

    }
}
