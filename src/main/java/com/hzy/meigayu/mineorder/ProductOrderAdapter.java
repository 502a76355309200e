/*
 * Fills one order-item row of a list from an OrderItemListEntity. CommonAdapter calls convert once
 * per position with that position's item, and convert writes the image, name, price, quantity and
 * joined add-on text into the row's views.
 */
package com.hzy.meigayu.mineorder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.AllOrderInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.CommonAdapter;
import com.hzy.meigayu.util.ViewHolder;

import java.util.List;

public class ProductOrderAdapter extends CommonAdapter<AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity.OrderItemListEntity> {

    /**
     * The raw List goes straight to CommonAdapter, so its elements must be OrderItemListEntity for
     * convert to receive the right type.
     */
    public ProductOrderAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, AllOrderInfo.DetailEntity.OrderListEntity.ResultEntity.OrderItemListEntity entity, int position) {
        SimpleDraweeView photo = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // An empty image address skips parsing and clears the image view.
        if (!TextUtils.isEmpty(entity.getImage())) {
            photo.setImageURI(Uri.parse(entity.getImage()));
        } else {
            // The cast picks the setImageURI(Uri) overload over the String one, so a null Uri
            // clears any image left from a recycled row.
            photo.setImageURI((Uri) null);
        }
        TextView name = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView price = (TextView) holder.getView(R.id.tv_order_price);
        TextView num = (TextView) holder.getView(R.id.tv_order_count);
        // Surrounding whitespace is trimmed from the name before display.
        name.setText(entity.getName().trim());
        price.setText(AttrUtils.formatPrice(entity.getPrice()));
        // Quantity is prefixed with "X": a num of 3 shows "X3".
        num.setText("X" + entity.getNum());

        TextView attr = (TextView) holder.getView(R.id.tv_order_attr);
        // How the add-ons are joined into a single line is decided by AttrUtils.joinAddons.
        attr.setText(AttrUtils.joinAddons(entity.getAddon()));
    }
}
