/*
 * RecyclerView adapter for a horizontal list of goods cells, each showing an image, a formatted
 * price and a trimmed name. It registers the buy icon as a child click, so taps on it are reported
 * through the adapter's item-child click listener.
 */
package com.hzy.meigayu.main.homefragment;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.HomeGoodsListInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

public class HomeHorizontalListAdapter extends BaseQuickAdapter {



    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every data item must be a HomeGoodsListInfo, or this cast throws ClassCastException.
        bindGoodsItem(baseViewHolder, (HomeGoodsListInfo) o);

    }

    public HomeHorizontalListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindGoodsItem(BaseViewHolder holder,final HomeGoodsListInfo item) {



        SimpleDraweeView showPhoto = holder.getView(R.id.simple_kind_photo1);

        // With an empty image url the view is cleared.
        if (!TextUtils.isEmpty(item.getImage())) {
            showPhoto.setImageURI(Uri.parse(item.getImage() ));


        } else {
            showPhoto.setImageURI((Uri) null);
        }

        // The name is trimmed before display, and the price text comes from AttrUtils.formatPrice.
        holder.setText(R.id.tv_kind_price, AttrUtils.formatPrice(item.getPrice()))
                .setText(R.id.tv_kind_recycler_good_list_name, item.getName().trim())
                .addOnClickListener(R.id.iv_kind_good_list_buy);

    }

}
