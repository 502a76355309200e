/*
 * Binds one goods entry to a grid cell by setting the image URL, name and formatted price on the
 * cell's views. The buy icon is registered as a child click, so taps on it reach the activity's
 * item-child listener and not the item-click listener.
 */
package com.hzy.meigayu.ui.activity.hotsale;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.HotSaleInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

public class HotSaleAdapter extends BaseQuickAdapter<HotSaleInfo.DetailEntity.ListEntity, BaseViewHolder> {

    public HotSaleAdapter(int layoutResId, List<HotSaleInfo.DetailEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSaleInfo.DetailEntity.ListEntity item) {
        // Delegates so a subclass can change the binding by overriding convertGoods.
        convertGoods(helper, item);
    }

    protected void convertGoods(BaseViewHolder helper, HotSaleInfo.DetailEntity.ListEntity item) {
        String imageUrl = item.getImage();
        SimpleDraweeView imageView = helper.getView(R.id.simple_kind_photo1);
        // With a null or empty URL the image view is cleared.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setImageURI(Uri.parse(imageUrl));
        } else {
            imageView.setImageURI((Uri) null);
        }

        ((TextView) helper.getView(R.id.tv_kind_recycler_good_list_name)).setText(item.getName());
        // The price text goes through AttrUtils.formatPrice, and addOnClickListener is chained on
        // the same holder.
        helper.setText(R.id.tv_kind_price, AttrUtils.formatPrice(item.getPrice()))
                .addOnClickListener(R.id.iv_kind_good_list_buy);
    }
}
