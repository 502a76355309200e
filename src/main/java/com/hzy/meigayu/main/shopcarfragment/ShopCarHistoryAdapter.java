/*
 * Renders the browse-history entries in the cart footer's horizontal list. convert passes every
 * row to convertHistoryItem, which loads the thumbnail into a SimpleDraweeView and fills the name
 * and the formatted price. The fragment swaps the rows through setNewData when it reloads.
 */
package com.hzy.meigayu.main.shopcarfragment;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.ShopCarInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

public class ShopCarHistoryAdapter extends BaseQuickAdapter<ShopCarInfo.DetailEntity.GoodsBrowswListEntity, BaseViewHolder> {

    public ShopCarHistoryAdapter(int layoutResId, List<ShopCarInfo.DetailEntity.GoodsBrowswListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarInfo.DetailEntity.GoodsBrowswListEntity item) {

        convertHistoryItem(helper,item);
    }

    /**
     * convert only forwards to this method, so a subclass can override how a row is filled.
     */
    protected void convertHistoryItem(BaseViewHolder helper, ShopCarInfo.DetailEntity.GoodsBrowswListEntity item) {
        SimpleDraweeView imageView = helper.getView(R.id.simple_kind_photo1);
        // A null or empty thumbnail clears the image so a recycled row shows no stale picture.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            imageView.setImageURI(Uri.parse(item.getThumbnail()));
        } else {
            imageView.setImageURI((Uri) null);
        }
        // The price uses AttrUtils.formatPrice, the same formatter the cart total uses when a load
        // succeeds.
        helper.setText(R.id.tv_kind_recycler_good_list_name, item.getName())
                .setText(R.id.tv_car_history_price, AttrUtils.formatPrice(item.getPrice()));
    }
}
