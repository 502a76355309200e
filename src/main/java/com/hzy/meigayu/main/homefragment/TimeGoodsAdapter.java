/*
 * Binds each goods entry of the time-limited section to a row view: the picture from the thumbnail
 * url, the trimmed name, and the tjprice field formatted by AttrUtils.formatPrice. The buy icon is
 * registered as a child click, so taps on it go to the adapter's child-click listener rather than
 * the row click.
 */
package com.hzy.meigayu.main.homefragment;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.HomeInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

public class TimeGoodsAdapter extends BaseQuickAdapter<HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity, BaseViewHolder> {

    public TimeGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity item) {
        convertGoods(helper, item);
    }

    protected void convertGoods(BaseViewHolder helper, HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity item) {
        SimpleDraweeView photo = helper.getView(R.id.simple_kind_photo1);
        // An empty thumbnail clears the image, so a recycled cell shows no stale picture.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            photo.setImageURI(Uri.parse(item.getThumbnail()));
        } else {
            photo.setImageURI((Uri) null);
        }
        // getName() must return non-null, because trim() is called on it directly.
        helper.setText(R.id.tv_kind_recycler_good_list_name, item.getName().trim())
                .setText(R.id.tv_kind_price, AttrUtils.formatPrice(item.getTjprice()))
                .addOnClickListener(R.id.iv_kind_good_list_buy);
    }
}
