/*
 * Binds product category entries into the rows of a BaseQuickAdapter, each row showing a
 * thumbnail, a name and a price formatted by AttrUtils.formatPrice. The adapter uses a raw type,
 * so convert casts each item to GoodsCatListEntity before convertItem fills the row.
 */
package com.hzy.meigayu.productdetail;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.ProductDetailInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

public class ProductDetailHistoryAdapter extends BaseQuickAdapter {

    /**
     * The layout must contain the simple_kind_photo1, tv_kind_recycler_good_list_name and
     * tv_car_history_price views.
     */
    public ProductDetailHistoryAdapter(
            int layoutResId,
            List<ProductDetailInfo.DetailEntity.GoodsCatListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type makes this cast throw ClassCastException.
        convertItem(helper, (ProductDetailInfo.DetailEntity.GoodsCatListEntity) item);
    }

    protected void convertItem(BaseViewHolder helper, ProductDetailInfo.DetailEntity.GoodsCatListEntity item) {
        SimpleDraweeView draweeView = helper.getView(R.id.simple_kind_photo1);
        // A null or empty thumbnail clears the drawee, so a recycled row does not show
        // an earlier item's image.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            draweeView.setImageURI(Uri.parse(item.getThumbnail()));
        } else {
            draweeView.setImageURI((Uri) null);
        }

        helper.setText(R.id.tv_kind_recycler_good_list_name, item.getName())
                .setText(R.id.tv_car_history_price, AttrUtils.formatPrice(item.getPrice()));
    }
}
