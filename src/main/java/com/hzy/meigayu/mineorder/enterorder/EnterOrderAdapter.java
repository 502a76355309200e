/*
 * Fills one goods row of the order confirmation list from a GoodsListEntity: image, name, price,
 * quantity and add-ons. convert is the CommonAdapter override that receives the holder, the
 * parent, the entity and its position. Price formatting and the joining of add-ons are handed to
 * AttrUtils.
 */
package com.hzy.meigayu.mineorder.enterorder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.EnterOrderInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.CommonAdapter;
import com.hzy.meigayu.util.ViewHolder;

import java.util.List;

public class EnterOrderAdapter extends CommonAdapter<EnterOrderInfo.DetailEntity.GoodsListEntity> {
    public EnterOrderAdapter(Context context, List<EnterOrderInfo.DetailEntity.GoodsListEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, EnterOrderInfo.DetailEntity.GoodsListEntity entity, int position) {
        // The cast requires the layout to declare simple_order_photo as a SimpleDraweeView; a
        // different view type throws ClassCastException.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // An empty image string clears the drawee's URI.
        if (!TextUtils.isEmpty(entity.getImage())) {
            // A non-empty image string is parsed as a Uri. An empty string skips parsing.
            simpleDraweeView.setImageURI(Uri.parse(entity.getImage()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView tvCount = (TextView) holder.getView(R.id.tv_order_count);
        TextView tvAttr = (TextView) holder.getView(R.id.tv_order_attr);
        tvGoodsName.setText(entity.getName());
        tvPrice.setText(AttrUtils.formatPrice(entity.getPrice()));
        // The quantity gets an X prefix; for example, a num of 2 shows as X2.
        tvCount.setText("X" + entity.getNum());
        // The add-on list is reduced to one string by AttrUtils.joinAddons before it is set.
        tvAttr.setText(AttrUtils.joinAddons(entity.getAddon()));
    }
}
