/*
 * Fills one grid cell per goods entry of a logistics reply with the image, the name and a price
 * run through AttrUtils.formatPrice. It also registers the buy icon for child clicks.
 * LogisticsAdapter creates one for its goods row and handles the clicks with touch listeners on
 * the nested RecyclerView.
 */
package com.hzy.meigayu.catlogistics;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.LogisticsInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

public class CatLogisticsGoodsListAdapter extends BaseQuickAdapter<LogisticsInfo.DetailEntity.GoodsListEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, LogisticsInfo.DetailEntity.GoodsListEntity item) {
        convertGoods(holder, item);
    }

    public CatLogisticsGoodsListAdapter(int layoutResId, List<LogisticsInfo.DetailEntity.GoodsListEntity> data) {
        super(layoutResId, data);
    }


    /**
     * Binds image, name and formatted price. The image is set only when the URL is non-empty
     * and cleared otherwise.
     */
    protected void convertGoods(BaseViewHolder holder, LogisticsInfo.DetailEntity.GoodsListEntity goodsEntity) {
        String imgUrl = goodsEntity.getImage();
        SimpleDraweeView simpleView = holder.getView(R.id.simple_kind_photo1);
        if (!TextUtils.isEmpty(imgUrl)) {
            simpleView.setImageURI(Uri.parse(imgUrl));
        } else {
            // Clearing the image for an empty URL keeps a recycled cell from showing the previous
            // item's picture.
            simpleView.setImageURI((Uri) null);
        }
        ((TextView) holder.getView(R.id.tv_kind_recycler_good_list_name)).setText(goodsEntity.getName());
        // addOnClickListener makes taps on the buy icon reach the OnItemChildClickListener in
        // LogisticsAdapter, together with the cell's position.
        holder.setText(R.id.tv_kind_price, AttrUtils.formatPrice(goodsEntity.getPrice()))
                .addOnClickListener(R.id.iv_kind_good_list_buy);
    }
}
